/*
 * Keeps recommended goods in a list it owns and shows them above one extra footer row, so the item
 * count is always one more than the number of goods. Goods rows reuse GoodsListAdapter's holder
 * and report clicks by adapter position to an optional listener. The footer's text is picked from
 * the load state. setData and addData change the list and redraw everything, while setLoadState
 * redraws only the footer.
 */
package com.veltadex.shoppingguide.page.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.page.index.home.bean.MGoodsData;
import com.veltadex.shoppingguide.page.list.adapter.GoodsListAdapter;

import java.util.List;

/**
 * Recommended goods in a two-column grid, with a footer row across both columns that tells the
 * load state: 0 loading, 2 no more, 3 (and at the start) nothing to say.
 */
public class RecNoDataRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = 1;

    private final Context context;
    /**
     * The list passed to the constructor is kept as is and changed in place by setData and
     * addData, so the caller's list changes with it.
     */
    private final List<MGoodsData> data;
    private OnItemClickListener onItemClickListener;
    /**
     * Any value other than 0 or 2 leaves the footer text empty.
     */
    private int loadState = 3;

    public RecNoDataRecommendAdapter(Context context, List<MGoodsData> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public MGoodsData getItem(int position) {
        return data.get(position);
    }

    public void setData(List<MGoodsData> list) {
        data.clear();
        addData(list);
    }

    public void addData(List<MGoodsData> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // The footer always sits at index data.size(), so only it is redrawn; with 10 goods that
        // is item 10.
        notifyItemChanged(data.size());
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer; with no goods the footer is the only row, at position 0.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Goods rows use type 0; only the position equal to the goods count is the footer.
        return position == data.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View footer = LayoutInflater.from(context).inflate(R.layout.layout_item_list_footer, parent, false);
            // Full span makes the footer cross every column when the list uses a staggered grid.
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(footer.getLayoutParams());
            params.setFullSpan(true);
            footer.setLayoutParams(params);
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new GoodsListAdapter.GoodsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsListAdapter.GoodsViewHolder) {
            ((GoodsListAdapter.GoodsViewHolder) holder).bind(getItem(position));
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The position is read when the click happens, so it matches the row's current
                    // place in the adapter rather than the position it was bound at.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        } else {
            ((TextView) holder.itemView).setText(loadState == 0 ? "加载中..." : loadState == 2 ? "没有更多了" : "");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
