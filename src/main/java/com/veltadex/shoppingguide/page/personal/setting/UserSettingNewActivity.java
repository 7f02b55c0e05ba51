/*
 * Shows the user-settings layout. Its back arrow finishes the activity, and no setting is read or
 * written here.
 */
package com.veltadex.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1304594.R;

/**
 * The user's settings: a plain page with its title.
 */
public class UserSettingNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting_new);
        findViewById(R.id.linear_left_back).setOnClickListener(v -> finish());
    }
}
