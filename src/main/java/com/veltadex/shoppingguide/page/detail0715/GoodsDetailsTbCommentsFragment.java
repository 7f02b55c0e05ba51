/*
 * Shows a goods item's comments in a refreshable list, with a header of keyword tags that folds
 * between one row and a wrapping grid. The item id comes from the arguments set by newInstance.
 * initView links the back button to the parent GoodsDetailsTbFragment, builds the adapters and
 * header, and calls loadComments, which pull-to-refresh and the retry button also call.
 * showComments then updates the status view, tags and rows from the response it receives. The
 * expanded flag, toggled by the arrow, decides which tag list is visible.
 */
package com.veltadex.shoppingguide.page.detail0715;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;
import com.veltadex.shoppingguide.page.comments.contract.CommentsContract;
import com.veltadex.shoppingguide.page.comments.presenter.CommentsPresenter;
import com.veltadex.shoppingguide.page.detail.adapter.vh.CommentsTagFlexBoxAdapter;
import com.veltadex.shoppingguide.util.MyFlexboxLayoutManager;
import com.veltadex.shoppingguide.util.screen.ScreenUtil;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.topbar.QMUITopBar;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

/**
 * 商品详情-评论列表
 */
public class GoodsDetailsTbCommentsFragment extends BaseMvpFragment
        implements CommentsContract.CommentsView {
    /**
     * Bundle key under which newInstance stores the id and restoreState reads it back.
     */
    public static String TB_ID_KEY = "tbID";

    /**
     * Null when the parent fragment is missing or of another type; the back button then does
     * nothing.
     */
    private GoodsDetailsTbFragment detailFragment;
    private String tbId;

    @Bind(R.id.view_top_bar_fix)
    View view_top_bar_fix;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.top_bar)
    QMUITopBar topBar;
    private CommentsTagFlexBoxAdapter tagAdapter;
    private GoodsCommentsAdapter commentsAdapter;

    /**
     * Starts folded. It is not reset when showComments rebuilds the header, so a rebuilt header
     * keeps the current choice.
     */
    private boolean expanded =  false;  //  默认折叠
    private AppCompatImageButton arrowButton;
    private RecyclerView singleLineTags;
    private RecyclerView commentTags;
    /**
     * Set in both onAttach overloads and cleared in onDetach; it serves as the context for the
     * layout managers and the header inflation.
     */
    private GoodsDetailActivity activity;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static GoodsDetailsTbCommentsFragment newInstance(String tbId) {
        GoodsDetailsTbCommentsFragment fragment = new GoodsDetailsTbCommentsFragment();
        Bundle args = new Bundle();
        args.putString(TB_ID_KEY, tbId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取所在Activity的引用
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a GoodsDetailActivity.
        activity = (GoodsDetailActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }


    protected CommentsPresenter newPresenter() {
        return new CommentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_comments_list;
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            tbId = savedInstanceState.getString(TB_ID_KEY);
        }
    }

    @Override
    protected void initView(View view) {
        // A parent of another type throws ClassCastException, which is caught, leaving
        // detailFragment null; a missing parent also yields null.
        try {
            detailFragment = (GoodsDetailsTbFragment) getParentFragment();
        } catch (Exception e) {
            // 父Fragment类型不符时忽略
        }

        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        //调用代码修改高度
        RelativeLayout.LayoutParams linearParams =
                (RelativeLayout.LayoutParams) view_top_bar_fix.getLayoutParams();
        linearParams.height = statusBarHeight;// 高度设为状态栏高度
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view_top_bar_fix.setLayoutParams(linearParams);
        topBar.setTitle("\u8bc4\u4ef7");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailFragment != null)
                    detailFragment.setCommentsVisible(false);
            }
        });
        // Must run before loadComments so tbId holds the id; the arguments are the bundle built in
        // newInstance.
        restoreState(getArguments());
        load_status_view.showLoading();
        // Only pull-to-refresh is active, and both it and the retry button reload the whole list.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> loadComments());
        load_status_view.setRetryClickListener(view1 -> loadComments());
        // Created with no data so initHeader can attach the header before the adapter is set on
        // the list.
        commentsAdapter = new GoodsCommentsAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        initHeader();
        swipeTarget.setAdapter(commentsAdapter);
        loadComments();
    }

    private void initHeader() {

        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_goods_coments, null);
        commentsAdapter.addHeaderView(headerView);
        commentsAdapter.setOnLoadMoreListener(() -> {

        }, swipeTarget);

        singleLineTags = (RecyclerView) headerView.findViewById(R.id.rv_single_line_comments);
        commentTags = (RecyclerView) headerView.findViewById(R.id.rv_comments);
        arrowButton = (AppCompatImageButton) headerView.findViewById(R.id.btn_arrow);
        // Each tap flips the flag and swaps which tag list is shown.
        arrowButton.setOnClickListener(view -> {
            expanded = !expanded;
            updateTagVisibility();
        });
        // Applies the current folded or expanded state before any tags arrive.
        updateTagVisibility();
        MyFlexboxLayoutManager singleLineLayoutManager = new MyFlexboxLayoutManager(activity);
        singleLineLayoutManager.setFlexDirection(FlexDirection.ROW);
        // NOWRAP keeps the folded view to one row, while the expanded manager below wraps into as
        // many rows as needed.
        singleLineLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        singleLineLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        MyFlexboxLayoutManager tagsLayoutManager = new MyFlexboxLayoutManager(activity);
        tagsLayoutManager.setFlexDirection(FlexDirection.ROW);
        tagsLayoutManager.setFlexWrap(FlexWrap.WRAP);
        tagsLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        commentTags.setLayoutManager(tagsLayoutManager);
        singleLineTags.setLayoutManager(singleLineLayoutManager);
        // Both lists share this adapter, so one setNewData fills the folded and expanded views
        // alike.
        tagAdapter = new CommentsTagFlexBoxAdapter(null);
        commentTags.setAdapter(tagAdapter);
        singleLineTags.setAdapter(tagAdapter);
    }

    /**
     * 加载评论列表
     */
    private void loadComments() {
        ((CommentsPresenter) getPresenter()).loadComments(getActivity(), tbId);
    }


    /**
     * 加载评论数据
     *
     * @param dCommentsResponse
     */
    @Override
    public void showComments(GoodsDCommentsResponse dCommentsResponse) {
        // 评论数据加载成功
        load_status_view.showContent();
        // Stops the spinner when this load came from pull-to-refresh.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // 填充筛选标签数据
        if (dCommentsResponse.getKeywords() == null || dCommentsResponse.getKeywords().isEmpty()) {
            // 无评价标签数据，移除标签头布局
            commentsAdapter.removeAllHeaderView();
        } else {
            // 有评价标签数据
            if (commentsAdapter.getHeaderLayoutCount() == 0) {
                // 加载标签头布局到 Adapter
                initHeader();
            }
            // If initHeader ran just above, this fills the newly created tag adapter.
            tagAdapter.setNewData(dCommentsResponse.getKeywords());
        }
        // When comments are null or empty, the status view switches to empty after the showContent
        // above, and the adapter keeps whatever rows it had.
        if (dCommentsResponse.getComments() != null && !dCommentsResponse.getComments().isEmpty()) {
            commentsAdapter.setNewData(dCommentsResponse.getComments());
            // All comments arrive in one response, so paging is ended at once with a message.
            commentsAdapter.loadMoreEnd("\u6ca1\u6709\u66f4\u591a\u8bc4\u8bba\u4e86");
        } else {
            // 评论数据为空，显示暂无数据
            load_status_view.showEmpty();
        }
    }


    // 根据展开状态切换标签列表的显示
    private void updateTagVisibility() {
        // Folded shows the single-line row with a down arrow; expanded shows the full wrapping
        // list with an up arrow.
        if (!expanded) {
            singleLineTags.setVisibility(View.VISIBLE);
            commentTags.setVisibility(View.GONE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_down);
        } else {
            singleLineTags.setVisibility(View.GONE);
            commentTags.setVisibility(View.VISIBLE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_up);
        }
    }
}
