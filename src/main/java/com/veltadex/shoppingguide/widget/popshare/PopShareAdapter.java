/*
 * Adapts the caller's list of PopShareBean to grid cells, each showing the entry's icon resource
 * and name. The list is held, not copied, so positions map straight onto it.
 */
package com.veltadex.shoppingguide.widget.popshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.widget.popshare.bean.PopShareBean;

import java.util.List;

/**
 * Grid adapter of the share sheet: an icon with its name per entry.
 */
public class PopShareAdapter extends BaseAdapter {

    private final Context context;
    private final List<PopShareBean> list;

    public PopShareAdapter(Context context, List<PopShareBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException, as List.get does.
     */
    public PopShareBean getShareBean(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return getShareBean(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is and only a missing one is inflated; inflating against
        // the parent applies its layout params without attaching the cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_pop_share, parent, false);
        }
        PopShareBean bean = getShareBean(position);
        ((ImageView) convertView.findViewById(R.id.img_pop_share_item)).setImageResource(bean.getItemIcon());
        ((TextView) convertView.findViewById(R.id.tv_pop_share_item)).setText(bean.getItemName());
        return convertView;
    }
}
