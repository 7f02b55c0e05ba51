/*
 * Loads recommended goods from the "goods/recommend-list" route one page at a time. The first page
 * goes to the view's showPics and each later page goes to showOthersBuy. loadRecommendGoods resets
 * the page counter to 1, and loadMoreRecommendGoods advances it, so the two share that counter.
 * The request map comes from GoodsDetailPresenter2.params. Replies are handled on the main thread
 * and are dropped once the view is gone.
 */
package com.veltadex.shoppingguide.page.detail0715.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.ApiHelper;
import com.veltadex.shoppingguide.page.detail0715.contract.GoodsDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The no-data page's recommended goods, page by page.
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.View2> {

    /**
     * Page number sent with the next request. It is 0 until loadRecommendGoods sets it to 1, so a
     * first loadMoreRecommendGoods call would also request page 1.
     */
    private int page;

    public void loadRecommendGoods(Context context) {
        page = 1;
        load(context, true);
    }

    public void loadMoreRecommendGoods(Context context) {
        page++;
        load(context, false);
    }

    /**
     * The first flag, not the page number, decides which view method gets the data, so a reload
     * after page 3 again reaches showPics.
     */
    private void load(Context context, boolean first) {
        ApiHelper.INSTANCE.getRecommendList(GoodsDetailPresenter2.params(context, "goods/recommend-list", "page", "" + page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The reply can arrive after the view has detached, and then it is ignored.
                    if (view == null) {
                        return;
                    }
                    if (first) {
                        view.showPics(result.getData());
                    } else {
                        view.showOthersBuy(result.getData());
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(throwable);
                    }
                });
    }
}
