/*
 * Once registered as lifecycle callbacks, it tracks every activity from onActivityCreated until
 * onActivityDestroyed. The list therefore holds the activities that are alive, in creation order,
 * and finishAllActivity asks each of them to close.
 */
package com.veltadex.shoppingguide.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities, so that all of them can be closed at once.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static final AppManager INSTANCE = new AppManager();
    /**
     * Holds strong references until each activity's destroy callback removes it.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * finish only schedules destruction, so the list is not changed inside the loop; entries leave
     * later through onActivityDestroyed.
     */
    public void finishAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Matches by equality; an activity that is not listed leaves the list unchanged.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
