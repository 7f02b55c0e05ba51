package com.veltadex.shoppingguide.util.intent.route;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dtk.lib_base.entity.IntentDataBean;

/**
 * Opens web pages in the browser.
 */
public class PageRouter {

    /**
     * Opens the page's url in the browser, which always shows it as a new page whatever newPage
     * asks; extras, when given, go along with the Intent.
     */
    public static void openWebPage(Activity activity, boolean newPage, Bundle extras, IntentDataBean page) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getUrl()));
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }
}
