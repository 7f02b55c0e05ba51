/*
 * A child fragment that hosts the nine-section home page. It inflates its layout, a
 * pull-to-refresh layout, a tab indicator, a view pager and floating-button views, and hands them
 * to IndexNineNewPresenterImpl through the IndexNineNewView getters. initData sets isPrepared and
 * calls lazyLoad, which requests data only while the fragment is visible and the pager has no
 * adapter yet. The refresh layout, the app bar offset and the floating-button views are kept in
 * static fields that public static getters expose, and onDestroyView clears the static view
 * fields.
 */
package com.veltadex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.page.index.nine.presenter.IndexNineNewPresenterImpl;
import com.veltadex.shoppingguide.util.screen.ScreenUtil;
import com.veltadex.shoppingguide.util.stat.track.PageTrackHelper;
import com.veltadex.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener
        , OnRefreshListener, IndexNineNewView {

    /************************************
     * fragment实例化
     ************************************/

    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /************************************
     * 控件、变量
     ************************************/

    // 状态栏base
    private LinearLayout indexNineTopBase;

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;

    @Bind(R.id.tab)
    FrameLayout indicatorBase;

    /**
     * Found inside the indicator layout that initData inflates into indicatorBase; null until
     * initData runs.
     */
    private CustomTabLayout customTabLayout;

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    // 刷新控件
    public static SwipeToLoadLayout swipeRefreshLayout;
    // 悬浮按钮相关
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;
    // 协调者布局
    private CoordinatorLayout coordinatorLayout;
    // AppBar 悬浮头部
    private AppBarLayout appBarLayout;
    // 页面跳转Url
    private String url = "";
    // 等待加载跳转Url
    private boolean pendingUrlLoad = false;


    /************************************
     * 控件属性、变量、方法
     ************************************/

    /**
     * app bar 偏移值
     */
    public static int verticalOffset = 0;
    /**
     * 悬浮按钮相关 GET
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /***********************************
     * 业务、逻辑
     ***********************************/

    private IndexNineNewPresenterImpl presenter;


    /**
     * Returns false for the back key and true for every other key code.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated ViewBinder.unbind, which nulls the four @Bind fields.
        ButterKnife.unbind(IndexNineNewFragment.this);
        // The static fields outlive this view hierarchy, so clearing them drops their references
        // to the destroyed views; the static getters return null from here on.
        swipeRefreshLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnToTop = null;
    }

    /**
     * 显示
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page view with an empty page name each time the fragment becomes visible.
        PageTrackHelper.trackPage(mActivity.getApplicationContext(), "");
    }

    /**
     * 隐藏
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void releaseResources() {
    }

    // ******************** 刷新、加载 **********************

    /**
     * 组件初始化
     */
    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is filled here, and the findViewById calls in initData depend on it.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        // 状态栏
        indexNineTopBase = (LinearLayout) rootView.findViewById(R.id.index_nine_top_base);
        // Top padding equal to the status bar height, for example 24 px for a 24 px bar, so the
        // top section starts below the status bar.
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        indexNineTopBase.setPadding(0, statusBarHeight, 0, 0);
        // 刷新控件
        swipeRefreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        // 协调者布局
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        // AppBar 悬浮头部
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    /**
     * 控件初始化
     */
    @Override
    protected void initData() {
        // Because initRetryListener checks for null, no retry listener is attached if
        // loadStatusView is still null at this point.
        initRetryListener();

        // 显示指示器
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new,
                indicatorBase, false));
        // Looked up inside indicatorBase, which works only because the indicator layout was added
        // on the line before.
        customTabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);

        // Both size arguments are set to 14.
        customTabLayout.setTabTextSize(14.0F, 14.0F);
        customTabLayout.setScrollOffset(5);
        // 初始化刷新控件
        swipeRefreshLayout.setOnRefreshListener(this);
        // 暂不开启刷新功能
        swipeRefreshLayout.setRefreshEnabled(false);
        // 初始化悬浮按钮相关
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        // 针对刷新 appBarLayout 控制
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexNineNewFragment.verticalOffset = verticalOffset;
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    IndexNineNewFragment.swipeRefreshLayout.setRefreshEnabled(true);
                } else {
                    IndexNineNewFragment.swipeRefreshLayout.setRefreshEnabled(false);
                }
            }
        });
        // 初始化完成标记
        isPrepared = true;
        lazyLoad();
    }

    /**
     * 初始化presenter
     */
    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view and reads the widgets through the
        // getters below.
        presenter = new IndexNineNewPresenterImpl(this);
    }

    /**
     * 接收Intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        // Both extras are required; if either is missing, the method returns and url stays
        // unchanged.
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        if (intentFromType == null || intentBean == null) {
            return;
        }
        // 获取URL
        url = intentBean.getUrl();
        // 标记待处理跳转
        pendingUrlLoad = true;
        // 处理跳转
        if (pendingUrlLoad) {
            presenter.loadUrl(url);
            pendingUrlLoad = false;
        }
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Loads only after initData has set isPrepared and while the fragment is visible to the
        // user.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        try {
            // A missing adapter is taken to mean the page has not loaded yet; once the pager has
            // any adapter, later calls request nothing. Any exception thrown in this block is
            // swallowed.
            if (viewpager.getAdapter() == null) {
                // Uses the same load code, 70002, as the retry listener.
                presenter.loadData(70002);
            }
        } catch (Exception exception) {
        }
    }


    // *********************** 页面实现实现方法 ***********************

    @Override
    public Activity getViewActivity() {
        return mActivity;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // Returns the child fragment manager rather than the activity's manager.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView getNavigationRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        // Returns the static field, which is null after onDestroyView.
        return swipeRefreshLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    /**
     * The swipe layout calls this only while refresh is enabled, which the app bar offset listener
     * controls.
     */
    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void showLoading(String loadStatusString) {
        // loadStatusString is ignored here. Each show method checks loadStatusView for null
        // because unbind clears it.
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    /**
     * 设置失败重连监听
     */
    @Override
    public void initRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry reloads with code 70002, as lazyLoad does, and does nothing if the
                    // presenter has not been created.
                    if (presenter != null) {
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }

    // *************************** 按钮点击事件 *************************

    @Override
    public void onClick(View v) {
    }

}
