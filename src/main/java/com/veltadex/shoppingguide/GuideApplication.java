package com.veltadex.shoppingguide;

import android.app.Application;

import com.veltadex.shoppingguide.widget.toast.ToastManager;

/**
 * App-wide set-up that the pages and widgets expect before they run.
 */
public class GuideApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastManager.getInstance().init(this);
    }
}
