package com.veltadex.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParams;
import com.veltadex.shoppingguide.page.index.home.bean.MGoodsListData;
import com.veltadex.shoppingguide.page.index.nine.NineGatherGoodsView;
import com.veltadex.shoppingguide.page.list.adapter.GoodsListAdapter;
import com.veltadex.shoppingguide.util.FloatButtonUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the goods of the page's tag ("intent_tag") page by page into a two-column list, and
 * drives the float block from the list's scrolling.
 */
public class NineGatherGoodsPresenterImpl implements NineGatherGoodsPresenter {

    private final NineGatherGoodsView view;
    private GoodsListAdapter adapter;
    private GridLayoutManager layoutManager;
    private int page;
    private int total;
    private boolean loading;

    public NineGatherGoodsPresenterImpl(NineGatherGoodsView view) {
        this.view = view;
    }

    @Override
    public void initRecyclerView() {
        RecyclerView recyclerView = view.getGoodsRecyclerView();
        layoutManager = new GridLayoutManager(view.getViewActivity(), 2);
        adapter = new GoodsListAdapter(view.getViewActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                FloatButtonUtils.toggleFloatButton(newState, view.getFloatBtnNumLayout(), view.getFloatBtnToTopLayout());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = layoutManager.findLastVisibleItemPosition();
                FloatButtonUtils.updateFloatButton(last, "0", total, view.getFloatBtnLayout(),
                        view.getFloatBtnNumCurrentView(), view.getFloatBtnNumTotalView(),
                        view.getFloatBtnToTopLayout(), recyclerView);
                if (last == adapter.getItemCount() - 1 && adapter.getItemCount() < total && !loading) {
                    request(page + 1, 0);
                }
            }
        });
    }

    @Override
    public void loadData(int requestCode) {
        if (requestCode != 70001) {
            view.showLoading("");
        }
        request(1, requestCode);
    }

    private void request(int pageToLoad, int requestCode) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "nine/goods-list");
        map.put("tag", view.getPageIntent().getStringExtra("intent_tag"));
        map.put("page", "" + pageToLoad);
        loading = true;
        view.getDisposables().add(ApiHelper.INSTANCE.getGoodsList(RequestParams.build(map, view.getViewActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    view.getSwipeToLoadLayout().setRefreshing(false);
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
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    if (pageToLoad == 1) {
                        view.onError(throwable);
                    }
                }));
    }
}
