/*
 * Builds a two-column goods list for the tag passed in the page's intent and hands the paging to
 * GoodsPageLoader, whose adapter backs the list. initRecyclerView must run before loadData,
 * because it creates the loader that loadData calls. After that, each scroll passes the last
 * visible position to the float block and to the loader's check for the next page.
 */
package com.veltadex.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.veltadex.shoppingguide.page.index.nine.NineGatherGoodsView;
import com.veltadex.shoppingguide.page.list.presenter.GoodsPageLoader;
import com.veltadex.shoppingguide.util.FloatButtonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the goods of the page's tag ("intent_tag") page by page into a two-column list, and
 * drives the float block from the list's scrolling.
 */
public class NineGatherGoodsPresenterImpl implements NineGatherGoodsPresenter {

    private final NineGatherGoodsView view;
    /**
     * Null until initRecyclerView creates it, so a loadData call that comes first would find no
     * loader.
     */
    private GoodsPageLoader loader;

    public NineGatherGoodsPresenterImpl(NineGatherGoodsView view) {
        this.view = view;
    }

    @Override
    public void initRecyclerView() {
        Map<String, String> map = new HashMap<>();
        map.put("r", "nine/goods-list");
        // The request map is fixed here from the host intent's "intent_tag" extra; the loader
        // copies it and adds the page number to each request.
        map.put("tag", view.getPageIntent().getStringExtra("intent_tag"));
        loader = new GoodsPageLoader(view.getViewActivity(), view, view.getSwipeToLoadLayout(), view.getDisposables(), map);
        GridLayoutManager layoutManager = new GridLayoutManager(view.getViewActivity(), 2);
        RecyclerView recyclerView = view.getGoodsRecyclerView();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(loader.adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                FloatButtonUtils.toggleFloatButton(newState, view.getFloatBtnNumLayout(), view.getFloatBtnToTopLayout());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With two columns, 10 goods loaded and the last row in view give 9, which is the
                // count minus one, so loadMoreAt fetches page two only if the total is above 10
                // and no request is running.
                int last = layoutManager.findLastVisibleItemPosition();
                FloatButtonUtils.updateFloatButton(last, "0", loader.getTotal(), view.getFloatBtnLayout(),
                        view.getFloatBtnNumCurrentView(), view.getFloatBtnNumTotalView(),
                        view.getFloatBtnToTopLayout(), recyclerView);
                loader.loadMoreAt(last);
            }
        });
    }

    @Override
    public void loadData(int requestCode) {
        loader.load(requestCode);
    }
}
