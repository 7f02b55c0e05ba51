/*
 * Binds a GoodsDetailsNoDataFragment to its layout. bind looks up the status-bar spacer, the
 * recommendation list and the home button by id and stores each in the fragment's field; unbind
 * clears those fields again.
 */
package com.veltadex.shoppingguide.page.detail0715;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1304594.R;

public class GoodsDetailsNoDataFragment$$ViewBinder<T extends GoodsDetailsNoDataFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required, so binding fails with the quoted field name when the layout
        // lacks that id.
        target.view_top_bar_fix = (View) finder.findRequiredView(source, R.id.view_top_bar_fix, "field 'view_top_bar_fix'");
        target.recyclerRecNoData = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_rec_no_data, "field 'recyclerRecNoData'"), R.id.recycler_rec_no_data, "field 'recyclerRecNoData'");
        target.linearDetailNoDateTopHome = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_detail_no_date_top_home, "field 'linearDetailNoDateTopHome'"), R.id.linear_detail_no_date_top_home, "field 'linearDetailNoDateTopHome'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the fragment from holding views of a torn-down layout.
        target.view_top_bar_fix = null;
        target.recyclerRecNoData = null;
        target.linearDetailNoDateTopHome = null;
    }
}
