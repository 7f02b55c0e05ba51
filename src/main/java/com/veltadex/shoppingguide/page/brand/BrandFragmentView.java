/*
 * Adds to the goods list view the host activity, the list and refresh widgets, and the page's
 * parameters. BrandFragmentPresenterImpl sends getPageId as the "cid" request value.
 */
package com.veltadex.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltadex.shoppingguide.page.list.view.GoodsListView;
import com.veltadex.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * What a brand category page hands BrandFragmentPresenterImpl.
 */
public interface BrandFragmentView extends GoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerList();

    int getPageId();

    String getPageName();

    String getPageStrParam1();

    String getPageStrParam2();

    String getPageFromStat();

    ImageView getImgBrandBac();

    RecyclerView getRecyclerBrandBac();

    SwipeToLoadLayout getSwipeToLoadLayout();

    String getPageUrl();
}
