package com.veltadex.shoppingguide.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Fades a bar's background in as the page scrolls down: clear at the top, opaque from 100dp on.
 */
public class ToolbarAlphaUtil {

    public static void updateAlpha(Context context, int t, int oldt, View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            float opaqueAt = 100 * context.getResources().getDisplayMetrics().density;
            background.mutate().setAlpha((int) (255 * Math.min(1f, Math.max(0, t) / opaqueAt)));
        }
    }
}
