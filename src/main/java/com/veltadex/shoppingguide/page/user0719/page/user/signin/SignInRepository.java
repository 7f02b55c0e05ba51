/*
 * Supplies the sign-in screen's network calls. Each method builds a small string parameter map,
 * turns it into request parameters with RequestParams.build and a Context, and hands it to the
 * matching ApiHelper.INSTANCE call. Every returned Observable subscribes on the RxJava io
 * scheduler and delivers on the Android main thread, so observers can update views without
 * switching threads themselves.
 */
package com.veltadex.shoppingguide.page.user0719.page.user.signin;

import android.content.Context;

import com.veltadex.shoppingguide.page.user0719.page.user.contract.SignInContract;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.PointSignNotifyData;
import com.dtk.lib_base.entity.ResponseSignIn;
import com.dtk.lib_base.entity.ResponseSignInfo;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SignInRepository implements SignInContract.SignInDataSource {

    @Override
    public Observable<ResponseSignInfo> getSignDetail(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "sign/sign-detail");

        // Unlike the other calls here, the parameters are built from the application context
        // rather than from the context passed in.
        return ApiHelper.INSTANCE.getSignDetail(RequestParams.build(map, context.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseSignIn> sign(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "sign/sign");

        return ApiHelper.INSTANCE.signIn(RequestParams.build(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<PointSignNotifyData>> getPointSignNotify(Context context, int type) {
        Map<String, String> map = new HashMap<>();
        // The int becomes its decimal string by concatenation, so type 2 is sent as "2". No "r"
        // entry is added for this call.
        map.put("type", "" + type);

        return ApiHelper.INSTANCE.getPointSignNotify(RequestParams.build(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<SnapUpListItemEntityPhp>> getRushingRanking(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "home/rushing-ranking");
        // Both entries go into one map, so the request carries "r" and "cid" together and is sent
        // through getSnapUpList.
        map.put("cid", "-2");

        return ApiHelper.INSTANCE.getSnapUpList(RequestParams.build(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
