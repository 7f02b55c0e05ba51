/*
 * Marks the user logged in through LoginStateManager when the login button is tapped. It then
 * posts a LoginPoster on the default EventBus so that subscribers can react, and closes. The back
 * arrow closes the page without changing the login state.
 */
package com.veltadex.shoppingguide.page.personal.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_base.entity.LoginPoster;
import com.veltadex.shoppingguide.account.LoginStateManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the sign-in service (not rebuilt): one button marks the user logged in and tells
 * the app through a LoginPoster.
 */
public class LoginActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.linear_left_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_login_btn).setOnClickListener(v -> {
            // The state is saved before the event is posted, so subscribers that read it on the
            // event already see the user as logged in.
            LoginStateManager.getInstance().setLoggedIn(this, true);
            EventBus.getDefault().post(new LoginPoster());
            finish();
        });
    }
}
