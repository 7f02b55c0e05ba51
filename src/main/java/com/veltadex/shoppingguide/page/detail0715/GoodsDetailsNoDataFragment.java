/*
 * Shows a fallback goods-detail page with a home button and a two-column staggered grid of
 * recommended goods. initView sizes a spacer to the status bar, wires the home button and item
 * clicks, and requests the first page from a GoodsDetailPresenter. showPics replaces the list and
 * showOthersBuy appends to it. The scroll listener and showOthersBuy share the adapter's load
 * state: reaching the bottom sets it to 0 and asks for more, and each page that arrives then sets
 * it to 3, or to 2 when empty, which stops further requests. An item click either follows the
 * item's jump configuration or opens the goods detail page.
 */
package com.veltadex.shoppingguide.page.detail0715;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.base.AppManager;
import com.veltadex.shoppingguide.model.IntentGoodsDetailBean;
import com.veltadex.shoppingguide.page.detail.adapter.RecNoDataRecommendAdapter;
import com.veltadex.shoppingguide.page.detail0715.contract.GoodsDetailContract;
import com.veltadex.shoppingguide.page.detail0715.presenter.GoodsDetailPresenter;
import com.veltadex.shoppingguide.page.index.aindex.IndexActivity;
import com.veltadex.shoppingguide.page.index.home.bean.MGoodsData;
import com.veltadex.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.veltadex.shoppingguide.util.jump.GoodsDetailJumpUtil;
import com.veltadex.shoppingguide.util.jump.route.JumpUtil;
import com.veltadex.shoppingguide.util.screen.ScreenUtil;
import com.veltadex.shoppingguide.util.stat.track.event.StatEventHelper;
import com.veltadex.shoppingguide.util.stat.track.event.TrackEvent;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 商品详情-无数据Fragment
 */
