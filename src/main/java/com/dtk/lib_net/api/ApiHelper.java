/*
 * Declares the server routes as a Retrofit interface whose single shared INSTANCE turns each
 * method call into an HTTP GET. The query map passed in selects the route and its arguments;
 * RequestParams.build produces such maps from the caller's map, adding app_id. Gson parses each
 * JSON reply into the method's declared type, and callers receive it as an RxJava Observable,
 * which sends its request only when subscribed.
 */
package com.dtk.lib_net.api;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.entity.PointSignNotifyData;
import com.dtk.lib_base.entity.ResponseSignIn;
import com.dtk.lib_base.entity.ResponseSignInfo;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.veltadex.shoppingguide.model.RushBuyRoundBean;
import com.veltadex.shoppingguide.page.brand.bean.BrandColumnBean;
import com.veltadex.shoppingguide.page.detail.bean.DetailPicBean;
import com.veltadex.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.veltadex.shoppingguide.page.detail.bean.RecommendHotBean;
import com.veltadex.shoppingguide.page.index.home.bean.HomeConfigBean;
import com.veltadex.shoppingguide.page.index.home.bean.MGoodsData;
import com.veltadex.shoppingguide.page.index.home.bean.MGoodsListData;
import com.veltadex.shoppingguide.page.index.nine.bean.NinePageBean;
import com.veltadex.shoppingguide.page.index.personal.bean.PersonalCenterBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The server's routes. Each request is a GET of "api" whose query carries the route key "r" and
 * its parameters; the sign reminder has an endpoint of its own.
 */
public interface ApiHelper {

    /**
     * The one server setting: the stand-in server in stubs/server listens here.
     */
    String BASE_URL = "http://127.0.0.1:8720/";

    /**
     * Built once, when the interface is first used, and shared by all callers; the Gson converter
     * maps reply JSON to the declared types, and the RxJava2 adapter lets methods return
     * Observable.
     */
    ApiHelper INSTANCE = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiHelper.class);

    /**
     * Every route except the sign reminder resolves to the same relative path against BASE_URL, so
     * only the query decides which route the server runs; a wrong map reaches the wrong route with
     * no error from Retrofit.
     */
    @GET("api")
    Observable<BaseResult<MGoodsListData>> getGoodsList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<HomeConfigBean>> getHomeConfig(@QueryMap Map<String, String> params);

    /**
     * Here and in signIn the reply type is a BaseResult subclass, not BaseResult<...>, so the
     * payload is read through getData as a SignInfo.
     */
    @GET("api")
    Observable<ResponseSignInfo> getSignDetail(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ResponseSignIn> signIn(@QueryMap Map<String, String> params);

    /**
     * Relative path added to BASE_URL, unlike the shared "api" path of the others.
     */
    @GET("api/sign-notify")
    Observable<BaseResult<PointSignNotifyData>> getPointSignNotify(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<SnapUpListItemEntityPhp>> getSnapUpList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<NinePageBean>> getNinePage(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<PersonalCenterBean>> getPersonalCenter(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<BrandColumnBean>> getBrandColumn(@QueryMap Map<String, String> params);

    /**
     * The payload is a JSON array, so data parses into a list; the same holds for detail pictures,
     * others-bought lines and recommendations.
     */
    @GET("api")
    Observable<BaseResult<List<RushBuyRoundBean>>> getHalfPriceRounds(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<ShareContentBean>> getShareContent(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<GoodsDetailNewBean>> getGoodsDetail(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<CommentIntroResponse>> getCommentIntro(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<ShopInfoResponse>> getShopInfo(@QueryMap Map<String, String> params);

    /**
     * Each picture of the goods detail arrives as one list element.
     */
    @GET("api")
    Observable<BaseResult<List<DetailPicBean>>> getDetailPics(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<RecommendHotBean>> getRecommendHot(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<List<DetailOthersBuyBean>>> getOthersBuy(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<List<MGoodsData>>> getRecommendList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<BaseResult<GoodsDCommentsResponse>> getCommentList(@QueryMap Map<String, String> params);

    /**
     * Data parses into ThingsCategoryBean, the parent categories with their children.
     */
    @GET("api")
    Observable<BaseResult<ThingsCategoryBean>> getThingsCategories(@QueryMap Map<String, String> params);
}
