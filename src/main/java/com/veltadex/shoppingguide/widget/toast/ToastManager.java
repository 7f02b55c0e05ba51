/*
 * Keeps one process-wide toast with a custom layout, created lazily by the holder class on the
 * first getInstance call. init must run before show or cancel, because it creates the toast and
 * binds the text view. Each show reuses that toast and replaces its text and duration.
 */
package com.veltadex.shoppingguide.widget.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1304594.R;

public class ToastManager {

    private TextView messageView;
    private Toast toast;

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_toast_custom, null);
        messageView = (TextView) contentView.findViewById(R.id.tv_toast_custom);
        toast = new Toast(context);
        toast.setView(contentView);
    }

    public void show(CharSequence msg, int duration) {
        // Null or empty text shows nothing; the resource overload below has no such check.
        if (!TextUtils.isEmpty(msg)) {
            messageView.setText(msg);
            toast.setDuration(duration);
            toast.show();
        }
    }

    public void show(int msgRes, int duration) {
        messageView.setText(msgRes);
        toast.setDuration(duration);
        toast.show();
    }


    public void cancel() {
        toast.cancel();
    }


    private static class InstanceHolder {
        private static final ToastManager instance = new ToastManager();
    }

}
