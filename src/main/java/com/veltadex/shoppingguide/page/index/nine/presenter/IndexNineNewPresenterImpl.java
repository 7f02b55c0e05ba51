package com.veltadex.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;

import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParams;
import com.veltadex.shoppingguide.base.TitledPagerAdapter;
import com.veltadex.shoppingguide.page.index.nine.IndexNineNewView;
import com.veltadex.shoppingguide.page.index.nine.NineCategoryGoodsFragment;
import com.veltadex.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.veltadex.shoppingguide.page.index.nine.bean.NinePageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Nine tab: loads the nine page, its navigation items into the top grid and one goods page per
 * category into the pager, with the category names in the tab strip.
 */
public class IndexNineNewPresenterImpl {

    private final IndexNineNewView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private List<NinePageBean.CategoryBean> categories;
    private String pendingUrl;

    public IndexNineNewPresenterImpl(IndexNineNewView view) {
        this.view = view;
    }

    /**
     * @param requestCode 70002 first load or retry (loading view)
     */
    public void loadData(int requestCode) {
        view.showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("r", "nine/page");
        disposables.add(ApiHelper.INSTANCE.getNinePage(RequestParams.build(map, view.getViewActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showPage(result.getData()), view::showError));
    }

    private void showPage(NinePageBean page) {
        view.getNavigationRecyclerView().setLayoutManager(new GridLayoutManager(view.getViewActivity(), 5));
        view.getNavigationRecyclerView().setAdapter(new NineNavigationAdapter(view.getViewActivity(), page.getNavigation()));
        categories = page.getCategories();
        if (categories.isEmpty()) {
            view.showEmpty();
            return;
        }
        List<String> names = new ArrayList<>();
        for (NinePageBean.CategoryBean category : categories) {
            names.add(category.getName());
        }
        view.getViewPager().setAdapter(new TitledPagerAdapter(view.getPageFragmentManager(), names,
                position -> NineCategoryGoodsFragment.newInstance(categories.get(position).getId())));
        view.getTabLayout().setViewPager(view.getViewPager());
        view.hideLoading();
        if (pendingUrl != null) {
            loadUrl(pendingUrl);
        }
    }

    /**
     * Reloads the goods of the category shown.
     */
    public void refresh() {
        if (categories == null || categories.isEmpty()) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        ((NineCategoryGoodsFragment) view.getViewPager().getAdapter()
                .instantiateItem(view.getViewPager(), view.getViewPager().getCurrentItem())).refresh();
    }

    /**
     * Shows the category whose id the link's "cid" names; any other link opens as a web page.
     * A link that comes before the page has loaded waits for it.
     */
    public void loadUrl(String url) {
        if (categories == null) {
            pendingUrl = url;
            return;
        }
        pendingUrl = null;
        String categoryId = Uri.parse(url).getQueryParameter("cid");
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equals(categoryId)) {
                view.getViewPager().setCurrentItem(i);
                return;
            }
        }
        view.getViewActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
