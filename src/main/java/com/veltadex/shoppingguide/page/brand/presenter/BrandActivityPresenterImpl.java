/*
 * Fetches the brand column on the io scheduler, then on the main thread fills in the title, the
 * top picture, a pager of category pages and its tab strip. Loading is shown first. A column with
 * categories ends in hideLoading, an empty category list ends in showEmpty, and a failed request
 * goes to showError.
 */
package com.veltadex.shoppingguide.page.brand.presenter;

import com.bumptech.glide.Glide;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParams;
import com.veltadex.shoppingguide.base.TitledPagerAdapter;
import com.veltadex.shoppingguide.page.brand.BrandActivityView;
import com.veltadex.shoppingguide.page.brand.BrandCategoryListFragment;
import com.veltadex.shoppingguide.page.brand.bean.BrandColumnBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Brand column: its title and top picture, and one BrandCategoryListFragment per category in the
 * pager, with the category names in the tab strip.
 */
public class BrandActivityPresenterImpl implements BrandActivityPresenter {

    private final BrandActivityView view;

    public BrandActivityPresenterImpl(BrandActivityView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.showLoading("");
        Map<String, String> map = new HashMap<>();
        // The request is sent with "brand/column" under key "r".
        map.put("r", "brand/column");
        ApiHelper.INSTANCE.getBrandColumn(RequestParams.build(map, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showColumn(result.getData()), view::showError);
    }

    private void showColumn(BrandColumnBean column) {
        view.getTitleView().setText(column.getTitle());
        // Glide.with on the activity ties the image load to that activity's lifecycle.
        Glide.with(view.getBaseActivity()).load(column.getTop_pic()).into(view.getTopBarImage());
        List<BrandColumnBean.CategoryBean> categories = column.getCategories();
        // Returns before the adapter is set, so the pager gets no pages.
        if (categories.isEmpty()) {
            view.showEmpty();
            return;
        }
        List<String> names = new ArrayList<>();
        for (BrandColumnBean.CategoryBean category : categories) {
            names.add(category.getName());
        }
        // Tab i is named from category i, and the factory builds page i from the same list, so
        // tabs and pages line up.
        view.getViewPager().setAdapter(new TitledPagerAdapter(view.getBaseActivity().getSupportFragmentManager(), names, position -> {
            BrandColumnBean.CategoryBean category = categories.get(position);
            // Each page gets its category's id, name, background picture and position plus the
            // column title; both string parameters are null.
            return BrandCategoryListFragment.newInstance(category.getId(), category.getName(), null, null,
                    position, category.getBg_pic(), column.getTitle());
        }));
        // Bound after the adapter is set so the strip can read the page titles; for example, three
        // categories give three tabs.
        view.getTabLayout().setViewPager(view.getViewPager());
        view.hideLoading();
    }
}
