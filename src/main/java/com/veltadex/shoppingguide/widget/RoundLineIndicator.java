package com.veltadex.shoppingguide.widget;

import android.content.Context;

import com.dataoke.shoppingguide.app1304594.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The app's tab line: a rounded line in the app's main colour.
 */
public class RoundLineIndicator extends LinePagerIndicator {

    public RoundLineIndicator(Context context) {
        super(context);
        setColors(context.getResources().getColor(R.color.color_main));
    }
}
