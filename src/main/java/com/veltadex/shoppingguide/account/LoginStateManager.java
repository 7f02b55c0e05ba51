/*
 * Keeps one logged-in flag in the private "account" preferences file.
 */
package com.veltadex.shoppingguide.account;

import android.content.Context;

/**
 * Whether the user is logged in, kept in the app's preferences.
 */
public class LoginStateManager {

    private static final String PREFS = "account";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final LoginStateManager INSTANCE = new LoginStateManager();

    public static LoginStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn(Context context) {
        // Defaults to false, so a fresh install reads as logged out.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(Context context, boolean loggedIn) {
        // apply writes to disk in the background but updates memory at once, so an immediate
        // isLoggedIn sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }
}
