package com.veltadex.shoppingguide.util.jump.route;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dtk.lib_base.entity.JumpBean;
import com.veltadex.shoppingguide.model.IntentGoodsDetailBean;
import com.veltadex.shoppingguide.util.jump.GoodsDetailJumpUtil;

/**
 * Follows a list entry's jump: jump_type 1 opens the goods detail of jump_value, any other type
 * opens jump_value as a web page.
 */
public class JumpUtil {

    public static void jump(Activity activity, JumpBean jump, String statParams) {
        if (jump.getJump_type() == 1) {
            IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
            bean.setId(jump.getJump_value());
            GoodsDetailJumpUtil.toGoodsDetail(activity, bean, statParams);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jump.getJump_value())));
        }
    }
}
