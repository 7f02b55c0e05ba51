/*
 * Shows a goods detail screen as a vertical list of sections whose data arrives in pieces.
 * newInstance packs the entry bean and the detail bean into the arguments. initView sizes the
 * status bar spacer, wires the title buttons and builds the adapter and tabs in initContent.
 * readArguments then fills the goods info, label and price sections from the detail bean and asks
 * GoodsDetailPresenter2 for comments, shop, detail pictures, recommendations and, for origin
 * "dtk", other buyers. The Callback methods push each reply into the adapter. Scrolling drives
 * updateTitleBar, which fades the title bar by scroll distance, and updateIndicatorForScroll,
 * which highlights one of four tabs by adapter position.
 */
package com.veltadex.shoppingguide.page.detail0715;

import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.model.IntentGoodsDetailBean;
import com.veltadex.shoppingguide.page.detail.bean.DetailPicBean;
import com.veltadex.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.veltadex.shoppingguide.page.detail.bean.RecommendHotBean;
import com.veltadex.shoppingguide.page.detail0715.contract.GoodsDetailContract;
import com.veltadex.shoppingguide.page.detail0715.adapter.RecGoodDetailNewAdapter;
import com.veltadex.shoppingguide.page.detail0715.item.GoodsInfoItem;
import com.veltadex.shoppingguide.page.detail0715.item.LabelItem;
import com.veltadex.shoppingguide.page.detail0715.item.PicItem;
import com.veltadex.shoppingguide.page.detail0715.item.PriceItem;
import com.veltadex.shoppingguide.page.detail0715.item.RecommendItem;
import com.veltadex.shoppingguide.page.detail0715.item.ShopItem;
import com.veltadex.shoppingguide.page.detail0715.presenter.GoodsDetailPresenter2;
import com.veltadex.shoppingguide.util.screen.ScreenUtil;
import com.veltadex.shoppingguide.util.intent.route.PageRouter;
import com.veltadex.shoppingguide.widget.popmore.MorePopupWindow;
import com.veltadex.shoppingguide.config.AppConfig;
import com.veltadex.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.utinity.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情淘宝页面
 */
public class GoodsDetailsTbFragment extends BaseMvpFragment implements GoodsDetailContract.Callback {
    /**
     * Four tabs sit in the title bar, each made of a container, a text label and an underline
     * view. selectIndicator highlights one of them through text color, text size and underline
     * visibility.
     */
    @Bind(R.id.linear_detail_indicator1)
    LinearLayout linear_detail_indicator1;
    @Bind(R.id.linear_detail_indicator2)
    LinearLayout linear_detail_indicator2;
    @Bind(R.id.linear_detail_indicator3)
    LinearLayout linear_detail_indicator3;
    @Bind(R.id.linear_detail_indicator4)
    LinearLayout linear_detail_indicator4;
    @Bind(R.id.tv_detail_indicator1)
    TextView tv_detail_indicator1;
    @Bind(R.id.tv_detail_indicator2)
    TextView tv_detail_indicator2;
    @Bind(R.id.tv_detail_indicator3)
    TextView tv_detail_indicator3;
    @Bind(R.id.tv_detail_indicator4)
    TextView tv_detail_indicator4;
    @Bind(R.id.view_detail_indicator1)
    View view_detail_indicator1;
    @Bind(R.id.view_detail_indicator2)
    View view_detail_indicator2;
    @Bind(R.id.view_detail_indicator3)
    View view_detail_indicator3;
    @Bind(R.id.view_detail_indicator4)
    View view_detail_indicator4;
    /**
     * Divider beside tab 3. It is shown and hidden together with that tab, depending on whether
     * any detail pictures exist.
     */
    @Bind(R.id.v_detail_indicator3_cut)
    View v_detail_indicator3_cut;
    @Bind(R.id.image_title_left)
    ImageView imageTitleLeft;
    @Bind(R.id.view_title_left_bac)
    View viewTitleLeftBac;
    @Bind(R.id.image_title_right)
    ImageView imageTitleRight;
    @Bind(R.id.view_title_right_bac)
    View viewTitleRightBac;
    @Bind(R.id.linear_title_bac)
    LinearLayout linearTitleBac;
    @Bind(R.id.view_title_cut_line)
    View viewTitleCutLine;
    @Bind(R.id.recycler_goods_detail)
    BetterRecyclerView recycler_goods_detail;
    @Bind(R.id.relative_goods_detail_top_base)
    RelativeLayout relative_goods_detail_top_base;

