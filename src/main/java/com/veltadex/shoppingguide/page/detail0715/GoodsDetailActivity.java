/*
 * In onCreate it reads the goods from the intent, asks the server for its detail on an IO thread
 * and, back on the main thread, puts either GoodsDetailsTbFragment or the no-data fragment into
 * frame_goods_detail. The reply is kept in detail, which fragments read through getGoodsDetail and
 * which handleButtonClick uses for the buy link; both see null until a reply with data arrives.
 * Back first gives the detail fragment a chance to close its comments.
 */
package com.veltadex.shoppingguide.page.detail0715;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParams;
import com.veltadex.shoppingguide.model.IntentGoodsDetailBean;
import com.veltadex.shoppingguide.page.detail.bean.GoodsDetailNewBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A goods' detail page, for the goods that the extra "intentBean" names: the detail when the
 * server has it, else the no-data page with recommended goods.
 */
public class GoodsDetailActivity extends AppCompatActivity {

    private GoodsDetailNewBean detail;
    private GoodsDetailsTbFragment detailFragment;
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // The detail and no-data pages pad their own title bars by the status bar's height.
        StatusBarUtil.setTranslucent(this, null, false);
        // The extra has to be present: if it is missing, bean is null and getId throws.
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) getIntent().getSerializableExtra("intentBean");
        Map<String, String> map = new HashMap<>();
        map.put("r", "goods/detail");
        map.put("id", bean.getId());
        map.put("origin", bean.getOrigin());
        // The subscription is kept so that onDestroy can dispose it and drop a reply that arrives
        // after the activity is gone.
        request = ApiHelper.INSTANCE.getGoodsDetail(RequestParams.build(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A reply without data and a failed request both end on the no-data page;
                    // detailFragment is set only in the branch with data, so back handling reaches
                    // the comments only on the detail page.
                    detail = result.getData();
                    if (detail == null) {
                        show(GoodsDetailsNoDataFragment.newInstance());
                    } else {
                        detailFragment = GoodsDetailsTbFragment.newInstance(bean, detail);
                        show(detailFragment);
                    }
                }, throwable -> show(GoodsDetailsNoDataFragment.newInstance()));
    }

    private void show(Fragment page) {
        // commitAllowingStateLoss lets the swap run even if the reply arrives after the state was
        // saved, accepting that the swap may be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_goods_detail, page).commitAllowingStateLoss();
    }

    public GoodsDetailNewBean getGoodsDetail() {
        return detail;
    }

    /**
     * "btn_click_coupon_buy" opens the goods' coupon and buy link.
     */
    public void handleButtonClick(String button) {
        // Before the reply, or when it had no data, detail is null and the click does nothing.
        if ("btn_click_coupon_buy".equals(button) && detail != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(detail.getUrl())));
        }
    }

    @Override
    public void onBackPressed() {
        // A true result from closeComments consumes the press; false falls through to the default
        // back action.
        if (detailFragment != null && detailFragment.closeComments()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // request is always assigned in onCreate, so it is not null here.
        request.dispose();
        super.onDestroy();
    }
}
