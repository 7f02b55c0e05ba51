package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Activity base: lays out getLayoutId(), binds the views, creates the presenter and attaches
 * this activity to it, then runs initData.
 */
public abstract class BaseMvpActivity extends AppCompatActivity {

    protected BasePresenter presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        presenter.attachView(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    protected abstract BasePresenter createPresenter();

    protected abstract void initData();

    protected abstract int getLayoutId();
}
