/*
 * Drives the home's picked feed through a GoodsPageLoader built on the "home/pick-goods" route.
 * The loader owns the adapter, paging, refresh and total count, and this class connects the list's
 * scrolling to it. initAdapter must run before loadData, which uses the loader without a null
 * check. On each scroll, the last visible position updates the float block's counter and lets the
 * loader fetch the next page. All requests go into one CompositeDisposable that release clears. A
 * login change reloads the feed as a pull-to-refresh.
 */
package com.veltadex.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.veltadex.shoppingguide.page.index.home.HomePickView;
import com.veltadex.shoppingguide.page.list.presenter.GoodsPageLoader;
import com.veltadex.shoppingguide.util.FloatButtonUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Picked feed of the home: goods page by page in the staggered list, loading the next page at the
 * end, with the home's float block (current/total, to-top) while the home tab is shown.
 */
public class HomePickPresenterImpl implements HomePickPresenter {

    /**
     * Link of the push that opened the feed; a pull-to-refresh clears it.
     */
    public static String pushUrl = "";

    private final HomePickView view;
    /**
     * This container is shared with the loader, so release also cancels the loader's requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private GoodsPageLoader loader;

    public HomePickPresenterImpl(HomePickView view) {
        this.view = view;
    }

    @Override
    public void initAdapter() {
        Map<String, String> map = new HashMap<>();
        map.put("r", "home/pick-goods");
        loader = new GoodsPageLoader(view.getCurrentActivity(), view, view.getSwipeLayout(), disposables, map);
        view.getRecyclerView().setAdapter(loader.adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The float block belongs to the whole home tab, so the feed toggles it only while
                // its own tab is the one shown.
                if (view.isPickTabShown()) {
                    FloatButtonUtils.toggleFloatButton(newState, view.getIndexFloatBtnNumLayout(), view.getIndexFloatBtnToTopLayout());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The array of two gives one last visible position per span of the staggered
                // layout, and the second span's value is used as the current position.
                int last = view.getLayoutManager().findLastVisibleItemPositions(new int[2])[1];
                updatePosition(last);
                loader.loadMoreAt(last);
            }
        });
    }

    @Override
    public void loadData(int requestCode) {
        loader.load(requestCode);
    }

    @Override
    public void updatePosition(int position) {
        // A call made before initAdapter is possible, because the loader null check passes a total
        // of 0 instead of throwing.
        if (view.isPickTabShown() && view.getIndexFloatBtnLayout() != null) {
            view.getIndexDragFloatView().setVisibility(View.VISIBLE);
            FloatButtonUtils.updateFloatButton(position, "0", loader == null ? 0 : loader.getTotal(), view.getIndexFloatBtnLayout(),
                    view.getIndexFloatBtnCurrentNum(), view.getIndexFloatBtnTotalNum(), view.getIndexFloatBtnToTopLayout(), view.getRecyclerView());
        }
    }

    @Override
    public void handlePushUrl(String url) {
        // A null or empty link does nothing; any other link opens as an ACTION_VIEW intent.
        if (!TextUtils.isEmpty(url)) {
            view.getCurrentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public void onLoginChanged() {
        // 70001 is the pull-to-refresh request code, so the list reloads without the full loading
        // view.
        loadData(70001);
    }

    @Override
    public void release() {
        // clear, unlike dispose, leaves the container usable, so later loads can still add
        // requests.
        disposables.clear();
    }
}
