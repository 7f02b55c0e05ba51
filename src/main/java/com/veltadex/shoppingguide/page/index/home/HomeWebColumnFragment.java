/*
 * Shows a home-page column as a web view inside a pull-to-refresh layout, with loading delegated
 * to HomeColumnPresenterImpl through the HomeColumnView getters. initView reads the page
 * parameter, calls presenter.init and marks the fragment prepared, after which lazyLoad loads the
 * column once the page is visible. The presenter's onShow runs on each lazy load and each resume.
 * Pull-to-refresh loads the column again, while the retry button only reloads the web view.
 */
package com.veltadex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.base.BaseFragment;
import com.veltadex.shoppingguide.page.index.home.presenter.HomeColumnPresenter;
import com.veltadex.shoppingguide.page.index.home.presenter.HomeColumnPresenterImpl;
import com.veltadex.shoppingguide.page.index.home.view.ExtendedWebView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class HomeWebColumnFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, HomeColumnView {

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ExtendedWebView webviewColumn;
    /**
     * Null when the arguments or key are missing, since the read in initView swallows any
     * exception.
     */
    String pageParam;
    /**
     * Makes lazyLoad request the column only once per fragment instance; refresh does not check
     * it.
     */
    private boolean columnLoaded = false;
    private HomeColumnPresenter presenter;

    /**
     * 构造器
     */
    public static HomeWebColumnFragment newInstance(String pageName, String pageParam, int pageIndex) {
        Bundle args = new Bundle();
        // Concatenating with an empty string stores the text "null" when pageName or pageParam is
        // null, so the stored values are never null.
        args.putString("page_name", "" + pageName);
        args.putString("PAGE_STR_PARAM1", "" + pageParam);
        args.putInt("page_index", pageIndex);
        HomeWebColumnFragment fragment = new HomeWebColumnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ---------------------- 懒加载 ----------------------
     */
    @Override
    protected void lazyLoad() {
        if (this.isVisible && isPrepared) {
            try {
                // onShow and hiding the index page's drag float and float button run on every lazy
                // load; any exception from them is swallowed so the load below still runs.
                presenter.onShow();
                IndexHomeNewFragment.getDragFloatView().setVisibility(View.GONE);
                IndexHomeNewFragment.getFloatBtnBase().setVisibility(View.GONE);
            } catch (Exception e) {
            }
            if (!columnLoaded) {//加载数据
                presenter.loadColumn();
                columnLoaded = true;
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (!isLoaded) return;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_web_column, container, false);
    }


    /**
     * ---------------------- BaseFragment Override ----------------------
     */
    @Override
    protected void initView() {
        // Retry reloads the web view directly instead of asking the presenter.
        initRetryListener();
        try {
            pageParam = getArguments().getString("PAGE_STR_PARAM1");
        } catch (Exception e) {
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The presenter is initialised before isPrepared is set, so lazyLoad never reaches it
        // uninitialised.
        presenter.init();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new HomeColumnPresenterImpl(HomeWebColumnFragment.this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onShow repeats on each resume, guarded against a presenter that does not exist yet.
        if (presenter != null) {
            presenter.onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onItemClick(int selPosition) {

    }

    @Override
    public Activity getCurrentActivity() {
        return mActivity;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public ExtendedWebView getWebView() {
        return webviewColumn;
    }

    @Override
    public String getPageParam() {
        return pageParam;
    }

    @Override
    public void onRefresh() {
        // Refresh always reloads the column, whatever columnLoaded holds.
        presenter.loadColumn();
    }

    @Override
    public void showEmpty() {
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
        // Unlike HomePickNewFragment, the loading state is not cleared first; the status view
        // switches straight to error.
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
            loadStatusView.setRetryClickListener(view -> webviewColumn.reload());
        }
    }
}
