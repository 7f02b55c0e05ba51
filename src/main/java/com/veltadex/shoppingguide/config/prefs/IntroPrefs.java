/*
 * Keeps the intro-shown flag in the "intro" preferences file. It reaches that file through the
 * application context, so callers need no context.
 */
package com.veltadex.shoppingguide.config.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltadex.shoppingguide.GuideApplication;

/**
 * Whether the things intro has been shown, kept in the app's preferences.
 */
public class IntroPrefs {

    private static final String KEY_INTRO_SHOWN = "things_intro_shown";

    private static SharedPreferences prefs() {
        // GuideApplication.getContext is set in onCreate, so this only works after the application
        // has been created.
        return GuideApplication.getContext().getSharedPreferences("intro", Context.MODE_PRIVATE);
    }

    public static boolean isIntroShown() {
        return prefs().getBoolean(KEY_INTRO_SHOWN, false);
    }

    public static void setIntroShown(boolean shown) {
        prefs().edit().putBoolean(KEY_INTRO_SHOWN, shown).apply();
    }
}
