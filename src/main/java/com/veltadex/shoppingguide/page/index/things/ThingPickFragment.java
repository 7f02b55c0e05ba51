/*
 * Shows one tab and one pager page per child category, plus a grid panel for jumping straight to a
 * category. newInstance stores the parent id and the category list in the arguments. When the view
 * is ready, initView reads them back and builds the tab strip and the ViewPager of
 * ThingPickSubFragment pages. One list backs the tabs, the pages and the grid, so position i means
 * the same category in all three. Other code can drive the floating number and back-to-top
 * controls through showFloatButtons and updateFloatButtons.
 */
package com.veltadex.shoppingguide.page.index.things;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1304594.R;
import com.veltadex.shoppingguide.util.FloatButtonUtils;
import com.veltadex.shoppingguide.widget.RoundLineIndicator;
import com.veltadex.shoppingguide.widget.toast.ToastUtils;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ThingPickFragment extends BaseMvpFragment {
    @Bind(R.id.sub_viewpager)
    ViewPager viewpager;
    @Bind(R.id.sub_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.pop_line)
    View pop_line;
    @Bind(R.id.img_arrrow_choise)
    AppCompatImageView img_arrow;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;

    @Bind(R.id.img_pop_arrrow_choise)
    AppCompatImageView imgPopArrrowChoise;

    @Bind(R.id.user_pop_choice_things_category)
    LinearLayout user_pop_choice_things_category;

    @Bind(R.id.recycleView)
    RecyclerView recycleView;



    /**
     * Stays null until initTabs reads the arguments; showCategoryPopup relies on that null or
     * empty state to refuse opening the panel.
     */
    private ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> categoryList;
    /**
     * Passed unchanged to every sub page the pager creates.
     */
    String parentId;


    /**
     * Keeping the values in the arguments Bundle rather than in fields lets them survive the
     * system recreating the fragment. The list parameter is stored under the child-categories key.
     */
    public static ThingPickFragment newInstance(String parentId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> bannerList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BundleKeys.CHILD_CATEGORIES, bannerList);
        // The "parentId" key must match the one read back in initTabs.
        bundle.putString("parentId", parentId);
        ThingPickFragment pickFragment = new ThingPickFragment();
        pickFragment.setArguments(bundle);
        return pickFragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_things_pick_page;
    }

    @Override
    protected void initView(View animRootView) {
        // This replaces the debounced listener the binder set on the same view, so taps here run
        // without debouncing.
        img_arrow.setOnClickListener(v -> {
            showCategoryPopup();
        });
        initTabs();
    }

    private void initTabs() {
        Bundle b = getArguments();
        // Without arguments both fields keep their current values, which on a fresh instance are
        // null, and nothing is built below.
        if (b != null) {
            this.categoryList = b.getParcelableArrayList(BundleKeys.CHILD_CATEGORIES);
            this.parentId = b.getString("parentId");
        }

        // A null list leaves the indicator and pager unset. An empty list builds a navigator and
        // adapter with zero items.
        if (categoryList != null) {
            magicIndicator.setBackgroundColor(Color.WHITE);
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return categoryList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_category_level1_normal));
                    simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_home_pick_ddq_ani_bac));
                    // The navigator asks only for indexes below getCount, so index always lies
                    // inside categoryList.
                    simplePagerTitleView.setText(categoryList.get(index).getName());
                    simplePagerTitleView.setTextSize(13);
                    // Tapping a title moves the pager; the binding at the end of initTabs sends
                    // pager scrolling back to the indicator, keeping both in step.
                    simplePagerTitleView.setOnClickListener(view -> viewpager.setCurrentItem(index));
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    RoundLineIndicator indicator = new RoundLineIndicator(context);
                    // In wrap-content mode the underline spans the title text rather than the
                    // whole tab.
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    // dip2px turns density-independent units into pixels; at a density of 3, the
                    // 2dp height becomes 6px and the 8dp radius becomes 24px.
                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 8));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            // With the limit equal to the category count, every page stays alive once created.
            // With 5 categories, swiping never destroys a sub page, at the cost of holding all of
            // them in memory.
            viewpager.setOffscreenPageLimit(categoryList.size());
            // The child fragment manager nests the sub pages under this fragment, so they follow
            // its lifecycle.
            viewpager.setAdapter(new SubPagerAdapter(this.getChildFragmentManager(), parentId, categoryList));
            ViewPagerHelper.bind(magicIndicator, viewpager);
        }
    }

    private void showCategoryPopup() {
        // With nothing to show, a short toast replaces the panel.
        if (categoryList == null || categoryList.size() == 0) {
            ToastUtils.showShort("暂无筛选数据");
            return;
        }
        user_pop_choice_things_category.setVisibility(View.VISIBLE);
        // A new adapter and layout manager are built on every opening. With 4 columns, 10
        // categories lay out as rows of 4, 4 and 2.
        GridAdapter madapter = new GridAdapter(R.layout.user_item_text_things_category, categoryList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(gridLayoutManager);
        recycleView.setAdapter(madapter);
        // The grid shares categoryList with the pager, so the clicked position is directly a valid
        // page index; the panel hides first, then the pager jumps.
        madapter.setOnItemClickListener((adapter, view, positon) -> {
            user_pop_choice_things_category.setVisibility(View.GONE);
            viewpager.setCurrentItem(positon);
        });

    }


    @OnClick(R.id.img_arrrow_choise)
    void showPopw() {
        showCategoryPopup();
    }

    @OnClick(R.id.img_pop_arrrow_choise)
    void dissmissChoise() {
        user_pop_choice_things_category.setVisibility(View.GONE);
    }

    public void showFloatButtons(int position) {
        // The caller's position is handed straight to FloatButtonUtils together with the number
        // and back-to-top layouts.
        FloatButtonUtils.toggleFloatButton(position, linearFloatBtnNum, linearFloatBtnToTop);
    }

    public void updateFloatButtons(int position, int goodsListSize, RecyclerView recyclerView) {
        // The caller supplies its own list view rather than this fragment's recycleView, together
        // with the list size.
        FloatButtonUtils.updateFloatButton(position, "0", goodsListSize,
                relativeFloatBtn,
                tvFloatBtnNumCurrent,
                tvFloatBtnNumTotal,
                linearFloatBtnToTop,
                recyclerView);
        // After the update, the toggle always receives 0, whatever position was passed in.
        FloatButtonUtils.toggleFloatButton(0, linearFloatBtnNum, linearFloatBtnToTop);
    }

    /**
     * Being static, the adapter keeps no reference to the fragment, only the parent id and the
     * same list instance the fragment uses.
     */
    private static class SubPagerAdapter extends FragmentPagerAdapter {
        String parentId;
        ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> categories;

        public SubPagerAdapter(FragmentManager fm, String parentId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> categories) {
            super(fm);
            this.categories = categories;
            this.parentId = parentId;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment yet for that
            // position, so each call builds a fresh sub page for one category.
            return ThingPickSubFragment.newInstance(parentId, categories.get(position));
        }

        @Override
        public int getCount() {
            // The page count follows the shared list, matching the tab count from the navigator
            // adapter.
            return categories.size();
        }
    }

    /**
     * The grid cell shows only the category's name in the view with id name, using the item layout
     * given to the constructor.
     */
    public class GridAdapter extends BaseQuickAdapter<ThingsCategoryBean.CategoriesBean.ChildBean, BaseViewHolder> {

        public GridAdapter(int layoutId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ThingsCategoryBean.CategoriesBean.ChildBean bean) {
            convertChild(holder, bean);
        }

        protected void convertChild(BaseViewHolder h, ThingsCategoryBean.CategoriesBean.ChildBean child) {
            h.<TextView>getView(R.id.name).setText(child.getName());
        }
    }

}
