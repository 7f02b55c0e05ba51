/*
 * Declares what the pick presenter needs from its screen beyond GoodsListView: the recycler with
 * its staggered grid layout manager, swipe layout, tab bar and background, title views for the
 * find and picked tabs, the index page's bars, lines and floating buttons with their number texts,
 * whether the pick tab is shown, and the current activity.
 */
package com.veltadex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltadex.shoppingguide.page.list.view.GoodsListView;

public interface HomePickView extends GoodsListView {

    LinearLayout getTabBar();

    View getIndexFindView();

    View getIndexPickView();

    View getIndexTabView();

    View getIndexBarView();

    View getPickBackground();

    View getRecyclerContainer();

    View getIndexLineView();

    View getIndexShadowView();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * HomePickNewFragment answers this from a static flag of the index page, not from its own
     * state.
     */
    boolean isPickTabShown();

    LinearLayout getIndexDragFloatView();

    RelativeLayout getIndexFloatBtnLayout();

    LinearLayout getIndexFloatBtnNumLayout();

    TextView getIndexFloatBtnCurrentNum();

    TextView getIndexFloatBtnTotalNum();

    LinearLayout getIndexFloatBtnToTopLayout();

    RelativeLayout getFindTitleLayout();

    TextView getFindTitleText();

    View getFindTitleLine();

    RelativeLayout getPickedTitleLayout();

    TextView getPickedTitleText();

    View getPickedTitleLine();

    StaggeredGridLayoutManager getLayoutManager();

    Activity getCurrentActivity();

}
