/*
 * A WebView with just the constructor used when it is inflated from a layout, and no behaviour of
 * its own.
 */
package com.veltadex.shoppingguide.page.index.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the home's web columns.
 */
public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
