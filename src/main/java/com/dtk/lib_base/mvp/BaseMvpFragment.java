package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1304594.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import butterknife.ButterKnife;

/**
 * Fragment base: inflates getLayoutId(), binds the views, creates the presenter and attaches
 * this fragment to it, then runs initView.
 */
public abstract class BaseMvpFragment extends Fragment {

    private BasePresenter presenter;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        presenter.attachView(this);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        ButterKnife.unbind(this);
    }

    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * A failed request shows the page's load status view, when it has one, in its error state.
     */
    public void showError(Throwable throwable) {
        Log.e(getClass().getSimpleName(), "request failed", throwable);
        View status = getView() == null ? null : getView().findViewById(R.id.load_status_view);
        if (status instanceof LoadStatusView) {
            ((LoadStatusView) status).showError();
        }
    }

    protected abstract int getLayoutId();

    protected abstract BasePresenter createPresenter();

    protected abstract void initView(View view);
}
