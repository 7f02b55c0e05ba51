/*
 * Shows a brand page made of a translucent title bar, a tab strip over a view pager, a load status
 * view and a share button. initPresenter creates BrandActivityPresenterImpl with this activity as
 * its view, initView starts it with loadData, and the getters and show methods of the view
 * interface expose the tab layout, pager, title, top image and load states to it. The pager and
 * floating-button views are kept in static fields with static getters, so they can be reached
 * without an activity reference. onCreate fills these fields and onDestroy clears them. Sharing
 * fetches content through ShareManager and shows a dialog, and most targets first load the share
 * image as a bitmap with Glide before passing it to the social share utility.
 */
package com.veltadex.shoppingguide.page.brand;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.base.BaseFgActivity;
import com.veltadex.shoppingguide.share.ShareManager;
import com.veltadex.shoppingguide.page.brand.presenter.BrandActivityPresenter;
import com.veltadex.shoppingguide.page.brand.presenter.BrandActivityPresenterImpl;
import com.veltadex.shoppingguide.util.clipboard.ClipboardUtil;
import com.veltadex.shoppingguide.util.screen.ScreenUtil;
import com.veltadex.shoppingguide.util.stat.track.PageTrackHelper;
import com.veltadex.shoppingguide.widget.HackyViewPager;
import com.veltadex.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.veltadex.shoppingguide.widget.toast.ToastUtils;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.dtk.share.SocialShareUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class BrandActivity extends BaseFgActivity implements BrandActivityView {
    /**
     * Set in initPresenter. initView and the retry listener both call loadData on it, so it must
     * exist before either of them runs.
     */
    private BrandActivityPresenter presenter;

    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;
    /**
     * 加载状态视图
     */
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    /**
     * This field is not filled by binding. onCreate looks it up by id and stores it statically, it
     * can also be reached through getViewPager, and onDestroy sets it back to null.
     */
    public static HackyViewPager viewPager;
    /**
     * TabLayout
     */
    @Bind(R.id.tab)
    FrameLayout tab;
    /**
     * Found inside the indicator layout that initView inflates, and null until that has happened.
     */
    private CustomTabLayout tabLayout;
    /**
     * Replaced in initView by the intent extra, which is null when the extra is absent.
     */
    private String title = "Title";
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;

    // 分享
    @OnClick(R.id.image_share)
    void share() {
        // Asks ShareManager for content using the source type and id held in its static fields.
        // The callback passes the resulting bean on to showShareDialog, so the dialog only opens
        // once content has been returned.
        ShareManager.getInstance().loadShareContent(getApplicationContext(), ShareManager.shareSourceType, ShareManager.shareSourceId,
                "4", "BrandColumn",
                shareContentBean -> showShareDialog(shareContentBean));
    }

    /**
     * 悬浮按钮的布局
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;

    /**
     * These static getters return null before onCreate has run and after onDestroy has cleared the
     * fields.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initPresenter() {
        // The presenter is given this activity as its view, so it works through the
        // BrandActivityView methods below.
        presenter = new BrandActivityPresenterImpl(this);
    }

    @Override
    public void goBack() {
        // Reached from onClick when the back area is tapped.
        BrandActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The findViewById lookups below need the content view to be in place by the time
        // super.onCreate returns, or they would store null.
        super.onCreate(savedInstanceState);

        // Stored statically, so any holder of the static getters sees the pager of the most
        // recently created instance.
        viewPager = (HackyViewPager) this.findViewById(R.id.viewpager);

        tvFloatBtnNumCurrent = (TextView) this.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) this.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) this.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) this.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) this.findViewById(R.id.relative_float_btn);

        // 设置状态栏背景透明
        StatusBarUtil.setTranslucent(this, llTitleBar, true);
        // 只在5.0以上做兼容处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar height is added to the top area and to the top image so their content
            // clears the translucent status bar. For example, a 200 px tall area with a 72 px
            // status bar becomes 272 px tall.
            int height = ScreenUtil.getStatusBarHeight();// 获取通知栏高度
            // The cast requires the parent of linear_brand_top_base to be a RelativeLayout;
            // otherwise it throws a ClassCastException. The same holds for img_top_bar below.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();
            layoutParams.height += height;
            linear_brand_top_base.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            layoutParams1.height += height;
            img_top_bar.setLayoutParams(layoutParams1);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // intent comes from the base activity, and getStringExtra returns null when the extra is
        // missing.
        title = intent.getStringExtra("intent_title");

        // The activity itself is the click listener, and onClick dispatches on the view id.
        linear_left_back.setOnClickListener(this);
        // The retry listener is registered before the first load, so an error shown by that load
        // can already be retried.
        setRetryListener();
        // The indicator is inflated with tab as its parent so its layout params fit a FrameLayout.
        // Because attachToRoot is false, it is then added by hand with addView.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_brand, tab, false));
        // The lookup is scoped to tab and only works after addView has attached the inflated
        // layout.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Both text sizes are set to the same 15, so the tab text size does not change with the
        // tab's state.
        tabLayout.setTabTextSize(15.0F, 15.0F);


        // Called last, after tabLayout exists, so getTabLayout returns a real view by the time the
        // presenter starts.
        presenter.loadData();
    }

    @Override
    protected void initTopBar() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view on every resume, not only when the activity is first created.
        PageTrackHelper.trackPage(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static fields stops them from keeping the views of a destroyed activity
        // reachable.
        viewPager = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnToTop = null;
    }

    /**
     * 统一回调方法
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only the back area is handled here, and any other id falls through without any effect.
        switch (view.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TextView getTitleView() {
        return tv_title;
    }

    @Override
    public ImageView getTopBarImage() {
        return img_top_bar;
    }

    /**
     * 显示[正在加载]
     */
    @Override
    public void showLoading(String msg) {
        // Each state method goes through loadStatusView and quietly does nothing when that field
        // is null.
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    /**
     * 显示[加载完成]
     */
    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            // Here "hide loading" means switching loadStatusView to its content state.
            loadStatusView.showContent();
        }
    }

    /**
     * 显示[加载失败]
     */
    @Override
    public void showError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    /**
     * 显示[空数据]
     */
    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // A retry repeats the same presenter.loadData call that initView makes for the first
            // load.
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 重试
                    presenter.loadData();
                }
            });
        }
    }


    /**
     * The dialog is shown first and its item listener is attached afterwards. The listener handles
     * share types 1, 2, 3, 4 and 7, and any other value does nothing. Every type except 4
     * downloads shareContentBean.getImg() as a bitmap and only shares once the download succeeds,
     * while a failed download shows a toast and nothing is shared.
     */
    private void showShareDialog(ShareContentBean shareContentBean) {
        CommonShareDialogFragment commonShareDialogFragment = CommonShareDialogFragment.newInstance();
        commonShareDialogFragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        commonShareDialogFragment.setShareItemListener(shareType -> {
            switch (shareType) {
                // Glide.with(this) ties the image request to this activity's lifecycle.
                case 2:
                    // 微信好友
                    Glide.with(this)
                            .load(shareContentBean.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The short URL is shared as the web link, the title and
                                    // abstract as its text, and the downloaded bitmap as the
                                    // thumbnail. All four listener methods are empty, so the
                                    // outcome of the share is ignored.
                                    SocialShareUtil.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.WEIXIN,
                                            shareContentBean.getShortUrl(),
                                            shareContentBean.getTitle(), shareContentBean.getAbs(),
                                            resource, new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            });
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    // A failed download ends the flow here, so no share call is
                                    // made.
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(BrandActivity.this.getApplicationContext(),
                                            "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                // Uses the same flow as case 2, but with the SHARE_MEDIA.WEIXIN_CIRCLE target.
                case 7:
                    // 微信朋友圈

                    Glide.with(this)
                            .load(shareContentBean.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    SocialShareUtil.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                                            shareContentBean.getShortUrl(),
                                            shareContentBean.getTitle(), shareContentBean.getAbs(), resource,
                                            new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            });

                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(BrandActivity.this.getApplicationContext(),
                                            "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                    break;
                // Uses the same flow as case 2, but with the SHARE_MEDIA.QQ target.
                case 1:
                    // qq好友

                    Glide.with(this)
                            .load(shareContentBean.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    SocialShareUtil.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.QQ,
                                            shareContentBean.getShortUrl(),
                                            shareContentBean.getTitle(), shareContentBean.getAbs(), resource,
                                            new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            });
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(BrandActivity.this.getApplicationContext(),
                                            "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                // No image is needed here, so the short URL is copied straight away, without
                // waiting on any download.
                case 4:
                    // 复制链接
                    ClipboardUtil.copyText(shareContentBean.getShortUrl());
                    ToastUtils.showShort("");
                    break;
                // The downloaded bitmap is not passed on, because shareTextWithImage receives the
                // image URL. The download therefore only decides whether the share happens at all.
                case 3:
                    // 图文分享

                    Glide.with(this)
                            .load(shareContentBean.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The title and short URL are joined with no separator, so a
                                    // title "Sale" and short URL "abc" produce the text "Saleabc".
                                    SocialShareUtil.getInstance().shareTextWithImage(BrandActivity.this,
                                            shareContentBean.getTitle() + shareContentBean.getShortUrl(),
                                            shareContentBean.getImg());
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(BrandActivity.this.getApplicationContext(),
                                            "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                    break;
            }
        });
    }

}
