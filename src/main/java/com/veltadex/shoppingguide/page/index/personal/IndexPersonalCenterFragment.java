/*
 * Shows the personal center screen. A base-class hook inflates the layout and sizes two top
 * background views to the screen height, and ButterKnife then fills the widget fields. initData
 * wires the settings click, starts the presenter and links scroll position to toolbar
 * transparency. The fragment implements PersonalCenterView by returning those bound widgets, so
 * the presenter created in initPresenter reaches the screen through these getters. The presenter
 * is refreshed whenever the fragment becomes visible and on every resume.
 */
package com.veltadex.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.page.index.personal.presenter.IndexPersonalCenterPresenter;
import com.veltadex.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.veltadex.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.veltadex.shoppingguide.util.ToolbarAlphaUtil;
import com.veltadex.shoppingguide.util.screen.ScreenUtil;
import com.veltadex.shoppingguide.widget.MyGridView;
import com.veltadex.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 会员中心
 */
public class IndexPersonalCenterFragment extends BaseChildFragment implements View
                .OnClickListener, PersonalCenterView {
    /**
     * Assigned only in initPresenter. initData calls init on it without a null check, so
     * initPresenter must run first, while onVisible and onResume tolerate it being null.
     */
    private PersonalCenterPresenter presenter;


    /**
     * The tag travels in the argument bundle under the key "tag", so it survives the framework
     * recreating the fragment; no shown code reads it back.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigns the inherited rootView field rather than a local. Because attachToRoot is false, the
     * container only supplies layout parameters and the caller attaches the view.
     */
    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle
                    savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container,
                false);

        // Both top views are found with findViewById rather than through ButterKnife, so they are
        // available here even before the binder runs.
        int screenHeight = ScreenUtil.getScreenHeight();
        topBase = rootView.findViewById(R.id.index_personal_top_base);
        topBaseAlt = rootView.findViewById(R.id.index_personal_top_base1);
        setTopBaseHeight(screenHeight);
    }

    /**
     * A single LayoutParams object is shared by both views. Width stays MATCH_PARENT and height is
     * replaced by the raw pixel value; for example, a screen height of 1920 gives both views a
     * height of 1920 whatever the container's size.
     */
    private void setTopBaseHeight(int screenHeight) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = screenHeight;

        topBase.setLayoutParams(params);
        topBaseAlt.setLayoutParams(params);
    }

    /**
     * Uses a bound field and the presenter, so it depends on ButterKnife binding and initPresenter
     * having already run.
     */
    @Override
    protected void initData() {
        // Only this view gets the fragment as its click listener, which is why onClick handles a
        // single id.
        linear_personal_to_setting.setOnClickListener(this);


        presenter.init();

        setupScrollListener();

        // isPrepared is set just before lazyLoad, so its guard can pass on this call if the
        // fragment is already visible to the user.
        isPrepared = true;
        lazyLoad();
    }


    /**
     * Only the vertical offsets drive the alpha update; the horizontal l and oldl are ignored.
     */
    private void setupScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView
                .OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int
                    oldt) {
                // The same new and old offsets go to both the full-height top background and the
                // title bar, so the two change together. For example, a scroll from 0 to 120
                // passes t=120 and oldt=0 to both calls.
                ToolbarAlphaUtil.updateAlpha(getContext(), t, oldt, topBase);
                ToolbarAlphaUtil.updateAlpha(getContext(), t, oldt, linear_personal_title_base);
            }
        });

    }

    /**
     * Returns false only for the back key and true for every other key code. Under the usual
     * Android convention that true means handled, back passes through and every other key is
     * consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes this fragment as the PersonalCenterView the presenter will query.
     */
    @Override
    public void initPresenter() {
        presenter = new IndexPersonalCenterPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Refreshing both here and in onResume reloads data on visibility changes as well as on each
     * resume. The null check covers a call that arrives before initPresenter.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void initListener() {

    }

    /**
     * Acts only when the fragment is both visible and prepared. isPrepared is set in initData, so
     * calls before that do nothing.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                isVisibleToUser = true;
            } catch (Exception e) {
            }
        }
    }

    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    View topBase;
    View topBaseAlt;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;

    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;

    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tv_personal_module_point_info_estimate_last_month;

    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;

    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;

    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;

    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;

    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;

    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;

    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
                    savedInstanceState) {
        // This local shadows the inherited rootView field that initView assigns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // ButterKnife.unbind nulls the bound fields after the base teardown, so the getters below
        // return null from here until the view is created again.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Any other id falls through to default and is ignored, which matters only if more views are
     * given this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openUserSettings();
                break;
            default:
                break;
        }
    }

    /**
     * The activity returned by getActivity() serves both as the Intent's context and as the object that
     * starts the settings screen.
     */
    private void openUserSettings() {
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Returns the inherited mActivity field, not getActivity().
     */
    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Each getter hands over the raw bound widget. All of these getters return null outside the
     * span between onCreateView binding and onDestroyView unbinding.
     */
    @Override
    public NotifyingScrollView getScrollView() {
        return scrollPersonal;
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterText() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemindText() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointInfoRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getPointInfoNumText() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getPointInfoWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointInfoStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateLastMonthText() {
        return tv_personal_module_point_info_estimate_last_month;
    }


    @Override
    public TextView getEstimateThisMonthText() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getConfigActBase() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getConfigActImage() {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getSkeletonRoot() {
        return skeleton_root;
    }

    @Override
    public LinearLayout getTkToolsBase() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityBase() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsBase() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }
}
