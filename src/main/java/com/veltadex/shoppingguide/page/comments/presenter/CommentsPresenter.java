/*
 * Sends a goods' entry request on the io scheduler and delivers the data or the error to the view
 * on the main thread. QuestionPresenter reuses load with its own route.
 */
package com.veltadex.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParams;
import com.veltadex.shoppingguide.page.comments.contract.CommentsContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the comments of one goods.
 */
public class CommentsPresenter extends BasePresenter<CommentsContract.CommentsView> {

    public void loadComments(Context context, String tbId) {
        load(context, "goods/comment-list", tbId);
    }

    /**
     * Asks the route for the goods' entries and hands them to the view.
     */
    protected void load(Context context, String route, String tbId) {
        Map<String, String> map = new HashMap<>();
        // The route is sent under key "r" and the goods id under "goods_id".
        map.put("r", route);
        map.put("goods_id", tbId);
        ApiHelper.INSTANCE.getCommentList(RequestParams.build(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The view may have been detached before the reply arrives; in that case the
                    // result is dropped instead of delivered.
                    if (view != null) {
                        view.showComments(result.getData());
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(throwable);
                    }
                });
    }
}
