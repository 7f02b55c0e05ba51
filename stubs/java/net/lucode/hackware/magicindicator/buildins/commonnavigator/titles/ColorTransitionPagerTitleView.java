/*
 * Stand-in for the MagicIndicator library (not served by any registry): a text tab; it switches
 * colour without the gradual transition.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
