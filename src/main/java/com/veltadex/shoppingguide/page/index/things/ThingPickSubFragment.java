/*
 * Loads one child category's goods through GoodsPageFragment, requesting things/goods-list with
 * the parent id and the child's id taken from its arguments. It has no pull-to-refresh of its own.
 * It forwards its list's scroll state and position to its parent fragment, which must be a
 * ThingPickFragment, so the float buttons follow whichever child page is scrolled or shown again.
 */
package com.veltadex.shoppingguide.page.index.things;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.veltadex.shoppingguide.page.list.fragment.GoodsPageFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * One child category of the things tab: its goods, telling ThingPickFragment's float buttons
 * where the list is.
 */
public class ThingPickSubFragment extends GoodsPageFragment {

    public static ThingPickSubFragment newInstance(String parentId, ThingsCategoryBean.CategoriesBean.ChildBean child) {
        Bundle args = new Bundle();
        args.putString("parentId", parentId);
        // The child is stored as a Parcelable and read back in requestParams.
        args.putParcelable("child", child);
        ThingPickSubFragment fragment = new ThingPickSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Map<String, String> requestParams() {
        ThingsCategoryBean.CategoriesBean.ChildBean child = getArguments().getParcelable("child");
        Map<String, String> map = new HashMap<>();
        map.put("r", "things/goods-list");
        map.put("parent_id", getArguments().getString("parentId"));
        map.put("cid", child.getId());
        return map;
    }

    @Override
    protected SwipeToLoadLayout getSwipeLayout() {
        // GoodsPageLoader checks for null before it stops refreshing, so returning null means no
        // refresh view is touched.
        return null;
    }

    /**
     * Casts the parent fragment to ThingPickFragment, so this fragment works only when nested in
     * one.
     */
    @Override
    protected void onListScrollStateChanged(int newState) {
        ((ThingPickFragment) getParentFragment()).showFloatButtons(newState);
    }

    /**
     * GoodsPageFragment also calls this from lazyLoad when the page is shown again with goods.
     * Passing the list's current scroll state as well makes the parent's buttons match this list
     * and not the page shown before.
     */
    @Override
    protected void onListScrolled(int lastVisiblePosition, int total, RecyclerView recyclerView) {
        ((ThingPickFragment) getParentFragment()).updateFloatButtons(lastVisiblePosition, total, recyclerView);
        ((ThingPickFragment) getParentFragment()).showFloatButtons(recyclerView.getScrollState());
    }
}
