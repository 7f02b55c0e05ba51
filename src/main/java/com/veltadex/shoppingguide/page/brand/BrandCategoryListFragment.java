/*
 * Shows one brand category page made of a background image, a grid list with pull-to-refresh, and
 * a load status view that displays a shimmer skeleton while loading. newInstance packs the page
 * identity into fragment arguments, initView copies them into fields, and the BrandFragmentView
 * getters expose them to BrandFragmentPresenterImpl. Loading is lazy: lazyLoad starts the first
 * load only when the fragment is marked prepared and its view created. Later calls to lazyLoad
 * only pass the last visible grid position to the presenter. The first load, pull-to-refresh and
 * retry each call loadData with their own code.
 */
package com.veltadex.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.base.BaseFragment;
import com.veltadex.shoppingguide.page.brand.presenter.BrandFragmentPresenter;
import com.veltadex.shoppingguide.page.brand.presenter.BrandFragmentPresenterImpl;
import com.veltadex.shoppingguide.util.stat.track.event.StatEventHelper;
import com.veltadex.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

public class BrandCategoryListFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, BrandFragmentView {

    private BrandFragmentPresenter presenter;
    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;
    /**
     * 加载状态视图
     */
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    /**
     * SwipeToLoadLayout
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * RecyclerView
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;
    /**
     * 骨架屏
     */
    private SkeletonScreen skeletonScreen;
    /**
     * 页面标识相关
     */
    private int pageId;
    private String pageName;
    private String pageStrParam1;
    private String pageStrParam2;
    private int pageIndex;
    private String pageFromStat;
    private int pageCount = 0;

    /**
     * 页面背景图地址
     */
    private String pageUrl;


    /**
     * Three of the strings are stored with putSerializable but read back with getString. This
     * works because the stored values are Strings.
     */
    public static BrandCategoryListFragment newInstance(int pageId, String pageName, String pageStrParam1, String pageStrParam2, int pageIndex, String pageUrl, String pageFromStat) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putSerializable("PAGE_STR_PARAM1", pageStrParam1);
        args.putSerializable("PAGE_STR_PARAM2", pageStrParam2);
        args.putInt("page_index", pageIndex);
        args.putSerializable("page_from_stat", pageFromStat);
        args.putString("page_url", pageUrl);
        BrandCategoryListFragment fragment = new BrandCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initView() {
        initRetryListener();

        // 获取页面标识
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageStrParam1 = getArguments().getString("PAGE_STR_PARAM1");
        pageStrParam2 = getArguments().getString("PAGE_STR_PARAM2");
        // The stat path receives pageIndex + 1, so a page at index 0 is recorded as "1".
        pageFromStat = StatEventHelper.buildStatPath(false,
                getArguments().getString("page_from_stat"),
                (pageIndex + 1) + "");
        pageUrl = getArguments().getString("page_url");
        // The placeholder drawable is shown until the image at pageUrl has loaded.
        Glide.with(getContext()).load(pageUrl).placeholder(R.drawable.icon_brand_item_bac1).into(img_brand_bac);
        // isViewCreated must be set before lazyLoad runs, or the first call would fail its guard
        // and load nothing.
        isViewCreated = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The fields are refilled from the arguments only while pageName is still null, for
        // example when the page becomes visible before initView has filled them.
        if (isVisible && pageName == null) {
            // 重新获取页面标识
            pageId = getArguments().getInt("page_id", -1);
            pageName = getArguments().getString("page_name");
            pageStrParam1 = getArguments().getString("PAGE_STR_PARAM1");
            pageStrParam2 = getArguments().getString("PAGE_STR_PARAM2");
            pageIndex = getArguments().getInt("page_index", 1);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisible) {
        }
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isViewCreated) {
            try {
                // With no adapter yet and an attached activity, the list is set up before the
                // first load is requested. Otherwise, a visible page reports its last visible
                // position, and the cast there assumes a GridLayoutManager. Any exception,
                // including a failed cast, is caught so that lazyLoad never throws.
                if (recyclerList.getAdapter() == null && mActivity != null) {
                    presenter.initRecyclerView();
                    presenter.loadData(70004);
                } else if (isVisible && recyclerList.getAdapter() != null) {
                    presenter.setCurrentPosition(((GridLayoutManager) recyclerList.getLayoutManager()).findLastVisibleItemPosition());
                }
            } catch (Exception e) {
                //    不做任何内容
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new BrandFragmentPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent payload) {

    }

    /**
     * 子条目被点击的监听
     *
     * @param position 被点击的item位置（position）
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * 下拉刷新的回调方法
     */
    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads with its own code, which differs from the codes used for the
        // first load and for a retry.
        presenter.loadData(70001);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerList() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageStrParam1() {
        return pageStrParam1;
    }

    @Override
    public String getPageStrParam2() {
        return pageStrParam2;
    }

    @Override
    public String getPageFromStat() {
        return pageFromStat;
    }

    @Override
    public ImageView getImgBrandBac() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getRecyclerBrandBac() {
        return recycler_brand_bac;
    }

    /**
     * 获取mSwipeToLoadLayout的方法
     *
     * @return mSwipeToLoadLayout
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * 显示[正在加载]
     */
    @Override
    public void showLoading(String msg) {
        // Any earlier skeleton is hidden before this one replaces it, so repeated calls do not
        // leave an old skeleton showing.
        hideLoading();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_brand_1)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    /**
     * 显示[加载完成]
     */
    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        // skeletonScreen stays null until showLoading has run at least once.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    /**
     * 显示[加载失败]
     */
    @Override
    public void showError(Throwable e) {
        // The skeleton is removed first, so the error view is not left covered by it.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }

    }

    /**
     * 显示[空数据]
     */
    @Override
    public void showEmpty() {
        // The same ordering as showError applies: the skeleton is hidden before the empty view is
        // shown.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void initRetryListener() {
        if (loadStatusView != null) {
            // A retry uses its own load code. Nothing is registered if loadStatusView is null when
            // initView calls this method.
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 重试
                    presenter.loadData(70002);
                }
            });
        }
    }

}
