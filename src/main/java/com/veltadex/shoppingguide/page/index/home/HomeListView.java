/*
 * Declares the accessors a home goods-list screen must provide on top of GoodsListView: its
 * recycler view with a grid layout manager, the swipe layout, order-by view, the bars, title and
 * tab text views, the hosting activity, and strings for statistics, column and page url. Callers
 * reach the screen's widgets only through these getters.
 */
package com.veltadex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltadex.shoppingguide.page.list.view.GoodsListView;
import com.veltadex.shoppingguide.widget.GoodsListOrderByView;
import com.veltadex.shoppingguide.widget.recycler.BetterRecyclerView;

public interface HomeListView extends GoodsListView {

    BetterRecyclerView getRecyclerView();

    String getStatName();

    String getColumnName();

    String getPageUrl();

    View getTopBarView();

    View getBackgroundView();

    GoodsListOrderByView getOrderByView();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getTabBar();

    RelativeLayout getTitleLayout();

    LinearLayout getFilterBar();

    TextView getFirstTabText();

    TextView getSecondTabText();

    LinearLayout getBottomBar();

    Activity getCurrentActivity();

}
