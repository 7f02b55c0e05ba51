/*
 * Shows the comments for one product, identified by the tbID argument, as a list with a header of
 * keyword tags, and gets its data from CommentsPresenter. initView reads the argument, shows the
 * loading state, wires pull-to-refresh and retry to requestComments, builds the list and header,
 * and sends the first request. The presenter answers through showComments, which stops refreshing,
 * shows or removes the tag header and fills the list or shows the empty state. The header holds
 * two tag lists that share one adapter: a single row and a wrapping block. The arrow button flips
 * isToggle to choose which of them is visible.
 */
package com.veltadex.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;
import com.veltadex.shoppingguide.page.comments.contract.CommentsContract;
import com.veltadex.shoppingguide.page.comments.presenter.CommentsPresenter;
import com.veltadex.shoppingguide.page.detail.adapter.vh.CommentsTagFlexBoxAdapter;
import com.veltadex.shoppingguide.util.MyFlexboxLayoutManager;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

public class FragmentComments extends BaseMvpFragment implements CommentsContract.CommentsView {

    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * view
     */
    private AppCompatImageButton btnArrow;
    private RecyclerView rvSingleLineComments;
    private RecyclerView rvComments;
    /**
     * data
     */
    public static String keyTBID = "tbID";
    private String tbID;
    private CommentsTagFlexBoxAdapter tagFlexBoxAdapter;
    /**
     * Host activity, set in onAttach and cleared in onDetach; used as the context for inflating
     * the header and for the layout managers.
     */
    private GoodsDetailsCommentsActivity activity;
    private GoodsCommentsAdapter goodsCommentsAdapter;
    /**
     * false shows the one-row tag list with a down arrow, true shows the wrapping tag list with an
     * up arrow.
     */
    private boolean isToggle = false;

    /**
     * tbID goes into the arguments bundle instead of a field, so initView reads it through
     * getArguments.
     */
    public static FragmentComments newInstance(String tbID) {
        FragmentComments fragmentComments = new FragmentComments();
        Bundle bundle = new Bundle();
        bundle.putString(keyTBID, tbID);
        fragmentComments.setArguments(bundle);
        return fragmentComments;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createCommentsPresenter();
    }

    /**
     * Kept separate from createPresenter so that a subclass can return a different
     * CommentsPresenter; requestComments casts the presenter to this type.
     */
    protected CommentsPresenter createCommentsPresenter() {
        return new CommentsPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a GoodsDetailsCommentsActivity.
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads store the same host in the activity field.
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    private void readArguments(Bundle bundle) {
        // With no arguments, tbID stays null and requestComments passes null to the presenter.
        if (bundle != null) {
            tbID = bundle.getString(keyTBID);
        }
    }

    @Override
    protected void initView(View view) {
        readArguments(getArguments());
        /**加载状态**/
        load_status_view.showLoading();
        // Only pull-to-refresh is enabled on the swipe layout, because the full list arrives in a
        // single response.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this::requestComments);
        load_status_view.setRetryClickListener(v -> requestComments());
        // The adapter starts with null data; showComments supplies the comments later.
        goodsCommentsAdapter = new GoodsCommentsAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        initHeaderView();
        swipeTarget.setAdapter(goodsCommentsAdapter);
        requestComments();
    }

    private void initHeaderView() {
        // Inflated without a parent view; the adapter attaches it as the list header on the next
        // line.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_goods_coments, null);
        goodsCommentsAdapter.addHeaderView(headerView);
        // The listener does nothing, because showComments calls loadMoreEnd on this adapter once
        // the comments are set.
        goodsCommentsAdapter.setOnLoadMoreListener(() -> {

        }, swipeTarget);
        rvSingleLineComments = (RecyclerView) headerView.findViewById(R.id.rv_single_line_comments);
        rvComments = (RecyclerView) headerView.findViewById(R.id.rv_comments);
        btnArrow = (AppCompatImageButton) headerView.findViewById(R.id.btn_arrow);
        btnArrow.setOnClickListener(v -> {
            isToggle = !isToggle;
            updateToggleState();
        });
        // Applies the starting state, isToggle false, so the header opens with the single-row tag
        // list.
        updateToggleState();

        // NOWRAP keeps every tag on one row; layoutManager2 below uses WRAP so the tags flow over
        // as many rows as they need.
        MyFlexboxLayoutManager layoutManager1 = new MyFlexboxLayoutManager(activity);
        layoutManager1.setFlexDirection(FlexDirection.ROW);
        layoutManager1.setFlexWrap(FlexWrap.NOWRAP);
        layoutManager1.setJustifyContent(JustifyContent.FLEX_START);

        MyFlexboxLayoutManager layoutManager2 = new MyFlexboxLayoutManager(activity);
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setFlexWrap(FlexWrap.WRAP);
        layoutManager2.setJustifyContent(JustifyContent.FLEX_START);


        rvComments.setLayoutManager(layoutManager2);
        rvSingleLineComments.setLayoutManager(layoutManager1);
        // The same adapter backs both tag lists, so a single setNewData in showComments updates
        // both of them.
        tagFlexBoxAdapter = new CommentsTagFlexBoxAdapter(null);
        rvComments.setAdapter(tagFlexBoxAdapter);
        rvSingleLineComments.setAdapter(tagFlexBoxAdapter);
    }

    private void requestComments() {
        ((CommentsPresenter) getPresenter()).loadComments(getActivity(), tbID);
    }

    @Override
    public void showComments(GoodsDCommentsResponse goodsDCommentsResponse) {
        load_status_view.showContent();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // Example: the first response has no keywords, so the header is removed; a later refresh
        // returns keywords, the header count is 0, and initHeaderView rebuilds the header with a
        // new tagFlexBoxAdapter, which then receives the keywords. isToggle is not reset, so the
        // rebuilt header keeps the last chosen view.
        if (goodsDCommentsResponse.getKeywords() != null && !goodsDCommentsResponse.getKeywords().isEmpty()) {
            if (goodsCommentsAdapter.getHeaderLayoutCount() == 0) {
                initHeaderView();
            }
            tagFlexBoxAdapter.setNewData(goodsDCommentsResponse.getKeywords());
        } else {
            // With no keywords the whole header goes away, including both tag lists and the arrow
            // button.
            goodsCommentsAdapter.removeAllHeaderView();
        }
        if (goodsDCommentsResponse.getComments() != null && !goodsDCommentsResponse.getComments().isEmpty()) {
            goodsCommentsAdapter.setNewData(goodsDCommentsResponse.getComments());
            // Every comment comes in one response, so the adapter is marked as finished at once
            // and shows the end-of-list text.
            goodsCommentsAdapter.loadMoreEnd("没有更多评论了");
        } else {
            // This overrides the showContent call at the top, even if a keyword header was just
            // shown.
            load_status_view.showEmpty();
        }
    }

    private void updateToggleState() {
        if (!isToggle) {
            rvSingleLineComments.setVisibility(View.VISIBLE);
            rvComments.setVisibility(View.GONE);
            btnArrow.setImageResource(R.drawable.view_arrow_black_down);
        } else {
            rvSingleLineComments.setVisibility(View.GONE);
            rvComments.setVisibility(View.VISIBLE);
            btnArrow.setImageResource(R.drawable.view_arrow_black_up);
        }
    }
}
