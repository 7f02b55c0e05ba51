package com.veltadex.shoppingguide.util.jump;

import android.app.Activity;
import android.content.Intent;

import com.veltadex.shoppingguide.model.IntentGoodsDetailBean;
import com.veltadex.shoppingguide.page.detail0715.GoodsDetailActivity;

/**
 * Opens a goods detail.
 */
public class GoodsDetailJumpUtil {

    /**
     * @param statParams the statistics route the goods was opened from, or null
     */
    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean bean, String statParams) {
        if (statParams != null) {
            bean.setEventRoute(statParams);
        }
        activity.startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("intentBean", bean));
    }
}
