/*
 * Hosts one paged goods list whose paging is done by GoodsPageLoader, with this fragment acting as
 * the loader's view through the load status view's loading, content, empty and error states.
 * initView builds the loader from the subclass's request parameters and swipe layout, then tries
 * lazyLoad. lazyLoad loads the first page only while the adapter is empty, and otherwise replays
 * the current scroll position to the subclass. On each scroll the subclass gets the last visible
 * position and the total before the loader decides whether to fetch the next page.
 */
package com.veltadex.shoppingguide.page.list.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.veltadex.shoppingguide.base.BaseFragment;
import com.veltadex.shoppingguide.page.list.presenter.GoodsPageLoader;
import com.veltadex.shoppingguide.page.list.view.GoodsListView;

import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A pager page of goods in two columns, loaded when the page is first shown and page by page as
 * it scrolls; subclasses name the request and where the list's scrolling is shown, which a page
 * shown again brings back to its own list.
 */
public abstract class GoodsPageFragment extends BaseFragment implements GoodsListView {

    /**
     * Passed to the loader, which adds each request to it; cleared in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoadStatusView loadStatusView;
    private RecyclerView recyclerView;
    private GoodsPageLoader loader;

    /**
     * The route "r" and the parameters of this page's goods.
     */
    protected abstract Map<String, String> requestParams();

    /**
     * The pull-to-refresh around the page, or null.
     */
    protected abstract SwipeToLoadLayout getSwipeLayout();

    /**
     * Called on every change of the list's scroll state.
     */
    protected abstract void onListScrollStateChanged(int newState);

    /**
     * Called on every scroll and when the page is shown again with goods; total is the count from
     * the first page's reply, or 0 before that reply arrives.
     */
    protected abstract void onListScrolled(int lastVisiblePosition, int total, RecyclerView recyclerView);

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_page, container, false);
        loadStatusView = rootView.findViewById(R.id.load_status_view);
        recyclerView = rootView.findViewById(R.id.recycler_goods_page);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // The retry listener calls the loader only when tapped, which is after the loader has been
        // created just below.
        initRetryListener();
        // requestParams and getSwipeLayout are read only here, so a subclass's arguments must
        // already be set.
        loader = new GoodsPageLoader(mActivity, this, getSwipeLayout(), disposables, requestParams());
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(loader.adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                onListScrollStateChanged(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = layoutManager.findLastVisibleItemPosition();
                onListScrolled(last, loader.getTotal(), recyclerView);
                loader.loadMoreAt(last);
            }
        });
        // Loads at once if the page is already visible when its views are built.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }
        // An empty adapter means no goods have been shown yet, so 70004 brings up the loading view
        // and fetches page 1. Otherwise nothing reloads: coming back to a page holding 40 goods
        // only reports its scroll position.
        if (loader.adapter.getItemCount() == 0) {
            loader.load(70004);
        } else {
            int last = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            onListScrolled(last, loader.getTotal(), recyclerView);
        }
    }

    public void refresh() {
        // 70001 keeps the current content on screen while page 1 is fetched again.
        loader.load(70001);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void showLoading(String loadStatusString) {
        loadStatusView.showLoading();
    }

    @Override
    public void hideLoading() {
        // The loader calls this after the first page fills the list, so it switches the status
        // view to the content.
        loadStatusView.showContent();
    }

    @Override
    public void showError(Throwable throwable) {
        loadStatusView.showError();
    }

    @Override
    public void showEmpty() {
        loadStatusView.showEmpty();
    }

    @Override
    public void initRetryListener() {
        // Retry loads the same way as the first load, with the loading view shown over page 1.
        loadStatusView.setRetryClickListener(v -> loader.load(70004));
    }
}
