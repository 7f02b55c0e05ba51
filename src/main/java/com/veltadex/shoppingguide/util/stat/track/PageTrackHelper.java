package com.veltadex.shoppingguide.util.stat.track;

import android.content.Context;

import com.dtk.lib_base.log.LogUtil;

/**
 * Page-view statistics: records each page the user sees in the app's log.
 */
public class PageTrackHelper {

    public static void trackPage(Context context, String pageName) {
        LogUtil.log("page " + pageName);
    }
}
