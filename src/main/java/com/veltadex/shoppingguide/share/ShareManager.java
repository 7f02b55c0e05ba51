package com.veltadex.shoppingguide.share;

import android.content.Context;

import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParams;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server what a page shares and hands it to the caller, who opens the share sheet.
 */
public class ShareManager {

    /**
     * What is shared: a page of the app, unless a caller names another source.
     */
    public static String shareSourceType = "page";
    public static String shareSourceId = "";

    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param shareType the share form the server answers for ("4": link with text and picture)
     * @param pageKey   the page that shares, e.g. "BrandColumn"
     */
    public void loadShareContent(Context context, String sourceType, String sourceId, String shareType, String pageKey,
                                 OnShareContentListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "share/content");
        map.put("source_type", sourceType);
        map.put("source_id", sourceId);
        map.put("share_type", shareType);
        map.put("page", pageKey);
        ApiHelper.INSTANCE.getShareContent(RequestParams.build(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> listener.onShareContent(result.getData()), throwable -> {
                });
    }

    public interface OnShareContentListener {
        void onShareContent(ShareContentBean shareContent);
    }
}
