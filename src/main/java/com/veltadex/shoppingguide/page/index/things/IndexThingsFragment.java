/*
 * Shows the things tab's parent categories as a row of text views, and puts a ThingPickFragment
 * for the chosen parent's children into the pick frame. Loading waits until the fragment is both
 * prepared and visible, runs once, and is allowed again only after the category request fails.
 * After a successful load the first parent is chosen; a tap on another parent updates the row's
 * selection and replaces the pick fragment.
 */
package com.veltadex.shoppingguide.page.index.things;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParams;
import com.veltadex.shoppingguide.config.prefs.IntroPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The things tab: the parent categories as a choice at the top, and ThingPickFragment with the
 * children of the chosen one (the first at the start). The first time it shows, the intro opens.
 */
public class IndexThingsFragment extends BaseChildFragment {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private LinearLayout parentChoice;
    /**
     * Set before the request, so the tab becoming visible again does not start a second one; the
     * error handler resets it so the next lazyLoad retries.
     */
    private boolean loaded;

    public static IndexThingsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexThingsFragment fragment = new IndexThingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_things, container, false);
        parentChoice = rootView.findViewById(R.id.linear_things_parent_choice);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        // Marks the views as ready and tries to load now; if the tab is not yet visible, lazyLoad
        // returns and loading waits for a later call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared || loaded) {
            return;
        }
        loaded = true;
        // Opens the intro whenever IntroPrefs reports it has not been shown; the categories still
        // load behind it.
        if (!IntroPrefs.isIntroShown()) {
            startActivity(ThingsIntroActivity.newIntent(getActivity()));
        }
        Map<String, String> map = new HashMap<>();
        map.put("r", "things/categories");
        // Results are handled on the main thread because showParents builds views. On failure,
        // loaded goes back to false so the load can run again.
        disposables.add(ApiHelper.INSTANCE.getThingsCategories(RequestParams.build(map, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showParents(result.getData().getCategories()), throwable -> loaded = false));
    }

    private void showParents(List<ThingsCategoryBean.CategoriesBean> parents) {
        // Removes the old views so that a second load does not add the row twice.
        parentChoice.removeAllViews();
        for (ThingsCategoryBean.CategoriesBean parent : parents) {
            // Inflated against the row for its layout params but not attached, so addView attaches
            // each view exactly once.
            TextView name = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_things_parent, parentChoice, false);
            name.setText(parent.getName());
            // Each listener captures its own parent category and its own view, which choose
            // compares by identity.
            name.setOnClickListener(v -> choose(parent, name));
            parentChoice.addView(name);
        }
        // With an empty list nothing is chosen, and the pick frame keeps whatever it held.
        if (!parents.isEmpty()) {
            // Views were added in list order, so child 0 is the first parent's view.
            choose(parents.get(0), parentChoice.getChildAt(0));
        }
    }

    private void choose(ThingsCategoryBean.CategoriesBean parent, View name) {
        // Only the tapped view is selected: tapping the third of four selects child 2 and clears
        // children 0, 1 and 3.
        for (int i = 0; i < parentChoice.getChildCount(); i++) {
            parentChoice.getChildAt(i).setSelected(parentChoice.getChildAt(i) == name);
        }
        // replace drops the previous ThingPickFragment, and the new one gets the parent id and a
        // new ArrayList of its children.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_things_pick, ThingPickFragment.newInstance(parent.getId(), new ArrayList<>(parent.getChild())))
                .commit();
    }

    @Override
    public void onDestroy() {
        // Disposing the pending request keeps showParents from running after the fragment is
        // destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
