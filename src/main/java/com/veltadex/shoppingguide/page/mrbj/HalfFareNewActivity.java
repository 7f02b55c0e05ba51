/*
 * Hosts the daily half-price page. It binds the title bar, tab strip, view pager and load status
 * view, builds the custom tab layout, and asks a HalfFareActivityPresenter to load data; the
 * presenter then reaches back into the page through the HalfFareView getters. Loading, content,
 * error and empty states are all shown on loadStatusView, and its retry button reloads through the
 * presenter. The floating button views sit in static fields, so list fragments can reach them
 * through static getters until onDestroy clears them. The share icon fetches share content, then
 * opens a dialog whose choice picks the share target.
 */
package com.veltadex.shoppingguide.page.mrbj;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.base.BaseFgActivity;
import com.veltadex.shoppingguide.share.ShareManager;
import com.veltadex.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenter;
import com.veltadex.shoppingguide.page.mrbj.presenter.HalfFarePresenter;
import com.veltadex.shoppingguide.util.clipboard.ClipboardUtil;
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

/**
 * 每日半价主页
 */
public class HalfFareNewActivity extends BaseFgActivity implements HalfFareView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.linear_top_bac)
    LinearLayout linear_top_bac;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    private CustomTabLayout tabLayout;
    private HalfFarePresenter presenter;
    /**
     * Overwritten in initView with the intent_title extra; if that extra is absent the field
     * becomes null before it is set on tvTitle.
     */
    private String title = "Title";

    /**
     * Static, so fragments can read these views without holding an activity reference; they hold
     * the views of whichever instance ran initView last, and onDestroy of any instance sets them
     * to null.
     */
    private static TextView floatBtnCurrentNum;
    private static TextView floatBtnTotalNum;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static RelativeLayout floatBtnLayout;

    /**
     * Returns null before initView has run and after onDestroy, so callers have to handle null.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getFloatBtnCurrentNum() {
        return floatBtnCurrentNum;
    }

    public static TextView getFloatBtnTotalNum() {
        return floatBtnTotalNum;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    protected void initTopBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These are found with findViewById, because @Bind fills instance fields and these fields
        // are static.
        floatBtnCurrentNum = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnTotalNum = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);

        title = intent.getStringExtra("intent_title");
        // The tab layout is inflated with indicatorBase as parent only for its layout params, with
        // attachToRoot false, and then added explicitly, so it becomes a child of indicatorBase
        // exactly once.
        indicatorBase.addView(LayoutInflater.from(HalfFareNewActivity.this.getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_half_fare,
                indicatorBase, false));
        // The custom tab layout lives inside the inflated layout, so this lookup has to come after
        // the addView above.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        tabLayout.setTabTextSize(17.0f, 20.0f);
        tabLayout.setScrollOffset(35);

        tvTitle.setText(title);
        // Back clicks go to this activity's onClick, which finishes the page.
        linearLeftBack.setOnClickListener(this);
        // The retry listener is installed before the first load, so a failed first load can be
        // retried; presenter must already be set by initPresenter, or loadData throws
        // NullPointerException.
        setRetryListener();
        presenter.loadData();
        //状态栏设置
        initStatusBar();
    }

    private void initStatusBar() {
        // Makes the status bar translucent through StatusBarUtil, passing linear_top_bac as the
        // top bar view.
        StatusBarUtil.setTranslucent(this, linear_top_bac, true);
    }

    @Override
    public void initPresenter() {
        // The presenter receives this activity as its HalfFareView and calls back into the getters
        // below.
        presenter = new HalfFareActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields after the base onCreate; initView dereferences tvTitle,
        // indicatorBase and linearLeftBack, so it must not run before this bind.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTrackHelper.trackPage(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static views so they no longer keep this destroyed activity's views
        // reachable; fragments that ask afterwards get null.
        floatBtnCurrentNum = null;
        floatBtnTotalNum = null;
        floatBtnNumLayout = null;
        floatBtnToTopLayout = null;
        floatBtnLayout = null;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finishPage();
                break;
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public Intent getPageIntent() {
        return intent;
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void showLoading(String content) {
        // Each state method checks loadStatusView for null, so a call made while it is unset does
        // nothing instead of throwing.
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void showError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // Retry runs the same presenter.loadData that initView uses for the first load.
            loadStatusView.setRetryClickListener(v -> {
                presenter.loadData();
            });
        }
    }

    @OnClick(R.id.image_share)
    void share() {
        // ShareManager loads the share content asynchronously, using its static source type and id
        // plus fixed arguments; the dialog opens only when the callback hands back a bean.
        ShareManager.getInstance().loadShareContent(getApplicationContext(), ShareManager.shareSourceType, ShareManager.shareSourceId, "4", "HalfPrice", bean -> {
            showShareDialog(bean);
        });
    }

    private void showShareDialog(ShareContentBean bean) {

        // The dialog is shown first and its item listener is set afterwards; the listener receives
        // an int share type that selects one of the branches below.
        CommonShareDialogFragment dialog = CommonShareDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        dialog.setShareItemListener(shareType -> {
            switch (shareType) {
                // Cases 1, 2 and 7 share a web link to SHARE_MEDIA.QQ, WEIXIN and WEIXIN_CIRCLE.
                // Each first downloads bean.getImg() as a Bitmap and shares only once it arrives,
                // passing the short URL, title, abstract and that bitmap.
                case 1:
                    // Glide.with(this) ties the request to this activity's lifecycle, so the
                    // request is cleared if the activity is destroyed before the image arrives.
                    Glide
                            .with(this)
                            .load(bean.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The share result callbacks take no action, so the outcome of
                                    // the share is not reported from here.
                                    SocialShareUtil.getInstance().shareWeb(HalfFareNewActivity.this, SHARE_MEDIA.QQ, bean.getShortUrl(), bean.getTitle(), bean.getAbs(), resource, new UMShareListener() {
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
                                            }
                                    );
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                case 2:
                    Glide
                            .with(this)
                            .load(bean.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    SocialShareUtil.getInstance().shareWeb(HalfFareNewActivity.this, SHARE_MEDIA.WEIXIN, bean.getShortUrl(), bean.getTitle(), bean.getAbs(), resource, new UMShareListener() {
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
                                            }
                                    );
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                case 4:
                    // Copying the link needs no image download; only the short URL goes to the
                    // clipboard.
                    ClipboardUtil.copyText(bean.getShortUrl());
                    ToastUtils.showShort("");
                    break;
                case 7:
                    Glide
                            .with(this)
                            .load(bean.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    SocialShareUtil.getInstance().shareWeb(HalfFareNewActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, bean.getShortUrl(), bean.getTitle(), bean.getAbs(), resource, new UMShareListener() {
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
                                            }
                                    );
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                // Case 3 also waits for the image download, but it hands shareTextWithImage the
                // title joined directly to the short URL, plus the image URL rather than the
                // loaded bitmap.
                case 3:
                    Glide
                            .with(this)
                            .load(bean.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    SocialShareUtil.getInstance().shareTextWithImage(HalfFareNewActivity.this, bean.getTitle() + bean.getShortUrl(), bean.getImg());
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                // Any other share type does nothing.
                default:
                    break;
            }
        });
    }
}
