/*
 * Binds each comment keyword to one chip layout; BaseQuickAdapter handles the list and calls
 * convert once per row.
 */
package com.veltadex.shoppingguide.page.detail.adapter.vh;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

/**
 * The comments' keywords as chips: the word and how often it comes up.
 */
public class CommentsTagFlexBoxAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.Keyword, BaseViewHolder> {

    public CommentsTagFlexBoxAdapter(List<GoodsDCommentsResponse.Keyword> data) {
        super(R.layout.layout_item_comment_tag, data);
    }

    /**
     * Word and count are joined with brackets, e.g. word "质量" with count 12 reads "质量(12)".
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.Keyword item) {
        ((TextView) helper.getView(R.id.tv_comment_tag)).setText(item.getWord() + "(" + item.getCount() + ")");
    }
}
