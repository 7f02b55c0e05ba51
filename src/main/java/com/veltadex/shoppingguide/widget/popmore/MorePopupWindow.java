package com.veltadex.shoppingguide.widget.popmore;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.model.IntentGoodsDetailBean;
import com.veltadex.shoppingguide.page.index.aindex.IndexActivity;

/**
 * The goods detail's "more" menu, under its button: the app's own destinations for the goods.
 */
public class MorePopupWindow {

    public static PopupWindow show(Activity activity, IntentGoodsDetailBean goods, View anchor) {
        View content = LayoutInflater.from(activity).inflate(R.layout.layout_pop_more, null);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(R.id.tv_pop_more_home).setOnClickListener(v -> {
            popup.dismiss();
            activity.startActivity(new Intent(activity, IndexActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        });
        popup.showAsDropDown(anchor);
        return popup;
    }
}
