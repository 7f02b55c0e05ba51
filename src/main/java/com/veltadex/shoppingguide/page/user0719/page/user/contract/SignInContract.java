/*
 * Data calls of the sign-in page, each an Observable of a server response.
 */
package com.veltadex.shoppingguide.page.user0719.page.user.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.PointSignNotifyData;
import com.dtk.lib_base.entity.ResponseSignIn;
import com.dtk.lib_base.entity.ResponseSignInfo;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;

import io.reactivex.Observable;

/**
 * The sign-in page's data.
 */
public interface SignInContract {

    interface SignInDataSource {

        Observable<ResponseSignInfo> getSignDetail(Context context);

        /**
         * Its data has the same shape as getSignDetail's, since the page shows both through one
         * method.
         */
        Observable<ResponseSignIn> sign(Context context);

        /**
         * @param type 1 turns the daily sign reminder on, 0 off
         */
        Observable<BaseResult<PointSignNotifyData>> getPointSignNotify(Context context, int type);

        Observable<BaseResult<SnapUpListItemEntityPhp>> getRushingRanking(Context context);
    }
}
