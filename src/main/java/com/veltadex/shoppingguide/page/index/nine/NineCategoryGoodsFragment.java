/*
 * A GoodsPageFragment for one nine-tab category. It requests the "nine/goods-list" route with the
 * category id as "tag". It does not use views of its own for pull-to-refresh and the float block.
 * Instead it uses the static ones held by IndexNineNewFragment, so every category page drives the
 * same shared controls.
 */
package com.veltadex.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltadex.shoppingguide.page.list.fragment.GoodsPageFragment;
import com.veltadex.shoppingguide.util.FloatButtonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One category page of the nine tab: the category's goods, with the nine tab's pull-to-refresh and
 * float block.
 */
public class NineCategoryGoodsFragment extends GoodsPageFragment {

    /**
     * The id is kept in the arguments Bundle, which the fragment manager restores when it
     * recreates the fragment.
     */
    public static NineCategoryGoodsFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString("category_id", categoryId);
        NineCategoryGoodsFragment fragment = new NineCategoryGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Map<String, String> requestParams() {
        Map<String, String> map = new HashMap<>();
        map.put("r", "nine/goods-list");
        // getArguments is non-null only for fragments created through newInstance.
        map.put("tag", getArguments().getString("category_id"));
        return map;
    }

    @Override
    protected SwipeToLoadLayout getSwipeLayout() {
        // Every category page returns the same static layout, so a refresh on any page uses that
        // one spinner.
        return IndexNineNewFragment.swipeRefreshLayout;
    }

    @Override
    protected void onListScrollStateChanged(int newState) {
        FloatButtonUtils.toggleFloatButton(newState, IndexNineNewFragment.getLinearFloatBtnNum(),
                IndexNineNewFragment.getLinearFloatBtnToTop());
    }

    @Override
    protected void onListScrolled(int lastVisiblePosition, int total, RecyclerView recyclerView) {
        // The last visible position and the total given here set the shared float block's counter.
        FloatButtonUtils.updateFloatButton(lastVisiblePosition, "0", total, IndexNineNewFragment.getRelativeFloatBtn(),
                IndexNineNewFragment.getTvFloatBtnNumCurrent(), IndexNineNewFragment.getTvFloatBtnNumTotal(),
                IndexNineNewFragment.getLinearFloatBtnToTop(), recyclerView);
    }
}
