package com.dtk.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng platform share (not rebuilt): hands the text and link to the system
 * share sheet and tells the listener it has started and gone through.
 */
public class SocialShareUtil {

    private static final SocialShareUtil INSTANCE = new SocialShareUtil();

    public static SocialShareUtil getInstance() {
        return INSTANCE;
    }

    public void shareWeb(Activity activity, SHARE_MEDIA media, String url, String title, String desc, Bitmap thumb,
                         UMShareListener listener) {
        listener.onStart(media);
        share(activity, title + "\n" + desc + "\n" + url);
        listener.onResult(media);
    }

    public void shareTextWithImage(Activity activity, String text, String imageUrl) {
        share(activity, text + "\n" + imageUrl);
    }

    private void share(Activity activity, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
