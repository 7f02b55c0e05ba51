package com.veltadex.shoppingguide;

import android.app.Application;
import android.content.Context;

import com.veltadex.shoppingguide.base.AppManager;
import com.veltadex.shoppingguide.widget.toast.ToastManager;

/**
 * App-wide set-up that the pages and widgets expect before they run.
 */
public class GuideApplication extends Application {

    private static Context context;

    /**
     * The application context, for static helpers that have none passed in.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ToastManager.getInstance().init(this);
        registerActivityLifecycleCallbacks(AppManager.getInstance());
    }
}
