/*
 * Fills each row of layout_item_goods_question with a question's content and makes its answers
 * view clickable.
 */
package com.veltadex.shoppingguide.page.comments.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

/**
 * The questions asked about a goods; each row's "看回答" opens the question.
 */
public class GoodsQEListAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.Comment, BaseViewHolder> {

    public GoodsQEListAdapter(List<GoodsDCommentsResponse.Comment> data) {
        super(R.layout.layout_item_goods_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.Comment item) {
        ((TextView) helper.getView(R.id.tv_question_content)).setText(item.getContent());
        // Clicks on this view go to the adapter's item-child click listener along with the row
        // position, so whoever sets that listener decides what opens.
        helper.addOnClickListener(R.id.tv_question_answers);
    }
}
