/*
 * Fills each row of layout_item_goods_comment with a comment's nick, date and content. It can also
 * close the list with a single text footer whose text can be changed.
 */
package com.veltadex.shoppingguide.page.comments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

/**
 * The comments of a goods: who, when, what.
 */
public class GoodsCommentsAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.Comment, BaseViewHolder> {

    /**
     * Captured when the adapter is attached; until then it is null, so loadMoreEnd must not be
     * called earlier.
     */
    private Context context;
    private TextView endFooter;

    public GoodsCommentsAdapter(List<GoodsDCommentsResponse.Comment> data) {
        super(R.layout.layout_item_goods_comment, data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.Comment item) {
        ((TextView) helper.getView(R.id.tv_comment_nick)).setText(item.getNick());
        ((TextView) helper.getView(R.id.tv_comment_date)).setText(item.getDate());
        ((TextView) helper.getView(R.id.tv_comment_content)).setText(item.getContent());
    }

    /**
     * Ends the list with a footer that says there is no more to load.
     */
    public void loadMoreEnd(String endText) {
        // The footer is built and added only once; later calls only change its text, so repeated
        // calls never stack up footers.
        if (endFooter == null) {
            // The root of layout_item_list_footer must be a TextView, or the cast throws; with no
            // parent, the layout params of its root are dropped.
            endFooter = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_item_list_footer, null);
            addFooterView(endFooter);
        }
        endFooter.setText(endText);
    }
}
