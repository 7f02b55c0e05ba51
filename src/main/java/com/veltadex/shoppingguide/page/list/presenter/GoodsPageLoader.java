package com.veltadex.shoppingguide.page.list.presenter;

import android.content.Context;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParams;
import com.veltadex.shoppingguide.page.index.home.bean.MGoodsListData;
import com.veltadex.shoppingguide.page.list.adapter.GoodsListAdapter;
import com.veltadex.shoppingguide.page.list.view.GoodsListView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a paged goods list into its adapter: the first page replaces the list (or shows the empty
 * view), later pages are appended once the end is reached, until the list holds the total.
 */
public class GoodsPageLoader {

    public final GoodsListAdapter adapter;
    private final Context context;
    private final GoodsListView view;
    private final SwipeToLoadLayout swipeLayout;
    private final CompositeDisposable disposables;
    private final Map<String, String> params;
    private int page;
    private int total;
    private boolean loading;

    /**
     * @param swipeLayout the list's pull-to-refresh, or null
     * @param params      the route "r" and the list's own parameters; the page is added per request
     */
    public GoodsPageLoader(Context context, GoodsListView view, SwipeToLoadLayout swipeLayout,
                           CompositeDisposable disposables, Map<String, String> params) {
        this.context = context;
        this.view = view;
        this.swipeLayout = swipeLayout;
        this.disposables = disposables;
        this.params = params;
        adapter = new GoodsListAdapter();
    }

    public int getTotal() {
        return total;
    }

    /**
     * @param requestCode 70001 pull-to-refresh keeps the content; any other shows the loading view
     */
    public void load(int requestCode) {
        if (requestCode != 70001) {
            view.showLoading("");
        }
        request(1);
    }

    public void loadMoreAt(int lastVisiblePosition) {
        if (lastVisiblePosition >= adapter.getItemCount() - 1 && adapter.getItemCount() < total && !loading) {
            request(page + 1);
        }
    }

    private void request(int pageToLoad) {
        Map<String, String> map = new HashMap<>(params);
        map.put("page", "" + pageToLoad);
        loading = true;
        disposables.add(ApiHelper.INSTANCE.getGoodsList(RequestParams.build(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    stopRefreshing();
                    MGoodsListData data = result.getData();
                    if (pageToLoad > 1) {
                        page = pageToLoad;
                        adapter.addData(data.getList());
                    } else if (data.getList().isEmpty()) {
                        view.showEmpty();
                    } else {
                        page = 1;
                        total = data.getTotal();
                        adapter.setData(data.getList());
                        view.hideLoading();
                    }
                }, throwable -> {
                    loading = false;
                    stopRefreshing();
                    if (pageToLoad == 1) {
                        view.showError(throwable);
                    }
                }));
    }

    private void stopRefreshing() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }
}
