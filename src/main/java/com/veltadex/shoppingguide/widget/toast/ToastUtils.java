package com.veltadex.shoppingguide.widget.toast;

import android.widget.Toast;

/**
 * Static front for the shared ToastManager. Every call needs ToastManager.init to have run first,
 * because the manager's toast and text view start out null.
 */
public class ToastUtils {

    private ToastUtils() {
        // Empty private constructor, don't allow to create ToastUtils instance.
    }

    /**
     * 显示Toast，显示时长短
     *
     * @param message 消息内容
     */
    public static void showShort(String message) {
        ToastManager.getInstance().show(message, Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast，显示时长较长
     *
     * @param message 消息内容
     */
    public static void showLong(String message) {
        ToastManager.getInstance().show(message, Toast.LENGTH_LONG);
    }

    /**
     * 显示Toast，显示时长可自定义
     *
     * @param message  消息内容
     * @param duration 显示时长。
     */
    public static void show(String message, int duration) {
        // The duration goes to Toast.setDuration unchanged, with no range check here.
        ToastManager.getInstance().show(message, duration);
    }

    /**
     * 显示Toast,显示时长短
     *
     * @param resId 消息资源id
     */
    public static void showShort(int resId) {
        ToastManager.getInstance().show(resId, Toast.LENGTH_SHORT);
    }


    /**
     * 显示Toast，显示时长较长
     *
     * @param resId 消息资源id
     */
    public static void showLong(int resId) {
        ToastManager.getInstance().show(resId, Toast.LENGTH_LONG);
    }

    /**
     * 显示Toast，显示时长可自定义
     *
     * @param resId    消息资源id
     * @param duration 显示时长。
     */
    public static void show(int resId, int duration) {
        ToastManager.getInstance().show(resId, duration);
    }


    /**
     * 取消显示
     */
    public static void cancel() {
        ToastManager.getInstance().cancel();
    }

}
