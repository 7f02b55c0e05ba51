/*
 * Shows a gathered goods list with a title bar, a back button, pull-to-refresh and floating-button
 * views. The base class drives initPageTag, initPresenter, initView and initData, and
 * NineGatherGoodsPresenterImpl reads the bound views through the NineGatherGoodsView getters.
 * initData sets up the recycler and loads with code 70002 once. Pull-to-refresh reloads with
 * 70001, and the error view's retry reloads with 70002. The title and the page tag come from the
 * intent extras "intent_title" and "intent_tag".
 */
package com.veltadex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.base.BaseActivity;
import com.veltadex.shoppingguide.page.index.nine.presenter.NineGatherGoodsPresenter;
import com.veltadex.shoppingguide.page.index.nine.presenter.NineGatherGoodsPresenterImpl;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import io.reactivex.disposables.CompositeDisposable;

public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGatherGoodsView {

    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    /********************************
     * 部分参数
     *******************************/
    // 页面标题
    private String title = "Title";

    /************************
     * 业务
     ************************/
    private NineGatherGoodsPresenter presenter;

    /**
     * 获取presenter
     */
    @Override
    public void initPresenter() {
        presenter = new NineGatherGoodsPresenterImpl(this);
    }

    @Override
    public void recycleResources() {
    }

    /**
     * onCreate()
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPageTag() {
        // The tag is "_" followed by the extra. For example, "abc" gives "_abc", and a missing
        // extra gives "_null" through string concatenation.
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    protected void initData() {
        // A missing adapter marks the first load; if the recycler already has an adapter, neither
        // setup nor loading happens again.
        if (recyclerGoodsList.getAdapter() == null) {
            // The recycler is prepared before loadData so the loaded data has a list to go into.
            presenter.initRecyclerView();
            presenter.loadData(70002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // 接收Intent传值
        title = intent.getStringExtra("intent_title");

        initRetryListener();
        // 初始化刷新相关控件
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // 按钮点击
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        StatusBarUtil.setTranslucent(NineGatherGoodsListActivity.this, ll_title_bar, true);
    }

    @Override
    public void onClick(View v) {
        // Only the back button id is handled; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }

    }

    /*************************************
     * presenter回调
     *************************************/


    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public CompositeDisposable getDisposables() {
        // Hands the presenter the base class's disposable container.
        return disposables;
    }

    @Override
    public RecyclerView getGoodsRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public Intent getPageIntent() {
        // Returns the base class's intent, which is also the source of the title and tag extras.
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrentView() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotalView() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public void onRefresh() {
        // A pull refresh uses load code 70001, which differs from the 70002 used for the first
        // load and for retry.
        presenter.loadData(70001);
    }

    @Override
    public void showLoading(String loadStatusString) {
        // loadStatusString is ignored, and each show method checks loadStatusView for null before
        // calling it.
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
                    // A retry repeats the first load with code 70002, and only if the presenter
                    // exists.
                    if (presenter != null) {
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }
}
