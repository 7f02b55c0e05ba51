/*
 * Shows one home-page tab as a two-column staggered grid of goods that loads lazily, refreshes on
 * pull and switches its status view between loading, content, empty and error. Arguments from
 * newInstance are read in initView, or in onVisible if that runs first, and feed the statistics
 * label. lazyLoad does the first load only when the page is both visible and prepared. The
 * presenter is given this fragment as its HomePickView and is asked to create the adapter, load
 * data, track position and handle push urls and login changes; several getters hand it views held
 * statically by IndexHomeNewFragment.
 */
package com.veltadex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.base.BaseFragment;
import com.veltadex.shoppingguide.page.index.aindex.IndexActivity;
import com.veltadex.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.veltadex.shoppingguide.page.index.home.presenter.HomePickPresenterImpl;
import com.veltadex.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.veltadex.shoppingguide.util.stat.track.PageTrackHelper;
import com.veltadex.shoppingguide.util.stat.track.event.StatEventHelper;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Only onRefresh has a body among the pager, item-click and refresh callbacks; the other three are
 * empty.
 */
public class HomePickNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, HomePickView {

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    /**
     * pageId stays null until the arguments are read, which onVisible uses as its sign that
     * initView has not run.
     */
    private String pageName, pageId;
    private int pageIndex;
    @Bind(R.id.tab_bar)
    LinearLayout tab_bar;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    /**
     * Created in initView with two spans; the two-slot position array in lazyLoad depends on that
     * span count.
     */
    private StaggeredGridLayoutManager layoutManager;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;
    /**
     * Defaults to empty when the argument is absent; pageStatName is built from it and the tab
     * number.
     */
    private String pageFromStat = "";
    private String pageStatName = "";
    @Bind(R.id.relative_home_title_find)
    RelativeLayout relative_home_title_find;

    @Bind(R.id.tv_home_title_find)
    TextView tv_home_title_find;

    @Bind(R.id.v_home_title_find)
    View v_home_title_find;

    @Bind(R.id.relative_home_title_picked)
    RelativeLayout relative_home_title_picked;

    @Bind(R.id.tv_home_title_picked)
    TextView tv_home_title_picked;

    @Bind(R.id.v_home_title_picked)
    View v_home_title_picked;
    /**
     * Set in onCreateView only when the host activity or parent fragment has the matching type;
     * otherwise they stay null and onRefresh skips them.
     */
    private IndexActivity indexActivity;
    private IndexHomeNewFragment indexHomeFragment;
    private HomePickPresenter presenter;

    /**
     * 构造器
     */
    public static HomePickNewFragment newInstance(String pageName, String pageId, int pageIndex, String pageFromStat) {
        // The keys stored here must match those read in initView and onVisible.
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        args.putString("page_id", pageId);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", pageFromStat);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // A pull first notifies the host activity and parent fragment, then clears the static push
        // url so the reload is not tied to an earlier push, and loads with code 70001 rather than
        // the 70004 used for the first load and retry.
        if (indexActivity != null) {
            indexActivity.onHomeRefresh();
        }
        if (indexHomeFragment != null) {
            indexHomeFragment.resumePresenter();
            indexHomeFragment.pausePresenter();
        }
        HomePickPresenterImpl.pushUrl = "";
        presenter.loadData(70001);
    }

    private boolean dataRequested = false;

