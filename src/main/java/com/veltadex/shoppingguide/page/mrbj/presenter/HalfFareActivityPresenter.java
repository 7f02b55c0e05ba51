/*
 * Loads the half-price rounds and turns them into the page's tabs. The request runs on the io
 * scheduler and its result is handled on the main thread. An empty result shows the empty state,
 * and a failure goes to showError. Otherwise the pager gets one fragment per round, titled with
 * that round's display time.
 */
package com.veltadex.shoppingguide.page.mrbj.presenter;

import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParams;
import com.veltadex.shoppingguide.base.TitledPagerAdapter;
import com.veltadex.shoppingguide.model.RushBuyRoundBean;
import com.veltadex.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.veltadex.shoppingguide.page.mrbj.HalfFareView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Half-price page: one HalfFareNewGoodsListFragment per round in the pager, the rounds' times in
 * the tab strip.
 */
public class HalfFareActivityPresenter implements HalfFarePresenter {

    private final HalfFareView view;

    public HalfFareActivityPresenter(HalfFareView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // The loading state started here ends in one of three ways: hideLoading, showEmpty or
        // showError, depending on the path showRounds or the error callback takes.
        view.showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("r", "half-price/rounds");
        ApiHelper.INSTANCE.getHalfPriceRounds(RequestParams.build(map, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showRounds(result.getData()), view::showError);
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        if (rounds.isEmpty()) {
            view.showEmpty();
            return;
        }
        // Titles keep the rounds' order, so tab i and the fragment for position i describe the
        // same round. For example, with three rounds the tabs are titled round_show of rounds 0, 1
        // and 2.
        List<String> times = new ArrayList<>();
        for (RushBuyRoundBean round : rounds) {
            times.add(round.getRound_show());
        }
        // The factory reads the same rounds list at the requested position, so each page's
        // fragment gets its own round bean and index.
        view.getViewPager().setAdapter(new TitledPagerAdapter(view.getBaseActivity().getSupportFragmentManager(), times,
                position -> HalfFareNewGoodsListFragment.newInstance(rounds.get(position), position, "")));
        // The tab strip is bound only after the adapter is set, so it reads the final page count
        // and titles.
        view.getTabLayout().setViewPager(view.getViewPager());
        view.hideLoading();
    }
}
