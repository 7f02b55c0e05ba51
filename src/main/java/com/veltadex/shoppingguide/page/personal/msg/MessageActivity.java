/*
 * Shows the message layout. The back arrow in it finishes the activity, and nothing else is loaded
 * or bound.
 */
package com.veltadex.shoppingguide.page.personal.msg;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1304594.R;

/**
 * The user's messages: a plain page with its title.
 */
public class MessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        findViewById(R.id.linear_left_back).setOnClickListener(v -> finish());
    }
}
