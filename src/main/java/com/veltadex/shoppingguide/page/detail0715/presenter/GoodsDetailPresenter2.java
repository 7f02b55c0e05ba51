/*
 * Sends the goods detail's side requests, each on its own route and each with one identifying key.
 * params puts the route under "r" and the key, then passes the map through RequestParams.build
 * with the context. request subscribes on the io scheduler and delivers on the main thread. It
 * hands the reply's data to the given callback only while a view is attached, and errors go to
 * showError. The class keeps no state apart from the view, so the requests can be made in any
 * order.
 */
package com.veltadex.shoppingguide.page.detail0715.presenter;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParams;
import com.veltadex.shoppingguide.page.detail0715.contract.GoodsDetailContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The goods detail's requests beside the detail itself: comment intro, shop, detail pictures,
 * recommendations and who else bought it.
 */
public class GoodsDetailPresenter2 extends BasePresenter<GoodsDetailContract.Callback> {

    public void requestCommentIntro(Context context, String goodsId) {
        request(ApiHelper.INSTANCE.getCommentIntro(params(context, "goods/comment-intro", "goods_id", goodsId)),
                data -> view.showComments(data));
    }

    /**
     * The view receives only the Shop inside the reply, not the whole reply.
     */
    public void requestShopInfo(Context context, String goodsId) {
        request(ApiHelper.INSTANCE.getShopInfo(params(context, "goods/shop-info", "goods_id", goodsId)),
                data -> view.showShopInfo(data.getShop()));
    }

    public void requestDetailPics(Context context, String goodsId) {
        request(ApiHelper.INSTANCE.getDetailPics(params(context, "goods/detail-pics", "goods_id", goodsId)),
                data -> view.showPics(data));
    }

    public void requestRecommend(Context context, String id, String goodsId, String origin) {
        // The route and goods_id come from params; id and origin are added afterwards to the map
        // that RequestParams.build returned.
        Map<String, String> map = params(context, "goods/recommend-hot", "goods_id", goodsId);
        map.put("id", id);
        map.put("origin", origin);
        request(ApiHelper.INSTANCE.getRecommendHot(map), data -> view.showRecommend(data));
    }

    public void requestOthersBuy(Context context, String id) {
        request(ApiHelper.INSTANCE.getOthersBuy(params(context, "goods/others-buy", "id", id)),
                data -> view.showOthersBuy(data));
    }

    /**
     * This is package-visible and static so that GoodsDetailPresenter builds its request map the
     * same way.
     */
    static Map<String, String> params(Context context, String route, String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("r", route);
        map.put(key, value);
        return RequestParams.build(map, context);
    }

    private <T> void request(Observable<BaseResult<T>> observable, Consumer<T> onData) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Both callbacks dereference view, so they do nothing once it is detached.
                    if (view != null) {
                        onData.accept(result.getData());
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(throwable);
                    }
                });
    }
}
