/*
 * Lists the getters a home web column gives HomeColumnPresenterImpl: the host activity, the
 * pull-to-refresh layout, the web view and the link it loads. The loading and error calls are
 * inherited.
 */
package com.veltadex.shoppingguide.page.index.home;

import android.app.Activity;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltadex.shoppingguide.page.index.home.view.ExtendedWebView;
import com.veltadex.shoppingguide.page.list.view.GoodsListView;

/**
 * What a home web column hands HomeColumnPresenter.
 */
public interface HomeColumnView extends GoodsListView {

    Activity getCurrentActivity();

    SwipeToLoadLayout getSwipeLayout();

    ExtendedWebView getWebView();

    /**
     * This link is both loaded into the web view and reported as the tracked page.
     */
    String getPageParam();
}
