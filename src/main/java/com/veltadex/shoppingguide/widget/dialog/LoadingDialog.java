/*
 * Wraps a platform dialog that shows a round progress bar and a message, built through the static
 * create factory, which sets the layout, centers the window and binds both views. The most
 * recently created dialog stays in a static field until it is dismissed. setProgress and
 * setMessage write into the views bound at creation. An optional key listener turns two quick back
 * presses into finishing a given activity.
 */
package com.veltadex.shoppingguide.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.widget.RoundProgressBarWidthNumber;

public class LoadingDialog extends Dialog {

    /**
     * Most recently created dialog. Each create call replaces it; dismissing it clears it.
     */
    private static LoadingDialog instance = null;
    private RoundProgressBarWidthNumber progressBar;
    private TextView messageView;
    private long lastBackPressTime;


    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Views are looked up only after setContentView, because findViewById searches the content
     * just set; a second call replaces the static reference without dismissing the earlier dialog.
     */
    public static LoadingDialog create(Context context) {
        instance = new LoadingDialog(context, R.style.CustomProgressDialog);
        instance.setContentView(R.layout.layout_wg_dialog_custom_round_bar);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        instance.bindProgressBar();
        instance.bindMessageView();
        return instance;
    }

    /**
     * Two back key presses within 2000 ms while the dialog shows finish the activity. Presses 1500
     * ms apart finish it; presses 2500 ms apart only restart the window. Only the key-up of each
     * press counts.
     */
    public void enableDoubleBackExit(final Activity activity) {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // lastBackPressTime starts at 0, so the first press always falls outside the
                // window and only records the time; returning false leaves the key to the dialog's
                // own handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShowing()) {
                    if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
                        activity.finish();
                        return true;
                    } else {
                        lastBackPressTime = System.currentTimeMillis();
                        return false;
                    }
                }
                return false;
            }
        });
    }

    /**
     * The check is on the static field, not on this dialog, so rebinding runs whenever some
     * created dialog is still current.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Views are looked up again on every focus change; create has bound them first.
        if (instance != null) {
            bindProgressBar();
            bindMessageView();
        }
    }

    /**
     * 取消显示
     */
    @Override
    public void cancel() {
        // Dismissal goes through the override below, so the static field is cleared before the
        // platform cancel runs.
        dismiss();
        super.cancel();
    }

    @Override
    public void dismiss() {
        // Any exception from the platform dismiss is swallowed, so the static field is still
        // cleared; it is cleared only when it points at this dialog, so dismissing an older dialog
        // leaves a newer one referenced.
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
        if (instance == this) {
            instance = null;
        }
    }

    private void bindProgressBar() {
        progressBar = (RoundProgressBarWidthNumber) findViewById(R.id.progress_dialog_progress);
    }

    /**
     * Needs the views bound by create; each call makes the bar visible and passes percent through
     * unchanged.
     */
    public void setProgress(int percent) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(percent);
    }

    private void bindMessageView() {
        messageView = (TextView) findViewById(R.id.progress_dialog_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }


}
