/*
 * Builds a top-positioned toast from a custom layout with the given text and duration; the factory
 * returns a plain Toast, not an instance of this class.
 */
package com.veltadex.shoppingguide.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.util.screen.ScreenUtil;

public class ArrivalToast extends Toast {


    public ArrivalToast(Context context) {
        super(context);
    }

    public static Toast createArrivalToast(Context context, CharSequence msg, int duration) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.layout_toast_news_arrival, null);
        ((TextView)contentView.findViewById(R.id.tv_toast_arrival)).setText(msg);
        toast.setView(contentView);
        toast.setDuration(duration);
        // The vertical offset is the status bar height plus the pixel value of 75 dp, which places
        // the toast that far below the top edge.
        toast.setGravity(Gravity.TOP, 0, ScreenUtil.getStatusBarHeight() + ScreenUtil.dpToPx(75.0));
        return toast;
    }

}
