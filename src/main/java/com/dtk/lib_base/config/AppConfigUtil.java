/*
 * Reads three app-config values from the context's resources on every call, so each answer follows
 * the resource set in force for that context; a missing resource makes the call throw
 * Resources.NotFoundException.
 */
package com.dtk.lib_base.config;

import android.content.Context;

import com.dataoke.shoppingguide.app1304594.R;

/**
 * App-config flags, set in res/values/config.xml.
 */
public class AppConfigUtil {

    public static boolean isLoginTipEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.login_tip_enabled);
    }

    public static int getLoginTipMode(Context context) {
        return context.getResources().getInteger(R.integer.login_tip_mode);
    }

    public static boolean useAltPlaceholder(Context context) {
        return context.getResources().getBoolean(R.bool.use_alt_placeholder);
    }
}
