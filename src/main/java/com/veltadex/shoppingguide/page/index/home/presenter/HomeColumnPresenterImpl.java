/*
 * Loads a home column's link into the view's web view and tracks the page when it is shown. init
 * must come before loadColumn, because it installs the client whose onPageFinished hides the
 * loading view that loadColumn shows and stops the pull-to-refresh spinner. Load errors on the
 * main frame go to showError.
 */
package com.veltadex.shoppingguide.page.index.home.presenter;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltadex.shoppingguide.page.index.home.HomeColumnView;
import com.veltadex.shoppingguide.util.stat.track.PageTrackHelper;

/**
 * Web column of the home: shows the column's page in the web view, content once it has loaded.
 */
public class HomeColumnPresenterImpl implements HomeColumnPresenter {

    private final HomeColumnView view;

    public HomeColumnPresenterImpl(HomeColumnView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                view.hideLoading();
                view.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // A failed image or script inside the page does not replace the whole column with
                // the error view.
                if (request.isForMainFrame()) {
                    // String.valueOf turns a null description into the text "null" instead of
                    // throwing.
                    view.showError(new RuntimeException(String.valueOf(error.getDescription())));
                }
            }
        });
    }

    @Override
    public void loadColumn() {
        view.showLoading("");
        view.getWebView().loadUrl(view.getPageParam());
    }

    @Override
    public void onShow() {
        PageTrackHelper.trackPage(view.getCurrentActivity(), view.getPageParam());
    }
}
