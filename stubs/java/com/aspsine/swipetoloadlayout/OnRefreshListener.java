/*
 * Stand-in for the SwipeToLoadLayout library's refresh listener (not served by any registry):
 * the callback of a pull-to-refresh.
 */
package com.aspsine.swipetoloadlayout;

import android.support.v4.widget.SwipeRefreshLayout;

public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
