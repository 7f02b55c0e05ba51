package com.veltadex.shoppingguide.page.index.nine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.veltadex.shoppingguide.base.BaseFragment;
import com.veltadex.shoppingguide.page.list.presenter.GoodsPageLoader;
import com.veltadex.shoppingguide.page.list.view.GoodsListView;
import com.veltadex.shoppingguide.util.FloatButtonUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One category page of the nine tab: the category's goods, loaded when the page is first shown,
 * with the nine tab's float block.
 */
public class NineCategoryGoodsFragment extends BaseFragment implements GoodsListView {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoadStatusView loadStatusView;
    private RecyclerView recyclerView;
    private GoodsPageLoader loader;

    public static NineCategoryGoodsFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString("category_id", categoryId);
        NineCategoryGoodsFragment fragment = new NineCategoryGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_category_goods, container, false);
        loadStatusView = rootView.findViewById(R.id.load_status_view);
        recyclerView = rootView.findViewById(R.id.recycler_nine_category_goods);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        initRetryListener();
        Map<String, String> map = new HashMap<>();
        map.put("r", "nine/goods-list");
        map.put("tag", getArguments().getString("category_id"));
        loader = new GoodsPageLoader(mActivity, this, IndexNineNewFragment.swipeRefreshLayout, disposables, map);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(loader.adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                FloatButtonUtils.toggleFloatButton(newState, IndexNineNewFragment.getLinearFloatBtnNum(),
                        IndexNineNewFragment.getLinearFloatBtnToTop());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = layoutManager.findLastVisibleItemPosition();
                FloatButtonUtils.updateFloatButton(last, "0", loader.getTotal(), IndexNineNewFragment.getRelativeFloatBtn(),
                        IndexNineNewFragment.getTvFloatBtnNumCurrent(), IndexNineNewFragment.getTvFloatBtnNumTotal(),
                        IndexNineNewFragment.getLinearFloatBtnToTop(), recyclerView);
                loader.loadMoreAt(last);
            }
        });
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared && loader.adapter.getItemCount() == 0) {
            loader.load(70004);
        }
    }

    public void refresh() {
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
        loadStatusView.setRetryClickListener(v -> loader.load(70004));
    }
}
