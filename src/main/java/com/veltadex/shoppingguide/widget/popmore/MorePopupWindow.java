/*
 * Builds a popup menu with two entries and shows it under an anchor view; each entry dismisses the
 * popup before it starts its activity. One entry returns to IndexActivity. The other converts the
 * hosting detail screen's goods into a GoodsShareBean and opens GoodsSharePosterActivity with the
 * goods' pictures and link.
 */
package com.veltadex.shoppingguide.widget.popmore;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dataoke.shoppingguide.app1304594.R;
import com.google.gson.Gson;
import com.veltadex.shoppingguide.model.IntentGoodsDetailBean;
import com.veltadex.shoppingguide.page.detail.GoodsSharePosterActivity;
import com.veltadex.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.veltadex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.veltadex.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.veltadex.shoppingguide.page.index.aindex.IndexActivity;

import java.util.ArrayList;

/**
 * The goods detail's "more" menu, under its button: the app's own destinations for the goods, the
 * home and the goods' share poster.
 */
public class MorePopupWindow {

    public static PopupWindow show(Activity activity, IntentGoodsDetailBean goods, View anchor) {
        View content = LayoutInflater.from(activity).inflate(R.layout.layout_pop_more, null);
        // Wraps its content on both axes; the final true makes the window focusable.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(R.id.tv_pop_more_home).setOnClickListener(v -> {
            popup.dismiss();
            // With FLAG_ACTIVITY_CLEAR_TOP, the activities above an IndexActivity already in the
            // task are closed, and no new one is stacked on top.
            activity.startActivity(new Intent(activity, IndexActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        });
        content.findViewById(R.id.tv_pop_more_poster).setOnClickListener(v -> {
            popup.dismiss();
            // The poster's fields carry the detail's names, so the detail converts into it.
            GoodsDetailNewBean detail = ((GoodsDetailActivity) activity).getGoodsDetail();
            Gson gson = new Gson();
            // The JSON round trip copies every field whose JSON name matches. The picture list
            // must not be null, because the ArrayList copy constructor throws on null.
            activity.startActivity(GoodsSharePosterActivity.createIntent(activity,
                    gson.fromJson(gson.toJson(detail), GoodsShareBean.class), new ArrayList<>(detail.getPic_list()), detail.getUrl()));
        });
        popup.showAsDropDown(anchor);
        return popup;
    }
}
