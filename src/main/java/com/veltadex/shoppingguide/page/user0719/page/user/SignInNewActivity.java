/*
 * onCreate binds the views and sends two requests: the user's sign state and the rushing ranking,
 * shown in a two-column grid. Both the sign button's result and the sign detail go through
 * showSignInfo, which refreshes the state text, the button and the reminder switch. Every
 * subscription is held in disposables, which onDestroy clears.
 */
package com.veltadex.shoppingguide.page.user0719.page.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.entity.ResponseSignInfo;
import com.veltadex.shoppingguide.page.list.adapter.GoodsListAdapter;
import com.veltadex.shoppingguide.page.user0719.page.user.contract.SignInContract;
import com.veltadex.shoppingguide.page.user0719.page.user.signin.SignInRepository;
import com.veltadex.shoppingguide.widget.toast.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Daily sign-in: the user's sign state with the sign button, the sign reminder switch, and the
 * goods most rushed for.
 */
public class SignInNewActivity extends AppCompatActivity {

    private final SignInContract.SignInDataSource repository = new SignInRepository();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TextView stateText;
    private TextView signButton;
    private Switch remindSwitch;
    /**
     * A single listener instance, so setRemindChecked can detach it and attach it again.
     */
    private final CompoundButton.OnCheckedChangeListener remindListener = (button, isChecked) -> switchRemind(isChecked);

    public static Intent newIntent(Context context) {
        return new Intent(context, SignInNewActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_new);
        findViewById(R.id.linear_left_back).setOnClickListener(v -> finish());
        stateText = findViewById(R.id.tv_sign_in_state);
        signButton = findViewById(R.id.tv_sign_in_btn);
        remindSwitch = findViewById(R.id.switch_sign_in_remind);
        // Each tap adds a new subscription. After a successful sign the button becomes disabled,
        // so further taps send nothing.
        signButton.setOnClickListener(v -> disposables.add(repository.sign(this)
                .subscribe(result -> showSignInfo(result.getData()), this::showError)));
        RecyclerView ranking = findViewById(R.id.recycler_sign_in_ranking);
        ranking.setLayoutManager(new GridLayoutManager(this, 2));
        GoodsListAdapter rankingAdapter = new GoodsListAdapter();
        ranking.setAdapter(rankingAdapter);

        disposables.add(repository.getSignDetail(this)
                .subscribe(result -> showSignInfo(result.getData()), this::showError));
        disposables.add(repository.getRushingRanking(this)
                .subscribe(result -> rankingAdapter.setData(result.getData().getList()), this::showError));
    }

    @Override
    protected void onDestroy() {
        // Clearing the subscriptions stops late results from touching views of a destroyed page.
        disposables.clear();
        super.onDestroy();
    }

    private void showSignInfo(ResponseSignInfo.SignInfo info) {
        stateText.setText("已连续签到" + info.getDays() + "天，积分 " + info.getPoints());
        signButton.setText(info.isSigned() ? "今日已签到" : "签到");
        // The button is enabled only while today is unsigned.
        signButton.setEnabled(!info.isSigned());
        setRemindChecked(info.isRemind());
    }

    private void switchRemind(boolean on) {
        // The contract's type is 1 to turn the reminder on and 0 to turn it off. On success the
        // switch follows the server's isOpen value, not the user's tap.
        disposables.add(repository.getPointSignNotify(this, on ? 1 : 0)
                .subscribe(result -> setRemindChecked(result.getData().isOpen()), throwable -> {
                    // On failure the switch goes back to the state it had before the tap.
                    setRemindChecked(!on);
                    showError(throwable);
                }));
    }

    private void setRemindChecked(boolean checked) {
        // Without detaching, setChecked would fire remindListener, and switchRemind would send a
        // new request for a change the user never made.
        remindSwitch.setOnCheckedChangeListener(null);
        remindSwitch.setChecked(checked);
        remindSwitch.setOnCheckedChangeListener(remindListener);
    }

    private void showError(Throwable throwable) {
        // The throwable is ignored, so every failure shows the same toast.
        ToastUtils.showShort("网络不给力，请稍后重试");
    }
}
