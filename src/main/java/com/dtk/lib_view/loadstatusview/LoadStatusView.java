/*
 * Overlays a page with a progress spinner or a status text; showLoading, showError and showEmpty
 * all go through show, which makes the overlay visible and sets which child shows, the text and
 * the click action, while showContent hides the overlay.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers the content of a page while it loads, fails or has no data, and hides for the content.
 * A click on the error state runs the retry listener.
 */
public class LoadStatusView extends FrameLayout {

    private final ProgressBar progressBar;
    private final TextView statusText;
    private OnClickListener retryClickListener;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable makes the overlay take every touch, so the content beneath cannot be
        // tapped while it is shown.
        setClickable(true);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        statusText = new TextView(context);
        statusText.setGravity(Gravity.CENTER);
        addView(statusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Read only when showError runs, so set it before the error state is shown; a later change is
     * not applied to an error already displayed.
     */
    public void setRetryClickListener(OnClickListener listener) {
        retryClickListener = listener;
    }

    public void showLoading() {
        show(true, null, null);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    /**
     * The error text asks the user to tap to retry, and the retry listener becomes the overlay's
     * click action.
     */
    public void showError() {
        show(false, "加载失败，点击重试", retryClickListener);
    }

    /**
     * Shows a no-data text and clears the click action, so a tap on it does nothing.
     */
    public void showEmpty() {
        show(false, "暂无数据", null);
    }

    private void show(boolean loading, String text, OnClickListener listener) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        statusText.setVisibility(loading ? GONE : VISIBLE);
        statusText.setText(text);
        // A null listener removes the previous action, such as a retry left over from an error
        // state.
        setOnClickListener(listener);
        // Set again after setOnClickListener, so the overlay keeps taking touches when the
        // listener is null.
        setClickable(true);
    }
}
