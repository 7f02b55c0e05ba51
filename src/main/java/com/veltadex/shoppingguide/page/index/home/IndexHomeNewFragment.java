/*
 * Runs the home screen as a child fragment. It inflates the home layout and gathers its header,
 * tab strip, view pager, category popup and floating-button views. The IndexHomeView getters hand
 * these views to an IndexHomePresenter, which does the data loading, page setup and periodic
 * refresh. initView stores some views in static fields that other classes read through static
 * getters. onCreateView binds the annotated fields and registers for EventBus login events, and
 * initData wires click handlers and starts the presenter. Most user actions first close the
 * category popup through setCategoryPopShown(false), which keeps popState and isCategoryPopOpen in
 * step with the popup.
 */
package com.veltadex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.account.LoginStateManager;
import com.veltadex.shoppingguide.cache.user.UserTagStore;
import com.veltadex.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.veltadex.shoppingguide.page.personal.login.LoginActivity;
import com.veltadex.shoppingguide.page.personal.msg.MessageActivity;
import com.veltadex.shoppingguide.page.user0719.page.user.SignInNewActivity;
import com.veltadex.shoppingguide.util.screen.ScreenUtil;
import com.veltadex.shoppingguide.util.stat.track.PageTrackHelper;
import com.veltadex.shoppingguide.util.stat.track.event.StatEventHelper;
import com.veltadex.shoppingguide.util.stat.track.event.TrackEvent;
import com.veltadex.shoppingguide.widget.HackyViewPager;
import com.veltadex.shoppingguide.widget.HomeLoginTipView;
import com.veltadex.shoppingguide.widget.MyGridView;
import com.dtk.lib_base.config.AppConfigUtil;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    /**
     * Every initView call reassigns these static views, so the static getters below return views
     * from the most recently inflated instance. ButterKnife.unbind does not clear them.
     */
    private static LinearLayout strategyBase;

    public static View bannerBackground;
    public static View norBackground;
    public static View norBackground1;
    public static View norBackground2;

    public static LinearLayout pickFixationBase1;
    public static LinearLayout pickFixationBase2;
    public static LinearLayout pickFixationBase3;
    public static LinearLayout pickFixationBase4;

    public static LinearLayout floatBase;
    private static RelativeLayout floatBtnBase;
    private static LinearLayout floatBtnNumBase;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatToTopBase;

    private static View snapTopLine;
    private static View snapBottomLine;

    @Bind(R.id.index_home_new_top_base)
    LinearLayout indexHomeNewTopBase;
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;

    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;

    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;

    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;

    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;

    @Bind(R.id.index_home_view_pager)
    HackyViewPager indexHomeViewPager;

    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;

    @Bind(R.id.login_tip_view)
    HomeLoginTipView homeLoginTipView;

    private CustomTabLayout tabLayout;
    private HomeVisibilityListener visibilityListener;

    public static boolean isHomeActive = false;

    @Bind(R.id.linear_index_home_category_pick_remind)
    LinearLayout linearIndexHomeCategoryPickRemind;
    @Bind(R.id.img_index_home_category_pick_pic)
    ImageView imgIndexHomeDeploy;
    @Bind(R.id.index_home_category_pop_base)
    LinearLayout linearIndexHomePopBase;
    @Bind(R.id.index_home_grid_pop_category)
    MyGridView gidViewIndexHomePop;
    @Bind(R.id.index_home_v_pop_close)
    View viewIndexHomePopClose;//gidViewIndexHomePop背景点击区域

    private Animation animation;

    private int statusBarHeight;
    public static boolean isCategoryPopOpen = false;
    /**
     * Holds 0 while the category popup is closed and 1 while it is open. Only setCategoryPopShown
     * and initData write it, and the category button reads it to decide whether a tap opens or
     * closes the popup.
     */
    private int popState;
    private IndexHomePresenter presenter;

    static LinearLayout dragFloatView;

    public static View getBannerBackground() {
        return bannerBackground;
    }

    public static View getNorBackground() {
        return norBackground;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    //Factory
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatView() {
        return dragFloatView;
    }

    public static RelativeLayout getFloatBtnBase() {
        return floatBtnBase;
    }

    public static LinearLayout getFloatBtnNumBase() {
        return floatBtnNumBase;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatToTopBase() {
        return floatToTopBase;
    }

    //背景透明度切换

    private static void setBackgroundOneAlpha(float alpha) {
        // Visibility changes only at the two ends: exactly 1.0 makes norBackground1 and
        // pickFixationBase3 VISIBLE, and exactly 0.0 makes them GONE. A value in between, such as
        // 0.5, changes only their alpha. The views are static and stay null until initView assigns
        // them, and the try block keeps an early call from throwing.
        try {
            if (alpha == 1.0f){
                norBackground1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0.0f){
                norBackground1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            norBackground1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    private static void setBackgroundTwoAlpha(float alpha) {
        // Applies the same end-point rule to norBackground2 and pickFixationBase4. This pair is
        // shown while the category popup is open.
        try {
            if (alpha == 1.0f){
                norBackground2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0.0f){
                norBackground2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            norBackground2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    //back键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The return value tells the caller whether the key was consumed. Back with the popup
        // shown closes the popup and returns true. Back with the popup hidden returns false so the
        // caller can handle it. Every other key code returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearIndexHomePopBase.isShown()) {
                setCategoryPopShown(false);
            } else {
                return false;
            }
            return true;
        }
        return true;
    }

    //Presenter
    public void resumePresenter() {
        // The null check lets the host call this, and pausePresenter, before initPresenter has
        // created the presenter.
        if (presenter != null) presenter.loadData();

    }

    public void pausePresenter() {
        if (presenter != null) presenter.onPause();
    }

    // 生命周期
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class. Binding must happen before refreshLoginTip,
        // because that method reads the bound homeLoginTipView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // This registration is what delivers LoginPoster events to Event. onDestroyView
        // unregisters it.
        EventBus.getDefault().register(this);

        floatBase = (LinearLayout) rootView.findViewById(R.id.linear_float_base);
        // When the view has no layout params, wrap_content params are used instead.
        ViewGroup.LayoutParams params = floatBase.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams marginParams;
        // Existing margin params keep their other margins and only the right margin becomes 10dp.
        // Any other params are copied for width and height into new margin params whose only
        // margin is a 10dp right margin.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.rightMargin = ScreenUtil.dpToPx(10.0);
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);
            marginParams.setMargins(0, 0, ScreenUtil.dpToPx(10.0), 0);
        }
        floatBase.setLayoutParams(marginParams);

        refreshLoginTip();

        return rootView;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, and it is kept in the base
        // class's rootView field, from which every static lookup below reads.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);

        //bannerBackground
        bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);

        //norBackground
        norBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        norBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        norBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);

        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);

        // Both overlay layers start GONE at alpha 0, so the first page shows no overlay until a
        // page change or the popup raises one of them.
        setBackgroundOneAlpha(0f);
        setBackgroundTwoAlpha(0f);

        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);

        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);

        //浮动button
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);

        floatBtnBase = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        dragFloatView = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    public void initPresenter() {
        // onResume, initData and onVisible call the presenter without a null check, so this must
        // run before them.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // refreshState runs before startRefresh. An exception from either one is logged and
            // not rethrown, so resuming continues.
            presenter.refreshState();
            presenter.startRefresh();
        } catch (Exception e) {
            LogUtil.error(Log.getStackTraceString(e));
        }

    }

    @Override
    protected void initData() {
        statusBarHeight = ScreenUtil.getStatusBarHeight();
        // Padding the top by the status bar height keeps the header content below the status bar.
        indexHomeNewTopBase.setPadding(0, statusBarHeight, 0, 0);
        // The tab layout is inflated without attaching it and then added to the frame, so the
        // findViewById on the frame that follows can find the custom tab.
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        int offset = -ScreenUtil.dpToPx(28.0);
        tabLayout.setScrollOffset(offset);

        // These presenter calls use views returned by the getters below. For that reason the
        // bindings from onCreateView and the static lookups from initView must already be in
        // place.
        presenter.loadData();
        presenter.initHeader();
        presenter.initPager();
        presenter.initFloat();

        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);

        imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);

        // Starting at 0 makes the first tap on the category button open the popup.
        popState = 0;

        // Tapping either the backdrop or the popup base closes the popup.
        viewIndexHomePopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopShown(false);
            }
        });

        linearIndexHomePopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopShown(false);
            }
        });

        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening rebuilds the grid through setupCategoryPop before showing it. Closing
                // also makes the view pager non-focusable.
                if (popState == 0) {//关闭状态
                    setupCategoryPop();
                    setCategoryPopShown(true);
                } else if (popState == 1) {
                    setCategoryPopShown(false);
                    indexHomeViewPager.setFocusable(false);
                }
            }
        });


        indexHomeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets white text on the fixed pick label and hides the first overlay. Any
                // other page, such as page 3, gets 70% white text and the overlay at alpha 1.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setBackgroundOneAlpha(0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setBackgroundOneAlpha(1f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab strip is scrolled back to its start, and then goToPage closes the popup
                // and smoothly scrolls the pager to page 0.
                tabLayout.scrollTo(0, 0);
                goToPage(0);
            }
        });

        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        // This repeats the refresh start from onResume and also shows the login tip, but here an
        // exception is dropped without logging.
        try {
            presenter.refreshState();
            presenter.startRefresh();
            refreshLoginTip();
        } catch (Exception e) {
        }
    }


    /**
     * 设置分类弹窗是否显示
     */
    private void setCategoryPopShown(boolean b) {
        // The flag records every request, including a hide request that finds the popup already
        // hidden and leaves popState unchanged.
        isCategoryPopOpen = b;
        if (b) {//显示分类弹窗
            setBackgroundTwoAlpha(1f);
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_close);
            linearIndexHomePopBase.setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_pop_rdgp_show);
            gidViewIndexHomePop.startAnimation(animation);
            linearIndexHomeCategoryPickRemind.setVisibility(View.VISIBLE);
            popState = 1;

            // INVISIBLE keeps the float button's space in the layout, while GONE removes the drag
            // float view from layout entirely.
            floatBtnBase.setVisibility(View.INVISIBLE);
            dragFloatView.setVisibility(View.GONE);
        } else {//隐藏分类弹窗
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            // isShown is true only when the popup base and all its ancestors are visible. When the
            // popup is already hidden, the hide branch only restores the button icon.
            if (linearIndexHomePopBase.isShown()) {
                setBackgroundTwoAlpha(0f);
                dragFloatView.setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_pop_rdgp_dismiss);
                gidViewIndexHomePop.startAnimation(animation);
                // The popup base stays VISIBLE while the dismiss animation plays, so the grid can
                // animate out. It becomes GONE in onAnimationEnd, and the remind bar is hidden as
                // soon as the animation starts.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        linearIndexHomeCategoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewIndexHomePopClose.setClickable(true);
                        linearIndexHomePopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // popState returns to 0 right away, before the dismiss animation ends.
                popState = 0;
            }

        }
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        PageTrackHelper.trackPage(mActivity.getApplicationContext(), "");

        // Becoming visible restarts the presenter's refresh and updates the login tip. onInvisible
        // stops the refresh, so the two calls stay paired.
        try {
            presenter.refreshState();
            presenter.startRefresh();
            refreshLoginTip();
        } catch (Exception e) {
        }

        // On show, the listener is told after the refresh starts. On hide, it is told before the
        // refresh stops.
        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(true);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(false);

        try {
            presenter.stopRefresh();
        } catch (Exception e) {
        }
    }

    /**
     * Only one listener is kept, and each call replaces it. Passing null stops the notifications.
     */
    public void setVisibilityListener(HomeVisibilityListener listener) {
        visibilityListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String INTENT_FROM_TYPE = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + INTENT_FROM_TYPE);
        //调整Fragment
        if (INTENT_FROM_TYPE != null && intentBean != null) {
            int type = intentBean.getType();
            if (type == 6) {//打开链接
                String url = intentBean.getUrl();
                // The popup is closed before the presenter handles the URL.
                setCategoryPopShown(false);
                presenter.handleUrl(url);
            } else if (type == 13) {//交给第一页处理
                // The pager jumps to page 0 without animation, and then the same intent is
                // forwarded to the fragment the presenter returns for page 0.
                indexHomeViewPager.setCurrentItem(0, false);
                presenter.getPageFragment(0).onNewIntent(intent);
            }
        }
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the tip view can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster poster) {
        refreshLoginTip();
    }

    private void refreshLoginTip() {
        // The tip is managed only when the login tip is enabled or the tip mode is 1. Otherwise
        // its visibility is left as the layout set it and no click listener is attached.
        if (AppConfigUtil.isLoginTipEnabled(getActivity()) || AppConfigUtil.getLoginTipMode(getActivity()) == 1) {
            if (LoginStateManager.getInstance().isLoggedIn(getActivity())) {
                homeLoginTipView.setVisibility(View.GONE);
            } else {
                homeLoginTipView.setVisibility(View.VISIBLE);
            }
            //设置登录
            homeLoginTipView.setOnLoginClickListener(view -> {
                startActivity(LoginActivity.newIntent(getActivity()));
            });
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is torn down while the views are still bound, and only then are the bound
        // fields cleared. The isRegistered check stops a second unregister from throwing. The user
        // tag is reset to "-1".
        super.onDestroyView();
        presenter.onDestroyView();
        ButterKnife.unbind(this);
        UserTagStore.setTag("-1");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isHomeActive = false;
    }

    @Override
    protected void lazyLoad() {

    }

    private void goToPage(int position) {
        // The popup is closed first, and then the pager scrolls to the target page with animation.
        setCategoryPopShown(false);
        indexHomeViewPager.setCurrentItem(position, true);
    }

    @Override
    public TextView getSearchRecommend() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignRelative() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public LinearLayout getMsgBase() {
        return linear_index_home_msg_base;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyLayout() {
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return indexHomeViewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getPopGrid() {
        return gidViewIndexHomePop;
    }

    @Override
    public LinearLayout getFloatBase() {
        return floatBase;
    }

    @Override
    public LinearLayout getFloatClose() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatContent() {
        return imageFloatContent;
    }

    @Override
    public void resetBackgroundAlpha() {
        try {
            // Both calls act on the second overlay layer. Because the 0f call comes last,
            // norBackground2 and pickFixationBase4 end GONE at alpha 0.
            setBackgroundTwoAlpha(1f);
            setBackgroundTwoAlpha(0f);
        } catch (Exception e) {
        }
    }


    //监听主页可见

    public interface HomeVisibilityListener {
        void onVisibilityChanged(boolean visibility);
    }

    /**
     * 打开搜索
     */
    private void openSearch() {
        setCategoryPopShown(false);
        presenter.toSearch();
    }

    /**
     * 打开消息
     */
    private void openMessage() {
        // Reports a click event and derives a stat route from it. A logged-in user gets
        // MessageActivity with that route inside an IntentDataBean under "intentBean", the same
        // key onNewIntent reads. Anyone else is sent to LoginActivity.
        setCategoryPopShown(false);
        TrackEvent event = new TrackEvent();
        event.setEventType("click");
        event.setEventName("");
        event.setEventPosition("");
        event.setEventMode("normal");
        StatEventHelper.onEvent(getActivity().getApplicationContext(), event.getEventType(), event.getEventName(), event.getEventPosition(), event.getEventMode(), event.getEventExtra());
        String statEventRoute = StatEventHelper.buildStatPath(false, event.getEventPosition(), event.getEventName());
        if (LoginStateManager.getInstance().isLoggedIn(getActivity().getApplicationContext())) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(statEventRoute);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        } else {
            mActivity.startActivity(LoginActivity.newIntent(mActivity));
        }
    }

    /**
     * 打开签到
     */
    private void openSignIn() {
        // Reports a click event, then opens SignInNewActivity for a logged-in user and
        // LoginActivity for anyone else.
        setCategoryPopShown(false);
        TrackEvent event = new TrackEvent();
        event.setEventType("click");
        event.setEventName("");
        event.setEventPosition("");
        event.setEventMode("normal");
        StatEventHelper.onEvent(getActivity().getApplicationContext(), event.getEventType(), event.getEventName(), event.getEventPosition(), event.getEventMode(), event.getEventExtra());
        StatEventHelper.buildStatPath(false, event.getEventPosition(), event.getEventName());
        if (LoginStateManager.getInstance().isLoggedIn(getActivity().getApplicationContext())) {
            mActivity.startActivity(SignInNewActivity.newIntent(mActivity));
        } else {
            mActivity.startActivity(LoginActivity.newIntent(mActivity));
        }
    }

    /**
     * 设置GridView数据
     */
    private void setupCategoryPop() {
        // The presenter loads the grid data each time the popup opens. The grid position is used
        // directly as the pager page index, so the grid order must match the page order.
        presenter.loadCategoryPop();

        gidViewIndexHomePop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goToPage(position);
                floatBtnBase.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the three views given this listener in initData reach here. Any other id falls
        // through the switch and does nothing.
        switch (v.getId()) {
            case R.id.linear_index_home_search_base:
                openSearch();
                break;
            case R.id.relative_index_home_sign_base:
                openSignIn();
                break;
            case R.id.linear_index_home_msg_base:
                openMessage();
                break;
        }
    }
}
