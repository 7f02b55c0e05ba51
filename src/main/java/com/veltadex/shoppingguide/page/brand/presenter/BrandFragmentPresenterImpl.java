/*
 * initRecyclerView must run first, because it creates the loader that setCurrentPosition and
 * loadData use. It sets up a two-column grid whose scrolling drives BrandActivity's float block
 * and asks the loader for more pages. Requests carry "brand/goods-list" under "r" and the page id
 * under "cid".
 */
package com.veltadex.shoppingguide.page.brand.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.veltadex.shoppingguide.page.brand.BrandActivity;
import com.veltadex.shoppingguide.page.brand.BrandFragmentView;
import com.veltadex.shoppingguide.page.list.presenter.GoodsPageLoader;
import com.veltadex.shoppingguide.util.FloatButtonUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Goods of one brand category, page by page, with BrandActivity's float block.
 */
public class BrandFragmentPresenterImpl implements BrandFragmentPresenter {

    private final BrandFragmentView view;
    /**
     * Passed to the loader so that its requests collect here.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private GoodsPageLoader loader;

    public BrandFragmentPresenterImpl(BrandFragmentView view) {
        this.view = view;
    }

    @Override
    public void initRecyclerView() {
        Map<String, String> map = new HashMap<>();
        map.put("r", "brand/goods-list");
        // Turns the int id into text, for example 12 becomes "12".
        map.put("cid", "" + view.getPageId());
        loader = new GoodsPageLoader(view.getHostActivity(), view, view.getSwipeToLoadLayout(), disposables, map);
        GridLayoutManager layoutManager = new GridLayoutManager(view.getHostActivity(), 2);
        RecyclerView recyclerView = view.getRecyclerList();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(loader.adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Uses BrandActivity's static float views rather than views held by this
                // presenter.
                FloatButtonUtils.toggleFloatButton(newState, BrandActivity.getLinearFloatBtnNum(), BrandActivity.getLinearFloatBtnToTop());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires on every scroll step, so both the float block count and the
                // load-more check follow the last visible row.
                int last = layoutManager.findLastVisibleItemPosition();
                setCurrentPosition(last);
                // Only passes the index on; whether that index triggers another page is decided by
                // the loader.
                loader.loadMoreAt(last);
            }
        });
    }

    @Override
    public void setCurrentPosition(int position) {
        // The total comes from the loader, so the count shown depends on what has been loaded so
        // far.
        FloatButtonUtils.updateFloatButton(position, "0", loader.getTotal(), BrandActivity.getRelativeFloatBtn(),
                BrandActivity.getTvFloatBtnNumCurrent(), BrandActivity.getTvFloatBtnNumTotal(),
                BrandActivity.getLinearFloatBtnToTop(), view.getRecyclerList());
    }

    @Override
    public void loadData(int requestCode) {
        loader.load(requestCode);
    }
}
