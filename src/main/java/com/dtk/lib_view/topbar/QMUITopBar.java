/*
 * Builds a page's top bar in code. The constructor adds a centred title label that setTitle
 * rewrites, and addLeftBackImageButton adds a left-aligned back label and returns it so that the
 * caller can attach a click listener. Each call to addLeftBackImageButton adds another label.
 */
package com.dtk.lib_view.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A page's top bar: its title in the middle and a back button at the left.
 */
public class QMUITopBar extends RelativeLayout {

    /**
     * Created once in the constructor; setTitle only changes its text.
     */
    private final TextView titleView;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        // With no unit given, 17 is in scaled pixels.
        titleView.setTextSize(17);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(titleView, params);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public View addLeftBackImageButton() {
        TextView back = new TextView(getContext());
        back.setText("返回");
        back.setGravity(Gravity.CENTER);
        // Converts 12 dp to whole pixels, for example density 3.0 gives 36 and density 1.5 gives
        // 18; the int cast truncates any fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        back.setPadding(padding, 0, padding, 0);
        // The full bar height, together with centre gravity, puts the text in the middle
        // vertically.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_LEFT);
        addView(back, params);
        return back;
    }
}