public class GoodsDetailsNoDataFragment extends BaseMvpFragment
        implements GoodsDetailContract.View2 {

    /**
     * Kept as a field because the scroll listener reads the last visible positions and the item
     * count from it.
     */
    private StaggeredGridLayoutManager layoutManager;
    @Bind(R.id.view_top_bar_fix)
    View view_top_bar_fix;
    @Bind(R.id.recycler_rec_no_data)
    RecyclerView recyclerRecNoData;
    @Bind(R.id.linear_detail_no_date_top_home)
    LinearLayout linearDetailNoDateTopHome;
    // 推荐商品Adapter
    private RecNoDataRecommendAdapter adapter;
    /**
     * Starts empty and is given to the adapter in initView; afterwards rows change only through
     * the adapter's setData and addData.
     */
    private List<MGoodsData> dataList = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // getPresenter() is cast to GoodsDetailPresenter throughout this class, so an override of
        // newPresenter must keep that type.
        return newPresenter();
    }

    public static GoodsDetailsNoDataFragment newInstance() {
        // The bundle stays empty; this fragment reads no arguments.
        Bundle args = new Bundle();
        GoodsDetailsNoDataFragment fragment = new GoodsDetailsNoDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void restoreState(Bundle savedInstanceState) {
    }

    protected GoodsDetailPresenter newPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_no_data;
    }

    @Override
    protected void initView(View view) {
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        //调用代码修改高度
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) view_top_bar_fix.getLayoutParams();
        linearParams.height = statusBarHeight;// 高度设为状态栏高度
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view_top_bar_fix.setLayoutParams(linearParams);
        linearDetailNoDateTopHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转首页商品页
                //清空缓存的Activity
                AppManager.getInstance().finishAllActivity();
                // All tracked activities are finished first, and IndexActivity is then started
                // with CLEAR_TOP. The bean (url "HomePage", type -1) and the start-type extra are
                // passed along in the intent.
                IntentDataBean intentDataBean = new IntentDataBean();
                intentDataBean.setUrl("HomePage");
                intentDataBean.setType(-1);
                Intent intent = new Intent(getActivity(), IndexActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intentBean", intentDataBean);
                intent.putExtras(bundle);
                intent.putExtra("INTENT_FROM_TYPE", "intent_tag_normal_start");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 关闭栈中位于首页之上的Activity
                startActivity(intent);
            }
        });
        // 推荐商品列表
        recyclerRecNoData.setHasFixedSize(true);
        // Two spans, which is why the scroll listener sizes its position array to 2.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerRecNoData.setLayoutManager(layoutManager);
        recyclerRecNoData.addItemDecoration(new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8));
        adapter = new RecNoDataRecommendAdapter(getActivity(), dataList);
        adapter.setOnItemClickListener(new RecNoDataRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MGoodsData goodsData = adapter.getItem(position);
                long id = goodsData.getId();
                // An id of -100 marks an item that carries a JumpBean instead of a real goods id.
                // Such a click is logged as an event and routed through JumpUtil with a stat path
                // built from the same position and name.
                if (id == -100) {// 带跳转配置的条目
                    JumpBean jump = goodsData.getJump();
                    int jumpType = jump.getJump_type();
                    TrackEvent trackEvent = new TrackEvent();
                    trackEvent.setEventType("click");
                    trackEvent.setEventName("\u53d1\u73b0\u597d\u8d27\u5217\u8868");
                    trackEvent.setEventPosition("\u9996\u9875/\u9996\u9875\u9876\u90e8\u5206\u7c7b1");
                    Properties properties = new Properties();
                    // Jump type 1 records the jump value as gid under mode "goods"; every other
                    // type lets StatEventHelper fill the properties from the whole jump.
                    if (jumpType == 1) {// 1：商品详情
                        trackEvent.setEventMode("goods");
                        properties.put("gid", jump.getJump_value());
                    } else {
                        trackEvent.setEventMode("normal");
                        properties = StatEventHelper.putJumpProperties(properties, jump);
                    }
                    trackEvent.setEventExtra(properties);
                    StatEventHelper.onEvent(getActivity().getApplicationContext(),
                            trackEvent.getEventType(),
                            trackEvent.getEventName(),
                            trackEvent.getEventPosition(),
                            trackEvent.getEventMode(),
                            trackEvent.getEventExtra());
                    String statParams = StatEventHelper.buildStatPath(false, trackEvent.getEventPosition(), trackEvent.getEventName());
                    JumpUtil.jump(getActivity(), jump, statParams);
                } else {
                    // Ordinary goods open the detail page with their numbers turned into strings
                    // (id 123 becomes "123") and a from type of 20011.
                    IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                    intentGoodsDetailBean.setId("" + id);
                    intentGoodsDetailBean.setImage(goodsData.getPic());
                    intentGoodsDetailBean.setFromType(20011);
                    intentGoodsDetailBean.setGoodsName(goodsData.getTitle());
                    intentGoodsDetailBean.setCoupon_value("" + goodsData.getQuanJine());
                    intentGoodsDetailBean.setSell_num("" + goodsData.getXiaoliang());
                    TrackEvent trackEvent = new TrackEvent();
                    trackEvent.setEventType("click");
                    trackEvent.setEventName("\u53d1\u73b0\u597d\u8d27\u5217\u8868");
                    trackEvent.setEventPosition("\u9996\u9875/\u9996\u9875\u9876\u90e8\u5206\u7c7b1");
                    Properties properties = new Properties();
                    properties.put("gid", id);
                    trackEvent.setEventExtra(properties);
                    GoodsDetailJumpUtil.toGoodsDetail(getActivity(), intentGoodsDetailBean, null);
                }

            }
        });
        recyclerRecNoData.setAdapter(adapter);
        recyclerRecNoData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only once scrolling stops, so one fling leads to at most one bottom
                // check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // One slot per span; the larger of the two positions is the last item shown.
                    // With 10 items and spans ending at 8 and 9, lastVisibleItem is 9, and 9 + 1
                    // == 10 means the bottom is reached.
                    int[] lastVisibleItems = new int[2];
                    lastVisibleItems = layoutManager.findLastVisibleItemPositions(lastVisibleItems);
                    int lastVisibleItem = Math.max(lastVisibleItems[0], lastVisibleItems[1]);
                    // With a single item the state is set to 2, the same value showOthersBuy sets
                    // after an empty page, so no load-more request follows.
                    if (layoutManager.getItemCount() == 1) {
                        adapter.setLoadState(2);
                    } else {
                        int itemCount = layoutManager.getItemCount();
                        if (lastVisibleItem + 1 == itemCount) {
                            // 滑到底部时加载更多
                            if (adapter.getLoadState() != 0 && adapter.getLoadState() != 2) {
                                // States 0 and 2 block a request. 0 is set just before
                                // loadMoreRecommendGoods, so another idle at the bottom does not
                                // repeat it, and 2 follows an empty page. The adapter passes
                                // through 1 before settling on 0.
                                adapter.setLoadState(1);
                                adapter.setLoadState(0);
                                ((GoodsDetailPresenter) getPresenter()).loadMoreRecommendGoods(getActivity().getApplicationContext());
                            }
                        }
                    }
                }
            }
        });
        ((GoodsDetailPresenter) getPresenter()).loadRecommendGoods(getActivity().getApplicationContext());
    }

    /**
     * 显示推荐商品
     *
     * @param banners
     */
    @Override
    public void showPics(List<MGoodsData> banners) {
        // A null or empty result leaves the current rows untouched.
        if (banners != null && !banners.isEmpty()) {
            adapter.setData(banners);
        }
    }

    /**
     * 追加推荐商品
     *
     * @param goodsCategoryBeanList
     */
    @Override
    public void showOthersBuy(List<MGoodsData> goodsCategoryBeanList) {
        // A non-empty page is appended and the state set to 3, so the next bottom reach may
        // request again. A null or empty page sets 2, which ends paging.
        if (goodsCategoryBeanList != null && !goodsCategoryBeanList.isEmpty()) {
            adapter.addData(goodsCategoryBeanList);
            adapter.setLoadState(3);
        } else {
            adapter.setLoadState(2);
        }
    }

    /**
     * 加载错误
     *
     * @param throwable
     */
    @Override
    public void showError(Throwable throwable) {
        // Handled entirely by BaseMvpFragment; the load state is not touched here.
        super.showError(throwable);
    }

}
