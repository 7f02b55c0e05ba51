/*
 * Shows the nine page's navigation items from the list it was given. Each row loads its picture
 * with Glide and shows its title. A tap starts NineGatherGoodsListActivity with the item's title
 * and tag as extras. Rows are recycled, so onBindViewHolder sets the picture, the title and the
 * click listener again for each position.
 */
package com.veltadex.shoppingguide.page.index.nine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.veltadex.shoppingguide.page.index.nine.bean.NinePageBean;

import java.util.List;

/**
 * Navigation items of the nine page; a tap opens the goods list of the item's tag.
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<NineNavigationAdapter.NavigationViewHolder> {

    private final Context context;
    /**
     * The adapter keeps the caller's list itself, so changes to that list need a notify call to
     * show.
     */
    private final List<NinePageBean.NavigationBean> items;

    public NineNavigationAdapter(Context context, List<NinePageBean.NavigationBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so that the row's layout params apply.
        return new NavigationViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_nine_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, int position) {
        NinePageBean.NavigationBean item = items.get(position);
        // The placeholder shows until the picture has loaded.
        Glide.with(context).load(item.getPic()).placeholder(R.drawable.goods_pic_placeholder).into(holder.pic);
        holder.title.setText(item.getTitle());
        // The listener is set again on each bind, so a recycled row opens the item now at its
        // position.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, NineGatherGoodsListActivity.class)
                .putExtra("intent_title", item.getTitle())
                .putExtra("intent_tag", item.getTag())));
    }

    /**
     * The holder looks up its picture and title views once, when the row is created, rather than
     * on every bind.
     */
    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;

        NavigationViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.img_nine_navigation);
            title = itemView.findViewById(R.id.tv_nine_navigation);
        }
    }
}
