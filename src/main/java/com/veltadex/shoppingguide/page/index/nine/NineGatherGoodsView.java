/*
 * Lists the getters the goods list of one tag gives its presenter: the activity, the
 * CompositeDisposable holding its requests, the list, the intent that opened the page, the
 * pull-to-refresh layout, and the float block's layout, counter views and to-top button.
 */
package com.veltadex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltadex.shoppingguide.page.list.view.GoodsListView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * What the goods list of one tag hands its presenter.
 */
public interface NineGatherGoodsView extends GoodsListView {

    Activity getViewActivity();

    /**
     * The view hands over its own container, so the presenter's requests go into the view's
     * CompositeDisposable.
     */
    CompositeDisposable getDisposables();

    RecyclerView getGoodsRecyclerView();

    Intent getPageIntent();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrentView();

    TextView getFloatBtnNumTotalView();

    LinearLayout getFloatBtnToTopLayout();
}