    /**
     * These section items are handed to the adapter in initContent while still empty.
     * bindGoodsDetail and the Callback methods build filled replacements and pass them to the
     * adapter again.
     */
    private GoodsInfoItem picData;//图片和标题
    private LabelItem labelData;//标签
    private PriceItem priceData;//价格
    private ShopItem shopData;//店铺
    private CommentIntroResponse commentData;//评论
    private PicItem picsData;//图文
    private RecommendItem recommendData;//推荐
    /**
     * Starts as the same list object held by picsData and is replaced by showPics. selectIndicator
     * uses its size to decide whether tab 3 is shown.
     */
    private List<DetailPicBean> picList;//商品详情图

    private GoodsDetailNewBean goodsDetail;//商品详情

    /**
     * 入口数据模型
     */
    private IntentGoodsDetailBean intentBean;//传入页面参数Bean
    /**
     * Both are filled from intentBean in readArguments. goodsId goes into the recommend and
     * others-buy requests and into the price item, not into the other presenter requests.
     */
    private String goodsId = "";
    private String relationId = "";
    /**
     * Kept only when no intent bean is given; readArguments overwrites it with the bean's origin.
     * Only the exact value "dtk" triggers the others-buy request.
     */
    private String origin = "dtk";//资源来源标识

    //    数据适配器相关
    private GoodsDetailsTbCommentsFragment commentsFragment;
    private RecGoodDetailNewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;
    @Bind(R.id.linear_float_to_top)
    LinearLayout linearFloatBtnToTop;
    /**
     * Height of adapter item 0 in pixels. computeScrollOffset caches it whenever item 0 is the
     * first visible row, and it stays 0 until that happens.
     */
    private int itemHeight = 0;
    @Bind(R.id.detail_fg_content)
    FrameLayout detailFgContent;
    /**
     * True while the comments container is visible. setCommentsVisible writes it and closeComments
     * reads it.
     */
    private boolean commentsShown = false;

    /**
     * 标题固定
     */
    @Bind(R.id.view_title_bar_fix)
    View view_title_bar_fix;
    /**
     * title
     */
    @Bind(R.id.relative_title_back)
    RelativeLayout relative_title_back;
    @Bind(R.id.relative_title_more)
    RelativeLayout relative_title_more;

    /**
     * Set only when the host is a GoodsDetailActivity and null otherwise. The coupon buy listener
     * checks for null before using it.
     */
    private GoodsDetailActivity activity;

    private String eventRoute;


