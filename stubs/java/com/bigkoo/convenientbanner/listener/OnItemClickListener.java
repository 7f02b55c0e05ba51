/*
 * Stand-in for the ConvenientBanner library's item listener (not served by any registry): the
 * callback of a tap on a banner page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
