/*
 * Backs a goods list with its own list of MGoodsData: setData replaces the contents and addData
 * appends to them, and each change is followed by a full redraw. Rows inflate
 * layout_item_goods_list and bind the picture, title and price for their position.
 */
package com.veltadex.shoppingguide.page.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.page.index.home.bean.MGoodsData;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods list rows: picture, title and price of each goods.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {

    /**
     * addAll copies the caller's items into this list, so later changes to the caller's list do
     * not reach the adapter.
     */
    private final List<MGoodsData> goodsList = new ArrayList<>();

    public void setData(List<MGoodsData> list) {
        // Clearing first and then calling addData means a single notify covers both steps.
        goodsList.clear();
        addData(list);
    }

    public void addData(List<MGoodsData> list) {
        goodsList.addAll(list);
        // notifyDataSetChanged redraws every row even when items are only appended, so a second
        // page of 20 also re-binds the first page's visible rows.
        notifyDataSetChanged();
    }

    public MGoodsData getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * A goods card: picture, title and price.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;

        public GoodsViewHolder(ViewGroup parent) {
            // Inflated with the parent for its layout params but not attached, because
            // RecyclerView attaches the row itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_goods_list, parent, false));
            pic = itemView.findViewById(R.id.img_goods_pic);
            title = itemView.findViewById(R.id.tv_goods_title);
            price = itemView.findViewById(R.id.tv_goods_price);
        }

        public void bind(MGoodsData goods) {
            // The placeholder shows while the picture loads, so a recycled row does not show the
            // previous goods' picture in the meantime.
            Glide.with(itemView.getContext()).load(goods.getPic()).placeholder(R.drawable.goods_pic_placeholder).into(pic);
            title.setText(goods.getTitle());
            // A null or empty price shows nothing instead of a lone "¥"; a price of "9.9" shows
            // "¥9.9".
            price.setText(TextUtils.isEmpty(goods.getPrice()) ? "" : "¥" + goods.getPrice());
        }
    }
}
