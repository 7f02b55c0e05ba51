/*
 * Pages through one half-price round's goods. initList builds the request for this round, creates
 * the GoodsPageLoader that owns the list adapter, and attaches a scroll listener. While the list
 * scrolls, the listener swaps between the counter and the to-top button and refreshes the
 * "current/total" block. On each scroll it also asks the loader to fetch more at the last visible
 * item. initList must run before loadGoods, because loader exists only after it.
 */
package com.veltadex.shoppingguide.page.mrbj.presenter;

import android.support.v7.widget.RecyclerView;

import com.veltadex.shoppingguide.page.list.presenter.GoodsPageLoader;
import com.veltadex.shoppingguide.page.mrbj.HalfFareGoodsListView;
import com.veltadex.shoppingguide.util.FloatButtonUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Goods of one half-price round, page by page, with the half-price page's float block, which
 * all rounds share.
 */
public class HalfFareListPresenterImpl implements HalfFareListPresenter {

    private final HalfFareGoodsListView view;
    /**
     * Handed to the loader, which adds its request subscriptions to this shared container.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private GoodsPageLoader loader;

    public HalfFareListPresenterImpl(HalfFareGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        // Before initList the total shows as 0. With minPosition "0", the block appears once the
        // last visible index is above 0 and the list has left its top. For example, last index 9
        // with 100 goods reads "10" of "100".
        FloatButtonUtils.updateFloatButton(position, "0", loader == null ? 0 : loader.getTotal(), view.getFloatBtnLayout(),
                view.getFloatBtnCurrentNum(), view.getFloatBtnTotalNum(), view.getFloatBtnToTopLayout(), view.getRecyclerView());
    }

    @Override
    public void initList() {
        Map<String, String> map = new HashMap<>();
        map.put("r", "half-price/goods-list");
        // The round id is what makes this list show only its own round's goods.
        map.put("round", view.getRoundBean().getRound_id());
        loader = new GoodsPageLoader(view.getHostActivity(), view, view.getSwipeToLoadLayout(), disposables, map);
        view.getRecyclerView().setAdapter(loader.adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                FloatButtonUtils.toggleFloatButton(newState, view.getFloatBtnNumLayout(), view.getFloatBtnToTopLayout());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = view.getLayoutManager().findLastVisibleItemPosition();
                setCurrentPosition(last);
                // Runs on every scroll event; the loader decides from the last visible index
                // whether another page is due.
                loader.loadMoreAt(last);
            }
        });
    }

    @Override
    public void loadGoods(int requestCode) {
        // Throws if initList has not run yet, since loader is still null.
        loader.load(requestCode);
    }
}
