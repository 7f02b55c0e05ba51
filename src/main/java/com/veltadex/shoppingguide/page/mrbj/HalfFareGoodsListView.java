/*
 * Declares what a half-price goods list screen gives its presenter: the list widgets, the round
 * data and its stat key, the floating button views and the host activity. In the implementation
 * shown, the floating button getters return views owned by the host activity rather than by the
 * list itself.
 */
package com.veltadex.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltadex.shoppingguide.model.RushBuyRoundBean;
import com.veltadex.shoppingguide.page.list.view.GoodsListView;
import com.veltadex.shoppingguide.widget.recycler.BetterRecyclerView;

public interface HalfFareGoodsListView extends GoodsListView {

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    String getRoundShow();

    String getPageKey();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnCurrentNum();

    TextView getFloatBtnTotalNum();

    LinearLayout getFloatBtnToTopLayout();

    Activity getHostActivity();
}
