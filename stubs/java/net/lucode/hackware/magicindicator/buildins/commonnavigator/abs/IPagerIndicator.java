/*
 * Stand-in for the MagicIndicator library (not served by any registry): the mark under the selected
 * tab of a CommonNavigator; it gets the selected tab's view.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    void onTitleSelected(View title);
}
