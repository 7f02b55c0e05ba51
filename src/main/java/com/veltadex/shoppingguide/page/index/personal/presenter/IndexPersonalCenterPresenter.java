/*
 * Fills the user centre from the user/center reply. init wires the listeners that do not depend on
 * the reply: login, sign-in and the point rules dialog. refresh first resets the logged-out look,
 * then requests the reply on a background thread. On the main thread, show fills every block,
 * binds the grids and the link entries, and only then hides the skeleton. Every link opens through
 * an ACTION_VIEW intent.
 */
package com.veltadex.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParams;
import com.veltadex.shoppingguide.account.LoginStateManager;
import com.veltadex.shoppingguide.page.index.personal.PersonalCenterView;
import com.veltadex.shoppingguide.page.index.personal.bean.PersonalCenterBean;
import com.veltadex.shoppingguide.page.personal.login.LoginActivity;
import com.veltadex.shoppingguide.page.point.help.PointTexts;
import com.veltadex.shoppingguide.page.user0719.page.user.SignInNewActivity;
import com.veltadex.shoppingguide.widget.dialog.NormalDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * User centre: the user (or the login entry), the sign state, the points with their rules, the
 * configured activity and the three tool grids, from the server's user/center.
 */
public class IndexPersonalCenterPresenter implements PersonalCenterPresenter {

    private final PersonalCenterView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public IndexPersonalCenterPresenter(PersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Activity activity = view.getHostActivity();
        // The login entry opens the login page only when nobody is logged in; for a logged-in user
        // it shows the nickname and a tap does nothing.
        view.getLoginRegisterText().setOnClickListener(v -> {
            if (!LoginStateManager.getInstance().isLoggedIn(activity)) {
                activity.startActivity(LoginActivity.newIntent(activity));
            }
        });
        view.getSignBaseLayout().setOnClickListener(v -> activity.startActivity(SignInNewActivity.newIntent(activity)));
        // The rules dialog shows PointTexts.faqText with one button that only dismisses it.
        view.getPointInfoRulesLayout().setOnClickListener(v -> new NormalDialog.NormalDialogBuilder(activity)
                .setMessage1(PointTexts.faqText)
                .setPositiveText("我知道了")
                .setPositiveListener((dialog, which) -> dialog.dismiss())
                .build()
                .show());
    }

    @Override
    public void refresh() {
        // The login text and the placeholder picture are reset before the request, so a logged-out
        // user sees that state at once, and keeps seeing it if the request fails.
        if (!LoginStateManager.getInstance().isLoggedIn(view.getHostActivity())) {
            view.getLoginRegisterText().setText("登录/注册");
            view.getUserLogoView().setImageResource(R.drawable.goods_pic_placeholder);
        }
        Map<String, String> map = new HashMap<>();
        map.put("r", "user/center");
        // The request runs on the io scheduler and the result is handled on the main thread
        // because show touches views. Errors are swallowed, so the page keeps whatever it showed
        // before.
        disposables.add(ApiHelper.INSTANCE.getPersonalCenter(RequestParams.build(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> show(result.getData()), throwable -> {
                }));
    }

    private void show(PersonalCenterBean center) {
        // Stops when the view has no login text view, so none of the views below are touched.
        if (view.getLoginRegisterText() == null) {
            return;
        }
        // Name and avatar are set only when logged in; otherwise the text and placeholder set in
        // refresh stay.
        if (LoginStateManager.getInstance().isLoggedIn(view.getHostActivity())) {
            view.getLoginRegisterText().setText(center.getNickname());
            Glide.with(view.getFragment()).load(center.getAvatar()).into(view.getUserLogoView());
        }
        // Exactly one of the two sign layouts is visible, and both carry the same sign_text.
        view.getSignInLayout().setVisibility(center.isSigned() ? View.VISIBLE : View.GONE);
        view.getNotSignRemindLayout().setVisibility(center.isSigned() ? View.GONE : View.VISIBLE);
        view.getSignRemindText().setText(center.getSign_text());
        view.getNotSignRemindText().setText(center.getSign_text());
        view.getPointInfoNumText().setText(center.getPoints().getNum());
        view.getEstimateThisMonthText().setText(center.getPoints().getThis_month());
        view.getEstimateLastMonthText().setText(center.getPoints().getLast_month());
        PersonalCenterBean.EntryBean act = center.getConfig_act();
        // Without a configured activity the block is hidden. With one, its picture is loaded and a
        // tap opens its url.
        view.getConfigActBase().setVisibility(act == null ? View.GONE : View.VISIBLE);
        if (act != null) {
            Glide.with(view.getFragment()).load(act.getPic()).into(view.getConfigActImage());
            view.getConfigActImage().setOnClickListener(v -> open(act.getUrl()));
        }
        showGrid(view.getTkToolsGrid(), center.getTk_tools());
        showGrid(view.getActivityGrid(), center.getActivities());
        showGrid(view.getToolsGrid(), center.getTools());
        // These listeners capture this reply, so each later refresh replaces them with the new
        // reply's links.
        view.getPointInfoWithdrawLayout().setOnClickListener(v -> open(center.getPoint_withdraw_url()));
        view.getPointInfoStoreLayout().setOnClickListener(v -> open(center.getPoint_store_url()));
        view.getMyOrderLayout().setOnClickListener(v -> open(center.getOrder_url()));
        view.getCollectLayout().setOnClickListener(v -> open(center.getCollect_url()));
        view.getFootprintLayout().setOnClickListener(v -> open(center.getFootprint_url()));
        // The skeleton hides only after every block is filled, so it stays visible until a reply
        // arrives.
        view.getSkeletonRoot().setVisibility(View.GONE);
    }

    private void showGrid(GridView grid, List<PersonalCenterBean.EntryBean> entries) {
        // The item layout's text view gets each EntryBean's toString, which is its name.
        grid.setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.layout_item_grid_text, entries));
        // The position indexes the same list the adapter shows, so a tap on the third item opens
        // entries.get(2).
        grid.setOnItemClickListener((parent, itemView, position, id) -> open(entries.get(position).getUrl()));
    }

    private void open(String url) {
        // Parses the URL and lets the system pick the activity that handles ACTION_VIEW for it.
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
