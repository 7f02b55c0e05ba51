/*
 * Shows one round's half-price goods as a vertical list within the half-price page. Loading and
 * paging are delegated to a HalfFareListPresenterImpl, which reaches the widgets through the
 * HalfFareGoodsListView getters. Round data, page index and stat origin come from fragment
 * arguments set by newInstance; initRootView reads them, and onVisible reads them again if they
 * are still unset. The first load starts from lazyLoad once the view is both prepared and visible,
 * while pull-to-refresh and the retry button load again with other codes. Loading shows a skeleton
 * over the status view, and the floating button views come from HalfFareNewActivity's static
 * getters.
 */
package com.veltadex.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.base.BaseFragment;
import com.veltadex.shoppingguide.model.RushBuyRoundBean;
import com.veltadex.shoppingguide.page.mrbj.presenter.HalfFareListPresenter;
import com.veltadex.shoppingguide.page.mrbj.presenter.HalfFareListPresenterImpl;
import com.veltadex.shoppingguide.util.recycler.SpaceItemDecoration;
import com.veltadex.shoppingguide.util.stat.track.PageTrackHelper;
import com.veltadex.shoppingguide.util.stat.track.event.StatEventHelper;
import com.veltadex.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

/**
 * 每日半价商品列表Fragment
 */
public class HalfFareNewGoodsListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        HalfFareGoodsListView {

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    private LinearLayoutManager layoutManager;
    private HalfFareListPresenter listPresenter;
    private int currentPage = 0;

    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private String roundShow;
    private SkeletonScreen skeletonScreen;
    private int pageIndex;
    String roundShowText;
    private String pageKey;
    String fromStat;

    /**
     * Arguments go in a Bundle set with setArguments, so they survive fragment recreation;
     * pageIndex is stored boxed as a Serializable Integer, which getInt still reads back as an
     * int.
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean obj, int pageIndex, String fromStat) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", obj);
        args.putSerializable("page_index", pageIndex);
        args.putSerializable("page_from_stat", fromStat);
        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        // getArguments has to be non-null, so the fragment must be created through newInstance; if
        // page_obj is missing, getRound_show throws NullPointerException.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
        // fromStat adds this page's label to the caller's stat path, and pageKey then adds the
        // round text to fromStat.
        fromStat = StatEventHelper.buildStatPath(false, getArguments().getString("page_from_stat", ""), "每日半价栏目页");
        // String concatenation turns a null roundShow into the text null instead of throwing.
        roundShowText = "" + roundShow;
        pageKey = StatEventHelper.buildStatPath(false, fromStat, roundShowText);

    }

    @Override
    protected void initView() {

        initRetryListener();
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(HalfFareNewGoodsListFragment.this.getActivity().getApplicationContext(), 10016, 5));
        // isPrepared is set before lazyLoad, because lazyLoad does nothing until isPrepared and
        // isVisible both hold; the refresh listener is attached only after this first call.
        isPrepared = true;
        lazyLoad();
        //下拉刷新监听器
        mSwipeToLoadLayout.setOnRefreshListener(HalfFareNewGoodsListFragment.this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Re-reads the arguments when roundShow is still null, so the stat calls below get values
        // even if this runs before initRootView; if the bean's round_show is itself null, this
        // repeats each time the fragment becomes visible.
        if (roundShow == null) {
            roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
            roundShow = roundBean.getRound_show();
            pageIndex = getArguments().getInt("page_index");
            fromStat = StatEventHelper.buildStatPath(false, getArguments().getString("page_from_stat", ""), "每日半价栏目页");
            roundShowText = "" + roundShow;
            pageKey = StatEventHelper.buildStatPath(false, fromStat, roundShowText);
        }
        // Any exception from the stat event is swallowed, so the page tracking below still runs.
        try {
            StatEventHelper.onEvent(mActivity.getApplicationContext(), "click", roundShowText, fromStat, "normal", null);
        } catch (Exception e) {
        }
        PageTrackHelper.trackPage(mActivity.getApplicationContext(), "" + roundShow);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the fragment is visible, prepared and has its recycler; if initView runs
        // while the fragment is not visible, its lazyLoad call does nothing.
        if (isVisible && isPrepared && recyclerGoodsList != null) {
            listPresenter.setCurrentPosition(1);
            // A null adapter means the list was never built, so the presenter builds it and loads
            // with code 70004; otherwise the list already exists, and the current position becomes
            // the last visible item, replacing the 1 set above.
            if (recyclerGoodsList.getAdapter() == null) {
                if (getActivity() != null) {
                    listPresenter.initList();
                    listPresenter.loadGoods(70004);
                }
            } else {
                listPresenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        listPresenter = new HalfFareListPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShow() {
        return roundShow;
    }

    @Override
    public String getPageKey() {
        return pageKey;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // The floating buttons belong to the host activity and come from its static fields, so
        // these getters return null after that activity's onDestroy.
        return HalfFareNewActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return HalfFareNewActivity.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnCurrentNum() {
        return HalfFareNewActivity.getFloatBtnCurrentNum();
    }

    @Override
    public TextView getFloatBtnTotalNum() {
        return HalfFareNewActivity.getFloatBtnTotalNum();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return HalfFareNewActivity.getFloatBtnToTopLayout();
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh asks the presenter for goods with a code different from both the first
        // load and the retry button.
        listPresenter.loadGoods(70001);
    }

    @Override
    public void showLoading(String msg) {
        // Any earlier skeleton is cleared first, so only one skeleton is shown over
        // loadStatusView.
        hideLoading();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_half_fare)
                .shimmer(false)
                .show();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showError(Throwable e) {
        // hideLoading switches to content and removes the skeleton before the error state is
        // shown.
        hideLoading();
        loadStatusView.showError();
    }

    @Override
    public void showEmpty() {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void initRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(v -> {
                // Retry loads with its own code, different from both the first load and refresh.
                listPresenter.loadGoods(70002);
            });
        }
    }

}
