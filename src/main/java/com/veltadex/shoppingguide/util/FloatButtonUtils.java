package com.veltadex.shoppingguide.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The float block of the goods lists: "current/total" while the list scrolls, a to-top button
 * when it rests.
 */
public class FloatButtonUtils {

    /**
     * Shows the counter while the list scrolls and the to-top button once it is idle.
     */
    public static void toggleFloatButton(int scrollState, LinearLayout numLayout, LinearLayout toTopLayout) {
        boolean scrolling = scrollState != RecyclerView.SCROLL_STATE_IDLE;
        numLayout.setVisibility(scrolling ? View.VISIBLE : View.GONE);
        toTopLayout.setVisibility(scrolling ? View.GONE : View.VISIBLE);
    }

    /**
     * position is the last visible item; the block shows once it is past minPosition and the list
     * has left its top, with position + 1 of total, and its to-top button scrolls the list back
     * to the first item.
     */
    public static void updateFloatButton(int position, String minPosition, int total, RelativeLayout floatLayout,
                                         TextView currentView, TextView totalView, LinearLayout toTopLayout,
                                         RecyclerView recyclerView) {
        boolean shown = position > Integer.parseInt(minPosition) && recyclerView.canScrollVertically(-1);
        floatLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        currentView.setText(String.valueOf(position + 1));
        totalView.setText(String.valueOf(total));
        toTopLayout.setOnClickListener(v -> recyclerView.scrollToPosition(0));
    }
}
