/*
 * Shows a list of goods resources full screen in a swipeable pager, with a current/total counter,
 * a back button and a save button. onCreate reads the list and start index from the intent, then
 * setupViews builds the pager. It adds a two-tab indicator only when some resource has type 3.
 * Each page change stores currentIndex, which drives the counter, the save button's visibility and
 * the selected tab. Saving first requests storage permissions through RxPermissions, then loads
 * the current item's URL as a bitmap with Glide and writes it through ImageSaveUtil.
 */
package com.veltadex.shoppingguide.page.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.page.detail.adapter.GoodsTopPageAdapter;
import com.veltadex.shoppingguide.util.screen.ScreenUtil;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.image.ImageSaveUtil;
import com.dtk.lib_base.utinity.UrlUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class GoodsResourceBroswerActivity extends FragmentActivity {


    /**
     * The navigator's tab count comes from this array, so when tabs are built they show exactly
     * these two titles in this order.
     */
    private static final String[] TAB_TITLES = new String[]{"视频", "图片"};
    private List<String> titles = Arrays.asList(TAB_TITLES);
    /**
     * Bound fields are package-visible rather than private because the ButterKnife binder assigns
     * them directly.
     */
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.viewPager)
    ViewPager view_pager;
    @Bind(R.id.tv_indicore)
    AppCompatTextView tv_indicore;

    @Bind(R.id.tv_save_img)
    AppCompatTextView tv_save_img;
    /**
     * Starts from the "index" extra and is replaced on every page selection. The counter, the tab
     * state and the saved file name all read it.
     */
    private int currentIndex;
    @Bind(R.id.img_back)
    AppCompatImageView img_back;
    private CompositeDisposable disposables;

    /**
     * The composite is created on first use, so a subscription can be added before anything else
     * has run.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * clear disposes the held subscriptions but, unlike dispose, leaves the composite able to take
     * later additions.
     */
    public void clearDisposables() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    private GoodsTopPageAdapter adapter;
    private ArrayList<LocalGoodsResourceBean> resources = new ArrayList<>();


    /**
     * The "data" and "index" keys must match the ones parseIntent reads.
     */
    public static Intent createIntent(Context context, ArrayList<LocalGoodsResourceBean> resources, int currentIndex) {
        Intent intent = new Intent(context, GoodsResourceBroswerActivity.class);
        intent.putParcelableArrayListExtra("data", resources);
        intent.putExtra("index", currentIndex);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.view_ac_image_broser1);
        // Binding must come first, and parseIntent must fill resources before setupViews, because
        // the adapter and the offscreen limit are sized from that list.
        ButterKnife.bind(this);
        parseIntent(getIntent());
        setupViews();
    }

    private void setupViews() {

        img_back.setOnClickListener(v -> onBackPressed());

        tv_save_img.setOnClickListener(v -> {
            requestStoragePermission();
        });


        // The loop stops at the first type-3 entry. An empty list leaves haveVideo false.
        boolean haveVideo = false;
        for (int i = 0; i < resources.size(); i++) {
            int type = resources.get(i).getType();
            if (type == 3) {
                haveVideo = true;
                break;
            }
        }

        // Without a type-3 entry, no navigator is set and no tabs are built.
        if (haveVideo) {
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(false);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    return titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                    simplePagerTitleView.setText(titles.get(index));
                    // A tap moves the indicator at once, then sends tab 0 to page 0 and any other
                    // tab to page 1.
                    simplePagerTitleView.setOnClickListener(v -> {
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        if (index == 0) {
                            view_pager.setCurrentItem(0);
                        } else {
                            view_pager.setCurrentItem(1);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    indicator.setColors(getResources().getColor(R.color.white));
                    indicator.setLineHeight(ScreenUtil.dpToPx(2.0));
                    indicator.setRoundRadius(ScreenUtil.dpToPx(1.0));
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
        }

        adapter = new GoodsTopPageAdapter(getSupportFragmentManager(), resources, false);
        // A limit equal to the list size keeps every page's fragment created. With 5 resources,
        // all 5 stay alive.
        view_pager.setOffscreenPageLimit(resources.size());
        view_pager.setAdapter(adapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is stored before updateIndicator runs, because updateIndicator
                // reads currentIndex.
                currentIndex = position;
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Jumps to the start page without animation. updateIndicator is then called directly, so
        // the counter and tabs are set even when no selection callback fires, as when the start
        // index is already the current page.
        view_pager.setCurrentItem(currentIndex, false);
        updateIndicator();
    }


    /**
     * A missing "index" extra starts at page 0.
     */
    private void parseIntent(Intent intent) {
        if (intent.hasExtra("data")) {
            resources.addAll(intent.getParcelableArrayListExtra("data"));
        }
        currentIndex = intent.getIntExtra("index", 0);
    }

    private void updateIndicator() {
        if (resources != null && resources.size() > 0) {
            // Shows a 1-based position: currentIndex 2 in a list of 5 reads "3/5". The fixed
            // locale keeps the digit format the same on every device.
            tv_indicore.setText(String.format(Locale.CHINESE, "%d/%d", currentIndex + 1, resources.size()));
            LocalGoodsResourceBean localGoodsResourceBean = resources.get(currentIndex);
            int type = localGoodsResourceBean.getType();
            // The save button is hidden on type-3 pages and shown on all others.
            tv_save_img.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
            // Type-3 pages select tab 0 and all other pages select tab 1. The zero-offset scroll
            // call snaps the indicator line onto that tab.
            magicIndicator.onPageSelected(type == 3 ? 0 : 1);
            magicIndicator.onPageScrolled(type == 3 ? 0 : 1, 0, 0);
        }
    }


    private void requestStoragePermission() {
        // Read and write storage are requested together, and the subscriber gets one combined
        // boolean. The subscription is kept so that onDestroy can clear it.
        addDisposable(new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        saveImage();
                    } else {
                        Toast.makeText(this, "请授权存储权限", Toast.LENGTH_LONG).show();
                    }
                }));
    }

    private void saveImage() {

        if (resources == null || resources.size() == 0)
            return;

        String url = UrlUtil.formatUrl(resources.get(currentIndex).getUrl());

        Glide.with(this)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                        // currentIndex is read when the bitmap arrives, not when save was tapped.
                        // On page 2 the name looks like "dtk<millis>_2.jpg", and the bitmap is
                        // written at quality 85.
                        String fileName = "dtk" + System.currentTimeMillis() + "_" + currentIndex + ".jpg";
                        ImageSaveUtil.saveBitmap(GoodsResourceBroswerActivity.this, resource, 85, fileName);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        Toast.makeText(GoodsResourceBroswerActivity.this.getApplicationContext(), "图片下载失败", Toast.LENGTH_LONG).show();
                    }
                });

    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any pending permission subscription as the activity is destroyed.
        if (disposables != null)
            disposables.clear();
    }
}
