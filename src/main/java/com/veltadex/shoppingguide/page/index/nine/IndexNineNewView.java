/*
 * Lists the getters the nine tab gives its presenter: the host activity, a FragmentManager for its
 * pages, the navigation list, the app bar, the indicator block, the pull-to-refresh layout, the
 * tab strip and the pager. The goods-list calls are inherited.
 */
package com.veltadex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.veltadex.shoppingguide.page.list.view.GoodsListView;

/**
 * What the nine tab hands IndexNineNewPresenterImpl.
 */
public interface IndexNineNewView extends GoodsListView {

    Activity getViewActivity();

    /**
     * This manager belongs to the nine tab and holds the pager's category pages.
     */
    FragmentManager getPageFragmentManager();

    RecyclerView getNavigationRecyclerView();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    SwipeToLoadLayout getSwipeToLoadLayout();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();
}
