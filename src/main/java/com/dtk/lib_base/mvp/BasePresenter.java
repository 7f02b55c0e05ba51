package com.dtk.lib_base.mvp;

/**
 * Presenter base: holds the view it reports to between attachView and detachView.
 */
public class BasePresenter<V> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
