package com.veltadex.shoppingguide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1304594.R;

/**
 * Bar on the home page that asks a logged-out user to log in.
 */
public class HomeLoginTipView extends LinearLayout {

    public HomeLoginTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_home_login_tip, this);
    }

    public void setOnLoginClickListener(OnClickListener listener) {
        findViewById(R.id.tv_home_login_tip_login).setOnClickListener(listener);
    }
}
