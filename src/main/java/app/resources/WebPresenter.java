/*
 * Sets up the activity_web page in initView from the intent's Title and Url extras and owns the
 * WebView until onDestroy. onBackPressed reports whether it used the key: true after going back in
 * the history, false to let the page close.
 */
package app.resources;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnelix.phonebak.R;

/**
 * The web page of activity_web: shows the page at the intent's "Url" under the title "Title".
 * Back goes back in the page's history first, then closes the page.
 */
public class WebPresenter extends BaseActivityPresenter<BasePresenter<?>, SplashView> {
    private WebView webView;

    public WebPresenter(SplashView view) {
        super(view);
    }

    public String getPageTitle() {
        return getIntent().getStringExtra("Title");
    }

    public String getPageUrl() {
        return getIntent().getStringExtra("Url");
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle(getPageTitle());
        setOnBackClickListener(v -> finishPage());
        webView = findView(R.id.Activity_Web_WebView);
        // JavaScript and DOM storage are on, so pages that rely on scripts and local storage work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getPageUrl());
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is still null if initView never ran.
        if (webView != null) {
            webView.destroy();
        }
    }
}
