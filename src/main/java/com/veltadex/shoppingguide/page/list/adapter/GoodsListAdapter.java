package com.veltadex.shoppingguide.page.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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

    private final Context context;
    private final List<MGoodsData> goodsList = new ArrayList<>();

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MGoodsData> list) {
        goodsList.clear();
        addData(list);
    }

    public void addData(List<MGoodsData> list) {
        goodsList.addAll(list);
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
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        MGoodsData goods = getItem(position);
        Glide.with(context).load(goods.getPic()).placeholder(R.drawable.goods_pic_placeholder).into(holder.pic);
        holder.title.setText(goods.getTitle());
        holder.price.setText("¥" + goods.getPrice());
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;

        GoodsViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.img_goods_pic);
            title = itemView.findViewById(R.id.tv_goods_title);
            price = itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
