/*
 * Stand-in for the MagicIndicator library (not served by any registry): what a MagicIndicator
 * shows and tells of page changes.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