    /**
     * The base class creates its presenter here. The casts to GoodsDetailPresenter2 in
     * readArguments depend on newPresenter returning that type.
     */
    @Override
    protected com.dtk.lib_base.mvp.BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The two keys must match the ones readArguments reads. Both beans travel through the Bundle
     * as Serializable.
     */
    public static GoodsDetailsTbFragment newInstance(IntentGoodsDetailBean bean, GoodsDetailNewBean detail) {
        GoodsDetailsTbFragment fragment = new GoodsDetailsTbFragment();
        Bundle args = new Bundle();
        args.putSerializable("intentBean", bean);
        args.putSerializable("intent_data_goods_detail", detail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 隐藏评论
     */
    public boolean closeComments() {
        // Returns true only when the comments were showing and have now been hidden. Returns
        // false, and changes nothing, when they were already hidden.
        if (commentsShown) {
            setCommentsVisible(false);
            return true;
        }

        return false;
    }

    private void restoreState(Bundle savedInstanceState) {

    }

    /**
     * Factory used by createPresenter; a subclass can override it to supply a different presenter.
     */
    protected GoodsDetailPresenter2 newPresenter() {
        return new GoodsDetailPresenter2();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_tb;
    }

    @Override
    protected void initView(View view) {
        // With any other host activity, the activity field stays null.
        if (getActivity() instanceof GoodsDetailActivity) {
            activity = (GoodsDetailActivity) getActivity();
        }

        // Sets the spacer at the top to the status bar height so that the title bar content starts
        // below the status bar.
        int statusHeight = ScreenUtil.getStatusBarHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_title_bar_fix.getLayoutParams();
        params.height = statusHeight;
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        view_title_bar_fix.setLayoutParams(params);

        //title
        relative_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        relative_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives intentBean, which is still null until readArguments has run
                // just below.
                MorePopupWindow.show(getActivity(), intentBean, relative_title_more);
            }
        });
        //适配器
        initContent();
        // Must come after initContent: bindGoodsDetail writes into the adapter that initContent
        // creates.
        readArguments(getArguments());
    }


    /**
     * 读取入参
     *
     * @param bundle
     */
    private void readArguments(Bundle bundle) {
        // A null bundle leaves every field at its default, binds nothing and sends no request.
        if (bundle != null) {
            intentBean = (IntentGoodsDetailBean) bundle.getSerializable("intentBean");
            if (null != intentBean) {
                eventRoute = intentBean.getEventRoute();
                goodsId = intentBean.getId();
                relationId = intentBean.getRelationId();
                origin = intentBean.getOrigin();
            }
            // The detail bean is read independently of intentBean. Without it no section is bound
            // and no request is made.
            goodsDetail = (GoodsDetailNewBean) bundle.getSerializable("intent_data_goods_detail");
            if (null != goodsDetail) {
                ((GoodsDetailPresenter2) getPresenter()).requestCommentIntro(getActivity().getApplicationContext(), goodsDetail.getGoods_id());
                ((GoodsDetailPresenter2) getPresenter()).requestShopInfo(getActivity().getApplicationContext(), goodsDetail.getGoods_id());
                ((GoodsDetailPresenter2) getPresenter()).requestDetailPics(getActivity().getApplicationContext(), goodsDetail.getGoods_id());

                ((GoodsDetailPresenter2) getPresenter()).requestRecommend(getActivity().getApplicationContext(), goodsId, goodsDetail.getGoods_id(), origin);
                // Fills the sections the detail bean already covers. The requests above are
                // answered through showComments, showShopInfo, showPics and showRecommend below.
                bindGoodsDetail(goodsDetail);
                // Only origin "dtk" asks for the others-buy list, which showOthersBuy attaches to
                // the goods info item.
                if (origin.equals("dtk")) {
                    ((GoodsDetailPresenter2) getPresenter()).requestOthersBuy(getActivity().getApplicationContext(), goodsId);
                }

            }
        }
    }


    /**
     * Passing true adds a fresh comments fragment to detail_fg_content on every call and requires
     * goodsDetail to be set. Passing false only hides the container and leaves the child fragment
     * in place.
     */
    public void setCommentsVisible(boolean visible) {
        commentsShown = visible;
        if (commentsShown) {
            detailFgContent.setVisibility(View.VISIBLE);

            // replace discards any comments fragment that an earlier call added to this container.
            getChildFragmentManager().beginTransaction().replace(R.id.detail_fg_content,
                    GoodsDetailsTbCommentsFragment.newInstance(goodsDetail.getGoods_id())).commit();
        } else {
            detailFgContent.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化内容布局相关
     */
    private void initContent() {
        //头图和标签部分
        picData = new GoodsInfoItem();
        labelData = new LabelItem();
        priceData = new PriceItem();
        shopData = new ShopItem();
        commentData = new CommentIntroResponse();
        picsData = new PicItem();
        // picList and picsData refer to this same list until showPics supplies a new one.
        picList = new ArrayList<>();
        picsData.setPicList(picList);
        recommendData = new RecommendItem();

        // The adapter starts with these empty items. Its setters later swap them out one section
        // at a time.
        adapter = new RecGoodDetailNewAdapter(getActivity(), picData, labelData, priceData, shopData, commentData, picsData, recommendData);
        adapter.setOnCommentsClickListener(() -> {
            // Tapping comments does nothing while the goods id is empty. goodsDetail itself must
            // already be set at that point.
            if(TextUtils.isEmpty(goodsDetail.getGoods_id())){
                return;
            }
            setCommentsVisible(true);
        });
        adapter.setOnCouponBuyListener(new RecGoodDetailNewAdapter.OnCouponBuyListener() {
            @Override
            public void onCouponBuy() {
                if (activity != null) {
                    activity.handleButtonClick("btn_click_coupon_buy");
                }
            }
        });
        adapter.setOnPrivilegeClickListener(new RecGoodDetailNewAdapter.OnPrivilegeClickListener() {
            @Override
            public void onPrivilegeClick() {
                IntentDataBean intentDataBean = new IntentDataBean();
                // The privilege page address comes from AppConfig and opens as a web page under a
                // fixed title.
                intentDataBean.setUrl(AppConfig.getInstance().getPrivilegeUrl());
                intentDataBean.setTitle("权益特权");
                PageRouter.openWebPage(getActivity(), true, null, intentDataBean);
            }
        });
        recycler_goods_detail.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recycler_goods_detail.setLayoutManager(layoutManager);
        recycler_goods_detail.setAdapter(adapter);

        //初始化滚动监听
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both updates run on every scroll event. The tab click handlers remove this
                // listener while they jump and add it back afterwards.
                updateTitleBar(dy);
                updateIndicatorForScroll(dy);//滑动时更新指示器状态
            }
        };
        // First registration. Because registerScrollListener removes before adding, calling it
        // again still leaves a single registration.
        registerScrollListener();//注册滚动监听
        //指示器点击事件
        int inLayoutHeight = ScreenUtil.getStatusBarHeight() + ScreenUtil.dpToPx(48.0);
        linear_detail_indicator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike tabs 2 to 4, tab 1 leaves the scroll listener registered while it jumps
                // to the top.
                selectIndicator(0);
                recycler_goods_detail.stopScroll();
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        linear_detail_indicator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycler_goods_detail.stopScroll();
                selectIndicator(4);
                // Removed during the jump so that scroll events do not reselect a tab from
                // positions passed on the way. The runnable adds it back after 200 ms.
                unregisterScrollListener();
                // The offset of status bar height plus 48 dp places item 4 just below the title
                // bar rather than under it.
                layoutManager.scrollToPositionWithOffset(4, inLayoutHeight);
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerScrollListener();
                        // Refreshes the title bar for the new position. A dy of 1 counts as
                        // downward when updateTitleBar picks icons.
                        updateTitleBar(1);
                    }
                }, 200);
            }
        });
        linear_detail_indicator3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycler_goods_detail.stopScroll();
                selectIndicator(5);
                unregisterScrollListener();
                layoutManager.scrollToPositionWithOffset(5, inLayoutHeight);
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerScrollListener();
                        updateTitleBar(1);
                    }
                }, 200);
            }
        });

        linear_detail_indicator4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycler_goods_detail.stopScroll();
                // Tab 4 targets the first position after the detail pictures: with 3 pictures, 6 +
                // 3 = 9.
                int index = 6 + adapter.getPicList().size();
                selectIndicator(index);

                unregisterScrollListener();
                layoutManager.scrollToPositionWithOffset(index, inLayoutHeight);
                // Refreshes the title bar right away with a large positive dy. updateTitleBar uses
                // dy only to pick icons when alpha is between 0.4 and 0.6.
                updateTitleBar(610);
                recycler_goods_detail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerScrollListener();
                        updateTitleBar(1);
                    }
                }, 200);
            }
        });

        // The tabs start unclickable. updateTitleBar enables them once the bar alpha exceeds 0.3,
        // which is past 180 px of scrolling.
        linear_detail_indicator1.setClickable(false);
        linear_detail_indicator2.setClickable(false);
        linear_detail_indicator3.setClickable(false);
        linear_detail_indicator4.setClickable(false);
    }

    private void registerScrollListener() {
        try {
            // Removing first means that repeated calls never stack duplicate listeners. Any
            // exception from either call is ignored.
            recycler_goods_detail.removeOnScrollListener(scrollListener);
            recycler_goods_detail.addOnScrollListener(scrollListener);
        } catch (Exception e) {
        }
    }

    private void unregisterScrollListener() {
        try {
            // Used while a tab jump is in progress. Any exception is ignored.
            recycler_goods_detail.removeOnScrollListener(scrollListener);
        } catch (Exception e) {
        }
    }


    /**
     * 滑动时更新指示器状态
     */
    private void updateIndicatorForScroll(int dy) {
        // Prefers the first completely visible position and falls back to the first visible one
        // only when there is none (-1).
        // The tab chosen does not depend on scroll direction.
        int index = layoutManager.findFirstVisibleItemPosition();
        int firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstCompletelyVisible != -1) {
            index = firstCompletelyVisible;
        }

        if (dy > 0) {
            selectIndicator(index);
        } else if (dy < 0) {
            selectIndicator(index);
        } else {
            selectIndicator(index);
        }
    }


    /**
     * 更新title
     */
    private void updateTitleBar(int dy) {
        // Scroll distance in pixels, as estimated by computeScrollOffset.
        int scrollHeight = computeScrollOffset();
        final int minHeight = 0;
        final int maxHeight = 600;
        // Clamps the distance to 0 to 600 and scales it to 0 to 1: 300 px gives 0.5, and 900 px
        // gives 1.
        float alpha = (float) (Math.min(Math.max(scrollHeight, minHeight), maxHeight)) / maxHeight;

        // Above 0.3, which is beyond 180 px, the title bar and tabs accept taps. Nearer the top
        // they are disabled.
        if (alpha > 0.3) {
            linearTitleBac.setEnabled(true);
            linearTitleBac.setClickable(true);
            linear_detail_indicator1.setClickable(true);
            linear_detail_indicator2.setClickable(true);
            linear_detail_indicator3.setClickable(true);
            linear_detail_indicator4.setClickable(true);
        } else {
            linearTitleBac.setEnabled(false);
            linearTitleBac.setClickable(false);
            linear_detail_indicator1.setClickable(false);
            linear_detail_indicator2.setClickable(false);
            linear_detail_indicator3.setClickable(false);
            linear_detail_indicator4.setClickable(false);
        }

        setTitleBarAlpha(alpha);

        //返回和更多按钮背景
        final int minbacHeight = 0;
        final int maxbacHeight = 350;
        // The button backgrounds use a 350 px range and are capped at 0.3. At 0 px, min(1, 0.3)
        // gives 0.3. At 280 px the ratio is 0.8, so 1 - 0.8 gives 0.2. At 350 px or more the
        // result is 0.
        float backgroundAlpha = (float) (Math.min(Math.max(scrollHeight, minbacHeight), maxbacHeight)) / maxbacHeight;
        backgroundAlpha = (float) Math.min(1 - backgroundAlpha, 0.3);
        viewTitleLeftBac.setAlpha(backgroundAlpha);
        viewTitleRightBac.setAlpha(backgroundAlpha);

        if (alpha >= 0.4 && alpha <= 0.6) {
            if (dy > 0) {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
            } else {
                imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
                imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
            }
        }

        // Black icons from alpha 0.55, about 330 px, and white ones below that.
        if (alpha >= 0.55) {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_black);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_black);
        } else {
            imageTitleLeft.setImageResource(R.drawable.icon_norm_back_white);
            imageTitleRight.setImageResource(R.drawable.icon_norm_more_white);
        }

        // The cut line appears only when the bar is fully opaque, at 600 px or more.
        if (alpha >= 1) {
            viewTitleCutLine.setVisibility(View.VISIBLE);
        } else {
            viewTitleCutLine.setVisibility(View.GONE);
        }

        // Beyond 5000 px the back-to-top button appears. Its click listener is set again on every
        // call and jumps to position 0.
        if (scrollHeight > 1000 * 5) {
            linearFloatBtnToTop.setVisibility(View.VISIBLE);
            linearFloatBtnToTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recycler_goods_detail.stopScroll();
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            });
        } else {
            linearFloatBtnToTop.setVisibility(View.GONE);
        }

    }


    /**
     * 设置title背景透明度
     */
    private void setTitleBarAlpha(@FloatRange(from = 0.0D, to = 1.0D) float alpha) {
        // Skipped while linearTitleBac is null, as it is after unbind. The status bar spacer fades
        // together with the bar.
        if (null != linearTitleBac) {
            linearTitleBac.setAlpha(alpha);
            view_title_bar_fix.setAlpha(alpha);
        }

    }


    /**
     * 计算 recyclerView 的滑动距离
     *
     * @return 返回滑动距离
     */
    private int computeScrollOffset() {
        int scrollOffset = 0;
        // Example: item 0 measured 800 px, and the first visible position is 2 with its top at
        // -100. The result is 2 * 800 - (-100) = 1700.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View firstItem = layoutManager.findViewByPosition(firstPosition);
        // itemHeight is refreshed only while item 0 is first on screen. Every earlier position is
        // then counted at item 0's height.
        if (firstPosition == 0) {
            itemHeight = firstItem.getHeight();
        }
        scrollOffset = firstPosition * itemHeight - firstItem.getTop();
        return scrollOffset;
    }


    /**
     * 切换指示器
     */
    private void selectIndicator(int position) {
        // picList is null after showPics receives null, so it is replaced with an empty list here.
        if (null == picList) {
            picList = new ArrayList<>();
        }
        // On every selection, tab 3 and its divider are shown or hidden according to whether any
        // detail pictures exist.
        if (picList.size() > 0) {
            linear_detail_indicator3.setVisibility(View.VISIBLE);
            v_detail_indicator3_cut.setVisibility(View.VISIBLE);
        } else {
            linear_detail_indicator3.setVisibility(View.GONE);
            v_detail_indicator3_cut.setVisibility(View.GONE);
        }

        // Position ranges map to tabs: 0 to 3 selects tab 1, 4 selects tab 2, 5 up to pictures + 5
        // selects tab 3, and anything later selects tab 4. With 3 pictures, 5 to 8 is tab 3 and 9
        // upward is tab 4. A position of -1 matches no branch and leaves the tabs unchanged.
        if (position >= 0 && position < 4) {
            tv_detail_indicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tv_detail_indicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));

            // The selected tab's text is size 15 and the others 14, in TextView's default sp
            // units.
            tv_detail_indicator1.setTextSize(15);
            tv_detail_indicator2.setTextSize(14);
            tv_detail_indicator3.setTextSize(14);
            tv_detail_indicator4.setTextSize(14);
            tv_detail_indicator1.setVisibility(View.VISIBLE);
            tv_detail_indicator3.setVisibility(View.VISIBLE);
            tv_detail_indicator4.setVisibility(View.VISIBLE);
            view_detail_indicator1.setVisibility(View.VISIBLE);
            view_detail_indicator2.setVisibility(View.INVISIBLE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            view_detail_indicator4.setVisibility(View.INVISIBLE);

        } else if (4 == position) {
            tv_detail_indicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tv_detail_indicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));

            tv_detail_indicator1.setTextSize(14);
            tv_detail_indicator2.setTextSize(15);
            tv_detail_indicator3.setTextSize(14);
            tv_detail_indicator4.setTextSize(14);
            view_detail_indicator1.setVisibility(View.INVISIBLE);
            view_detail_indicator2.setVisibility(View.VISIBLE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            view_detail_indicator4.setVisibility(View.INVISIBLE);

        } else if (5 <= position && position < adapter.getPicList().size() + 6) {
            tv_detail_indicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));
            tv_detail_indicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));

            tv_detail_indicator1.setTextSize(14);
            tv_detail_indicator2.setTextSize(14);
            tv_detail_indicator3.setTextSize(15);
            tv_detail_indicator4.setTextSize(14);
            view_detail_indicator1.setVisibility(View.INVISIBLE);
            view_detail_indicator2.setVisibility(View.INVISIBLE);
            view_detail_indicator3.setVisibility(View.VISIBLE);
            view_detail_indicator4.setVisibility(View.INVISIBLE);

        } else if (position >= adapter.getPicList().size() + 6) {
            tv_detail_indicator1.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator2.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator3.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_goods_name));
            tv_detail_indicator4.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.color_big_title));

            tv_detail_indicator1.setTextSize(14);
            tv_detail_indicator2.setTextSize(14);
            tv_detail_indicator3.setTextSize(14);
            tv_detail_indicator4.setTextSize(15);
            view_detail_indicator1.setVisibility(View.INVISIBLE);
            view_detail_indicator2.setVisibility(View.INVISIBLE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            view_detail_indicator4.setVisibility(View.VISIBLE);

        }


    }

    /**
     * 更新tab的可见性
     *
     * @param picList
     */
    private void updateIndicatorVisibility(List<DetailPicBean> picList) {
        // Hides tab 3 and its divider when there are no detail pictures. Tabs 1, 2 and 4 are made
        // visible in every case.
        if (picList != null && picList.size() > 0) {
            linear_detail_indicator3.setVisibility(View.VISIBLE);
            v_detail_indicator3_cut.setVisibility(View.VISIBLE);
            tv_detail_indicator3.setVisibility(View.VISIBLE);
        } else {
            linear_detail_indicator3.setVisibility(View.GONE);
            v_detail_indicator3_cut.setVisibility(View.GONE);
            view_detail_indicator3.setVisibility(View.INVISIBLE);
            tv_detail_indicator3.setVisibility(View.INVISIBLE);
        }
        linear_detail_indicator1.setVisibility(View.VISIBLE);
        linear_detail_indicator2.setVisibility(View.VISIBLE);
        linear_detail_indicator4.setVisibility(View.VISIBLE);
    }


    /**
     * 更新商品详情布局
     */
    private void bindGoodsDetail(GoodsDetailNewBean goodsDetail) {
        //价格数据
        int is_tmall = goodsDetail.getIs_tmall();
        String goods_price_type = goodsDetail.getGoods_price_type();
        String sourceName = "";
        // An is_tmall value of 1 gives 天猫, and any other value gives 淘宝. The same test picks the
        // fallback price label when goods_price_type is empty.
        if (is_tmall == 1) {
            sourceName = "天猫";
        } else {
            sourceName = "淘宝";
        }
        if (TextUtils.isEmpty(goods_price_type)) {
            goods_price_type = is_tmall == 1 ? "天猫价" : "淘宝价";
        }


        // Builds fresh items rather than editing the ones from initContent, then hands each to the
        // adapter.
        picData = new GoodsInfoItem();
        String videoUrl = goodsDetail.getVideo_url();
        List<String> picUrls = goodsDetail.getPic_list();
        List<LocalGoodsResourceBean> list = new ArrayList<>();
        // A video entry of type 3 comes first. It needs both a video URL and at least one picture,
        // and it carries the first picture URL with it. Each picture then adds a type 1 entry. A
        // video plus 3 pictures gives 4 entries; a video with no pictures gives none.
        if (!TextUtils.isEmpty(videoUrl) && null != picUrls && !picUrls.isEmpty()) {
            LocalGoodsResourceBean vbean = new LocalGoodsResourceBean(3, picUrls.get(0), videoUrl);
            list.add(vbean);
        }
        if (null != picUrls && !picUrls.isEmpty()) {
            for (String p : picUrls) {
                LocalGoodsResourceBean pbean = new LocalGoodsResourceBean(1, p);
                list.add(pbean);
            }
        }
        picData.setResourceList(list);
        picData.setTitle(goodsDetail.getTitle());
        picData.setAllowance(goodsDetail.getAllowance());
        adapter.setGoodsInfo(picData);

        labelData = new LabelItem();
        // Reads the goodsDetail field, which readArguments assigns before calling this method,
        // rather than the parameter.
        labelData.setId(this.goodsDetail.getId());
        labelData.setLabel(goodsDetail.getLabel());
        adapter.setLabel(labelData);

        priceData = new PriceItem();
        // This goodsId comes from the intent bean, not from the detail bean.
        priceData.setGoodsId(goodsId);//商品id
        priceData.setOrigin(origin);//商品来源
        priceData.setIsTmall(is_tmall);//是否是天猫
        priceData.setSourceName(sourceName);//商品来源文本
        priceData.setTitle(goodsDetail.getTitle());//商品标题
        priceData.setPriceText(goodsDetail.getGoods_price_text());//商品价格的文本
        priceData.setPrice(goodsDetail.getPrice());//商品现价
        priceData.setSaleText(goodsDetail.getGoods_sale_text());//商品累计销量
        priceData.setSellNum(goodsDetail.getSell_num());//累计销量
        priceData.setPriceType(goods_price_type);//商品价格文字标签
        priceData.setOriginalPrice(goodsDetail.getOriginal_price());//商品原价
        List<String> goodsTag = goodsDetail.getGoods_tag();
        priceData.setGoodsTag(goodsTag);//商品标签
        priceData.setQuanPrice(goodsDetail.getQuan_price());//商品券后价
        // Joins the start and end times with a dash. A null part appears as the text "null".
        String quanTime = goodsDetail.getQuan_start_time() + "-" + goodsDetail.getQuan_time();
        priceData.setQuanTime(quanTime);//优惠券开始和结束时间
        priceData.setUrl(goodsDetail.getUrl());
        priceData.setStartTime(goodsDetail.getStart_time());
        priceData.setEndTime(goodsDetail.getGoods_end_time());
        priceData.setQuanText(goodsDetail.getGoods_quan_text());
        priceData.setRedPacket(goodsDetail.getRed_packet());
        priceData.setDetails(goodsDetail.getDetails());
        priceData.setShareCount(goodsDetail.getShare_count());
        if (NumberUtil.toDouble(goodsDetail.getRebateStr()) > 0) {
            priceData.setRebate("¥" + goodsDetail.getRebateStr());
            priceData.setShowUltimateRebate(goodsDetail.getShow_ultimate_rebate());
            priceData.setUltimateRebate(goodsDetail.getUltimate_rebate());
        }

        priceData.setSpecialText(goodsDetail.getSpecial_text());

        adapter.setPrice(priceData);
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
    }

    @Override
    public void showComments(CommentIntroResponse commentsData) {
        this.commentData = commentsData;
        // A null reply or a total count of 0 hands null to the adapter, not the reply.
        if (null != commentData && commentData.getTotalCount() != 0) {
            adapter.setComments(commentData);
        } else {
            adapter.setComments(null);
        }
    }

    @Override
    public void showShopInfo(ShopInfoResponse.Shop shop) {
        // A null shop keeps the previous shop item.
        if (null != shop) {
            shopData = new ShopItem();
            shopData.setShop(shop);
            adapter.setShop(shopData);
        }
    }

    @Override
    public void showPics(List<DetailPicBean> pics) {
        // Stores the list even when it is null or empty and refreshes the tab visibility from it.
        // Only a non-empty list reaches the adapter.
        this.picList = pics;
        updateIndicatorVisibility(this.picList);
        if (null != picList && !this.picList.isEmpty()) {
            picsData.setPicList(this.picList);
            adapter.setPics(picsData);
            // Sets the title bar fully transparent again after pictures are added; showRecommend
            // does the same.
            setTitleBarAlpha(0);
        }

    }

    @Override
    public void showRecommend(RecommendHotBean data) {
        // A null reply is ignored. Only the sales list is taken from the reply.
        if (null != data) {
            recommendData = new RecommendItem();
            recommendData.setSales(data.getSales());
            adapter.setRecommend(recommendData);
            setTitleBarAlpha(0);
        }
    }

    @Override
    public void showOthersBuy(List<DetailOthersBuyBean> datas) {
        // Needs a goods info item to exist. The list is attached to the current picData, which is
        // then passed to the adapter again.
        if (null != datas && !datas.isEmpty() && null != picData) {
            picData.setOthersBuyList(datas);
            adapter.setGoodsInfo(picData);
        }
    }
}
