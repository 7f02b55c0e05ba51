package com.dtk.lib_base.display;

import android.content.Context;

/**
 * dp to pixels on the given context's display.
 */
public class DensityUtil {

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
