/*
 * Shows the questions about one product, identified by the tbID argument, as a plain list in the
 * same layout as the comments list. initView reads tbID, shows the loading state, wires
 * pull-to-refresh and retry to requestQuestions, sets up the adapter and item click handling, and
 * sends the first request through QuestionPresenter. The presenter answers through showComments,
 * which stops the refresh spinner and either fills the list or shows the empty state. Clicking a
 * child view in a row hands control back to the host activity through onQuestionItemClick. The
 * host reference is set in onAttach and cleared in onDetach, and both requests and clicks use it.
 */
package com.veltadex.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.page.comments.adapter.GoodsQEListAdapter;
import com.veltadex.shoppingguide.page.comments.contract.QuestionContract;
import com.veltadex.shoppingguide.page.comments.presenter.QuestionPresenter;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class FragmentGoodsQuestionList extends BaseMvpFragment implements QuestionContract.QuestionView {

    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Argument key shared by newInstance and readArguments.
     */
    public static String keyTBID = "tbID";
    private String tbID;
    private GoodsQEListAdapter adapter;
    /**
     * Host activity, used for the list's layout manager, for the presenter call and for item
     * clicks; it is null after onDetach.
     */
    private GoodsDetailsCommentsActivity activity;

    public static FragmentGoodsQuestionList newInstance(String tbID) {
        FragmentGoodsQuestionList fragmentGoodsQuestionList = new FragmentGoodsQuestionList();
        Bundle bundle = new Bundle();
        bundle.putString(keyTBID, tbID);
        fragmentGoodsQuestionList.setArguments(bundle);
        return fragmentGoodsQuestionList;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to createQuestionPresenter, and requestQuestions casts the presenter back to
        // QuestionPresenter.
        return createQuestionPresenter();
    }

    private void readArguments(Bundle bundle) {
        // Without arguments tbID stays null, and null is what reaches loadQuestions.
        if (bundle != null) {
            tbID = bundle.getString(keyTBID);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a GoodsDetailsCommentsActivity.
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    protected QuestionPresenter createQuestionPresenter() {
        return new QuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    @Override
    protected void initView(View view) {
        readArguments(getArguments());
        /**加载状态**/
        load_status_view.showLoading();
        // Only pull-to-refresh is enabled, because each response replaces the whole list.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this::requestQuestions);
        load_status_view.setRetryClickListener(v -> requestQuestions());
        adapter = new GoodsQEListAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        swipeTarget.setAdapter(adapter);
        // Any child click in any row makes the same call, and the position and view are not passed
        // on.
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            activity.onQuestionItemClick();
        });
        requestQuestions();
    }

    /**
     * Passes the stored host, not getActivity(), so a call made after onDetach passes null.
     */
    private void requestQuestions() {
        ((QuestionPresenter) getPresenter()).loadQuestions(activity, tbID);
    }

    /**
     * Unlike the comments fragment, this has no tag header and no end-of-list marker; it only
     * replaces the data or shows the empty state.
     */
    @Override
    public void showComments(GoodsDCommentsResponse goodsDCommentsResponse) {
        load_status_view.showContent();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (goodsDCommentsResponse.getComments() != null && !goodsDCommentsResponse.getComments().isEmpty()) {
            adapter.setNewData(goodsDCommentsResponse.getComments());
        } else {
            // Overrides the showContent call above when the response holds no items.
            load_status_view.showEmpty();
        }
    }
}