    /**
     * ---------------------- BaseFragment Override ----------------------
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to run on the view returned by super before any @Bind field is used. The
        // EventBus registration here is undone in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        FragmentActivity activity = getActivity();
        if (activity instanceof IndexActivity) {
            indexActivity = (IndexActivity) activity;
        }
        Fragment fragment = getParentFragment();
        if (fragment instanceof IndexHomeNewFragment) {
            indexHomeFragment = (IndexHomeNewFragment) fragment;
        }
        return view;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so this call does not add the view to container.
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this fragment as its view, so it must exist before lazyLoad,
        // onRefresh or the retry button use it.
        presenter = new HomePickPresenterImpl(HomePickNewFragment.this);
    }

    @Override
    protected void initView() {
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        // A missing page_index falls back to 1; the label uses pageIndex + 1, so index 0 gives tab
        // 1 and the fallback gives tab 2.
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = getArguments().getString("page_from_stat", "");
        pageStatName = StatEventHelper.buildStatPath(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));

        // Any exception from the statistics call, such as one from a null activity, is swallowed
        // so the list setup below still runs.
        try {
            StatEventHelper.onEvent(getCurrentActivity().getApplicationContext(),
                    "click", "首页顶部分类" + (pageIndex + 1), pageFromStat, "normal", null);
        } catch (Exception e) {
        }
        initRetryListener();
        // 设置RecyclerView
        recyclerNewsArrival.setHasFixedSize(true);
        // Two vertical spans; the decoration adds spacing built from the application context and
        // the value 8.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8));
        // lazyLoad also requires isVisible, so this call loads at once only when the page is
        // already visible; otherwise a later lazyLoad call does it.
        isPrepared = true;
        lazyLoad();
        this.mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("HomePickNewFragment----->" + intent);
        LogUtil.log("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        // Only intents carrying both INTENT_FROM_TYPE and an intentBean are handled; any other
        // intent is just logged.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("HomePickNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type == null || intentDataBean == null) return;
        intentDataBean.getType();
        String url = intentDataBean.getUrl();
        // The url is kept in the static pushUrl as well as passed to the presenter; onRefresh
        // clears it again.
        HomePickPresenterImpl.pushUrl = url;
        presenter.handlePushUrl(url);
    }

    /**
     * Runs on the main thread for each LoginPoster posted while registered; presenter is checked
     * first in case it does not exist yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster myEvent) {
        if (presenter != null) {
            presenter.onLoginChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregisters only when registered, pairing with the registration in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        // presenter is not null-checked here, so initPresenter must have run for any fragment that
        // reaches onDestroy.
        presenter.release();
        super.onDestroy();
    }

    /**
     * ---------------------- 懒加载 ----------------------
     */
    private boolean visibleLoaded = false;

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + visibleLoaded + "_" + dataRequested);
        // Without an attached activity nothing is recorded and visibleLoaded is left unchanged.
        if (mActivity == null) return;
        visibleLoaded = true;
        // A null pageId means onVisible ran before initView read the arguments, so they are read
        // here with the same defaults.
        if (pageId == null) {
            pageName = getArguments().getString("page_name");
            pageId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
            pageFromStat = getArguments().getString("page_from_stat", "");
            pageStatName = StatEventHelper.buildStatPath(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
        }
        // Each time the page becomes visible a click event for the tab and a page view under
        // pageName are recorded.
        StatEventHelper.onEvent(mActivity.getApplicationContext(),
                "click", "首页顶部分类" + (pageIndex + 1), pageFromStat, "normal", null);

        PageTrackHelper.trackPage(mActivity.getApplicationContext(), this.pageName);
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + visibleLoaded + "_" + dataRequested);
        super.onInvisible();
        visibleLoaded = false;
        if (!isLoaded || mActivity == null) return;
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            // Position 1 is reported on every call; when an adapter exists it is then replaced by
            // the grid's current position.
            presenter.updatePosition(1);
            dataRequested = true;
            visibleLoaded = true;
            // No adapter means the first load: the presenter creates the adapter and requests data
            // with code 70004.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initAdapter();
                presenter.loadData(70004);
            } else {
                // The layout manager fills one last-visible position per span and the second
                // span's value is passed on, e.g. last positions [9, 10] report 10.
                int[] indexs = new int[2];
                int[] last = layoutManager.findLastVisibleItemPositions(indexs);
                presenter.updatePosition(last[1]);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public Activity getCurrentActivity() {
        return mActivity;
    }

    @Override
    public LinearLayout getTabBar() {
        return tab_bar;
    }

    @Override
    public View getIndexFindView() {
        // These index getters return views held statically by IndexHomeNewFragment, shared by
        // every instance of this page rather than taken from this fragment's layout.
        return IndexHomeNewFragment.getBannerBackground();
    }

    @Override
    public View getIndexPickView() {
        return IndexHomeNewFragment.getNorBackground();
    }

    @Override
    public View getIndexTabView() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getIndexBarView() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getPickBackground() {
        return vHomePickBac;
    }

    @Override
    public View getRecyclerContainer() {
        return recyclerNewsArrival;
    }

    @Override
    public View getIndexLineView() {
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getIndexShadowView() {
        return IndexHomeNewFragment.getSnapBottomLine();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * Reads IndexHomeNewFragment's static isHomeActive flag, not any state of this fragment.
     */
    @Override
    public boolean isPickTabShown() {
        return IndexHomeNewFragment.isHomeActive;
    }

    @Override
    public LinearLayout getIndexDragFloatView() {
        return IndexHomeNewFragment.getDragFloatView();
    }

    @Override
    public RelativeLayout getIndexFloatBtnLayout() {
        return IndexHomeNewFragment.getFloatBtnBase();
    }

    @Override
    public LinearLayout getIndexFloatBtnNumLayout() {
        return IndexHomeNewFragment.getFloatBtnNumBase();
    }

    @Override
    public TextView getIndexFloatBtnCurrentNum() {
        return IndexHomeNewFragment.getCurrentNumText();
    }

    @Override
    public TextView getIndexFloatBtnTotalNum() {
        return IndexHomeNewFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getIndexFloatBtnToTopLayout() {
        return IndexHomeNewFragment.getFloatToTopBase();
    }

    /**
     * The find and picked title views come from this fragment's own layout, bound by its view
     * binder.
     */
    @Override
    public RelativeLayout getFindTitleLayout() {
        return relative_home_title_find;
    }

    @Override
    public TextView getFindTitleText() {
        return tv_home_title_find;
    }

    @Override
    public View getFindTitleLine() {
        return v_home_title_find;
    }

    @Override
    public RelativeLayout getPickedTitleLayout() {
        return relative_home_title_picked;
    }

    @Override
    public TextView getPickedTitleText() {
        return tv_home_title_picked;
    }

    @Override
    public View getPickedTitleLine() {
        return v_home_title_picked;
    }

    /**
     * Null until initView has run.
     */
    @Override
    public StaggeredGridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void showEmpty() {
        // Content is shown first so the empty state replaces the loading state. The null checks cover the time after unbind has cleared the views.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void showError(Throwable error) {
        // As in showEmpty, the loading state is cleared first so the error view replaces it.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showLoading(String loadStatusString) {
        // The status text argument is not used.
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void initRetryListener() {
        if (loadStatusView != null) {
            // The lambda reads presenter at click time and reloads with the first-load code 70004;
            // nothing is registered if the status view is not bound.
            loadStatusView.setRetryClickListener(view -> presenter.loadData(70004));
        }
    }
}
