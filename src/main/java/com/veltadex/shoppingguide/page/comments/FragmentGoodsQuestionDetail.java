/*
 * Fragment for a product question detail page, hosted only by GoodsDetailsCommentsActivity. It
 * provides the layout and a plain BasePresenter, keeps a reference to the host between onAttach
 * and onDetach, and puts tbID into its arguments when built through newInstance. initView sets up
 * no views and sends no requests.
 */
package com.veltadex.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;

public class FragmentGoodsQuestionDetail extends BaseMvpFragment {


    /**
     * Argument key under which newInstance stores tbID.
     */
    public static String keyTBID = "tbID";
    private GoodsDetailsCommentsActivity activity;

    public static FragmentGoodsQuestionDetail newInstance(String tbID) {
        FragmentGoodsQuestionDetail fragmentGoodsQuestionDetail = new FragmentGoodsQuestionDetail();
        Bundle bundle = new Bundle();
        bundle.putString(keyTBID, tbID);
        fragmentGoodsQuestionDetail.setArguments(bundle);
        return fragmentGoodsQuestionDetail;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_qe_details;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a GoodsDetailsCommentsActivity.
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Uses the base presenter directly, because this fragment loads no data of its own.
        return new BasePresenter<>();
    }

    @Override
    protected void initView(View view) {


    }
}
