/*
 * Shows a web page in a WebView, with the address taken from the url field under the route
 * "/pages/web". initView sets the toolbar colour, configures the WebView settings and attaches
 * both clients, then loads the page. The chrome client feeds loading progress into updateProgress,
 * which shows a progress bar only near the end of loading. It also passes each page title to
 * setPageTitle.
 */
package com.synonex.andriod.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.synonex.android.R;

import java.util.HashMap;

@Route(path = "/pages/web")
public class WebActivity extends BaseActivity {

    /**
     * updateProgress ignores any value at or below this, so the bar only appears in the last
     * stretch of loading.
     */
    private static final int PROGRESS_THRESHOLD = 90;

    @BindView(R.id.web_content)
    public WebView webContent;

    @BindView(R.id.pb_bar)
    public ProgressBar progressBar;

    @BindView(R.id.txt_page_title)
    public TextView txtTitle;

    @Autowired
    public String url;

    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Hands this same view back as the new window, so a page that asks for a new window
            // loads here; returning true reports the window as created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            updateProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            setPageTitle(title);
        }

    };

    /**
     * Each override only calls the default behaviour; having a WebViewClient set at all keeps
     * navigations inside this view instead of handing them to another app.
     */
    public WebViewClient pageClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    };

    private void configureWebView() {

        WebSettings settings = this.webContent.getSettings();
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true); // make the page zoom out to fit the screen
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");

        // Images load automatically from API 19 upward and do not load automatically below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        // Pages cannot read local files, and file URLs cannot reach other files or origins, while
        // JavaScript stays enabled.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);

        // Both clients are attached here, before initView calls loadPage, so the progress and
        // title callbacks cover the first load.
        this.webContent.setWebChromeClient(chromeClient);
        this.webContent.setWebViewClient(pageClient);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarColor(R.color.gray_f5);
        configureWebView();
        loadPage(url, null);
    }

    public void loadPage(String pageUrl, HashMap<String, String> headers) {
        webContent.loadUrl(pageUrl, headers);
    }

    public void updateProgress(int progress) {

        // With a maximum of 100, progress 95 shows the bar and sets it to 95, progress 50 changes
        // nothing, and progress 100 hides it; a value above the maximum also does nothing.
        if (progress > PROGRESS_THRESHOLD && progress < getResources().getInteger(R.integer.progressbar_max)) {
            if (View.GONE == progressBar.getVisibility()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(progress);
        } else if (progress == getResources().getInteger(R.integer.progressbar_max)) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
