/*
 * Stand-in for the SwipeToLoadLayout library (not served by any registry): pull-to-refresh around
 * the child swipe_target, handed on to the support library's SwipeRefreshLayout. It has no
 * load-more footer, so setLoadMoreEnabled changes nothing.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }
}
