/*
 * Builds the home tab's pager and header. initPager must run first, because it adds the picked
 * feed page and creates the adapter. showConfig adds web columns only while pages holds just that
 * feed page, so a config reply before initPager would add none. pages and pageNames are parallel
 * lists kept in step by addPage: the adapter takes titles from one and fragments from the other,
 * and the category grid shows the names. refreshState sets the header's sign blocks. onDestroyView
 * drops pending replies.
 */
package com.veltadex.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParams;
import com.veltadex.shoppingguide.account.LoginStateManager;
import com.veltadex.shoppingguide.base.BaseFragment;
import com.veltadex.shoppingguide.base.TitledPagerAdapter;
import com.veltadex.shoppingguide.page.index.home.HomePickNewFragment;
import com.veltadex.shoppingguide.page.index.home.HomeWebColumnFragment;
import com.veltadex.shoppingguide.page.index.home.IndexHomeView;
import com.veltadex.shoppingguide.page.index.home.bean.HomeConfigBean;
import com.veltadex.shoppingguide.page.user0719.page.user.signin.SignInRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Home tab: the picked feed as its first page, then one web column per tab of the home
 * configuration (which also gives the search word and link and the float ad), on the home
 * fragment's child FragmentManager; and the sign state in the header.
 */
public class IndexHomePresenter {

    private final IndexHomeView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<BaseFragment> pages = new ArrayList<>();
    private final List<String> pageNames = new ArrayList<>();
    /**
     * This is null until the first config reply, and toSearch does nothing until then.
     */
    private HomeConfigBean config;
    private TitledPagerAdapter pagerAdapter;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    public void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("r", "home/config");
        // A failed config request is ignored, which leaves only the feed page and no search word.
        disposables.add(ApiHelper.INSTANCE.getHomeConfig(RequestParams.build(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showConfig(result.getData()), throwable -> {
                }));
    }

    private void showConfig(HomeConfigBean homeConfig) {
        config = homeConfig;
        view.getSearchRecommend().setText(config.getSearch_word());
        // The size check lets columns be added once: a second reply finds more than one page and
        // only refreshes the search word and float ad.
        if (pages.size() == 1) {
            for (HomeConfigBean.TabBean tab : config.getTabs()) {
                // pages.size() is read before addPage runs, so it is the column's pager position.
                // The first column gets 1 and the second gets 2.
                addPage(tab.getName(), HomeWebColumnFragment.newInstance(tab.getName(), tab.getUrl(), pages.size()));
            }
            pagerAdapter.notifyDataSetChanged();
            // The limit equals the page count, so every page stays alive. For example, the feed
            // plus three columns gives a limit of 4.
            view.getViewPager().setOffscreenPageLimit(pages.size());
            view.getTabLayout().notifyDataSetChanged();
        }
        HomeConfigBean.FloatAdBean floatAd = config.getFloat_ad();
        // Without a float ad the block is hidden. Otherwise the picture loads with Glide bound to
        // the fragment, and a tap opens the ad's link.
        if (floatAd == null) {
            view.getFloatBase().setVisibility(View.GONE);
        } else {
            Glide.with(view.getFragment()).load(floatAd.getPic()).into(view.getFloatContent());
            view.getFloatContent().setOnClickListener(v -> handleUrl(floatAd.getUrl()));
        }
    }

    public void initHeader() {
        view.getStrategyLayout().setVisibility(View.GONE);
        view.getMsgPointView().setVisibility(View.GONE);
    }

    private void addPage(String name, BaseFragment page) {
        pageNames.add(name);
        pages.add(page);
    }

    public void initPager() {
        addPage("精选", HomePickNewFragment.newInstance("精选", "0", 0, "首页"));
        // The adapter reads names and fragments by position, so later addPage calls become visible
        // after notifyDataSetChanged.
        pagerAdapter = new TitledPagerAdapter(view.getFragment().getChildFragmentManager(), pageNames, pages::get);
        view.getViewPager().setAdapter(pagerAdapter);
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    public void initFloat() {
        view.getFloatClose().setOnClickListener(v -> view.getFloatBase().setVisibility(View.GONE));
    }

    /**
     * Header sign state: the sign picture once the logged-in user has signed today, else the
     * "not signed" entry.
     */
    public void refreshState() {
        Activity activity = view.getHostActivity();
        // A logged-out user sees the not-signed entry without any request.
        if (!LoginStateManager.getInstance().isLoggedIn(activity)) {
            showSigned(false);
            return;
        }
        disposables.add(new SignInRepository().getSignDetail(activity)
                .subscribe(result -> showSigned(result.getData().isSigned()), throwable -> showSigned(false)));
    }

    private void showSigned(boolean signed) {
        // The placeholder view appears and disappears together with the signed block.
        view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
        view.getSignBase().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getPlaceholderView().setVisibility(signed ? View.VISIBLE : View.GONE);
    }

    /**
     * The home has no timed work; the header is brought up to date by refreshState.
     */
    public void startRefresh() {
    }

    public void stopRefresh() {
    }

    public void onPause() {
    }

    /**
     * Drops the replies still on their way once the home view is gone.
     */
    public void onDestroyView() {
        disposables.clear();
    }

    public void loadCategoryPop() {
        // The grid lists the page names as they are when this is called.
        view.getPopGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.layout_item_grid_text, pageNames));
    }

    public void handleUrl(String url) {
        // A null or empty link does nothing.
        if (!TextUtils.isEmpty(url)) {
            view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public BaseFragment getPageFragment(int position) {
        // A position past the last page throws IndexOutOfBoundsException.
        return pages.get(position);
    }

    public void toSearch() {
        if (config != null) {
            handleUrl(config.getSearch_url());
        }
    }
}
