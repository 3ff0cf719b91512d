/*
 * Shows one web page inside the app. A caller starts the activity with a URL, and setupView
 * configures the toolbar, a progress bar and the WebView before loading that URL. Progress
 * reported by the WebChromeClient fills the bar, and the WebViewClient hides the bar when loading
 * finishes. The bar's color comes from the shared AppConfigurationProvider, so opening this screen
 * triggers the provider lookup if it has not happened yet. onDestroy detaches and tears down the
 * WebView before the base class cleans up.
 */
package org.brilaria.leblanc.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import support.ui.view.window.WindowHelper;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import app.util.click.AppInfo;
import ucc.ucb.ua2.ui.BaseActivity;
import com.weldeza.stepcount.R;
import ui.binding.WebViewBinding;

final public class WebActivity extends BaseActivity<WebViewBinding> {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * @param url 要加载的页面
         */
        public final void start(Context context, String url) {

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intent intent = new Intent(context, WebActivity.class);

            // The extra key "url" must match the key read at the end of setupView. With a
            // different key, the page stays blank.
            intent.putExtras(BundleKt.bundleOf(TuplesKt.to("url", url)));
            context.startActivity(intent);
        }

        public Companion() {
        }

    }

    @Override
    public WebViewBinding inflate(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        WebViewBinding binding = WebViewBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");

        return binding;
    }

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    @Override
    public void setupView(final WebViewBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        WindowHelper.applyInsets(this);
        WindowHelper.applyStatusBar(this);

        Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        // The navigation icon closes the screen rather than navigating up through a parent
        // activity.
        toolbar.setNavigationOnClickListener(view -> finish());

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(AppInfo.getAppTitle(this));
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        QMUIProgressBar webProgressBar = binding.progressBar;
        // A maximum of 100 matches the 0 to 100 range that WebChromeClient reports, so progress
        // values pass straight through.
        webProgressBar.setMaxValue(100);
        // getInstance throws IllegalStateException here if zero or several configuration providers
        // are registered.
        webProgressBar.setProgressColor(
                AppConfigurationProvider.Companion.getInstance().providePrimaryColor(this));
        webProgressBar.setBackgroundColor(ContextCompat.getColor(this, R.color.background));

        WebView webView = binding.webView;

        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "settings");

        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(false);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.supportMultipleWindows();

        // File and content URI access are both off, so pages cannot read local files or content
        // provider data through this WebView.
        settings.setAllowFileAccess(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(false);

        // Text zoom is fixed at 100 percent, so page text renders at the size the page itself
        // specifies.
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Database and DOM storage are enabled so that pages which keep state in web storage work.
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        // This check admits API 18 and above.
        if (Build.VERSION.SDK_INT > 17) {
            // 미디어 재생에는 사용자 제스처가 필요함
            settings.setMediaPlaybackRequiresUserGesture(true);
        }

        // setMixedContentMode exists from API 21 onwards. Compatibility mode lets an HTTPS page
        // load some HTTP subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The bar is forced to 100 before it is hidden, in case the last reported progress
                // was below 100.
                binding.progressBar.setProgress(100);
                binding.progressBar.setVisibility(View.GONE);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.progressBar.setProgress(newProgress);
            }
        });

        String url = getIntent().getStringExtra("url");
        // A missing or empty extra skips loading and leaves the WebView empty.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        WebView webView = getBinding().webView;
        ViewParent parent = webView.getParent();
        // This throws if the WebView has no parent, for example when it has already been detached.
        Intrinsics.checkNotNullExpressionValue(parent, "parent");

        ViewGroup viewGroup = (ViewGroup) parent;
        // The WebView is removed from the view hierarchy before destroy, because an attached
        // WebView should not be destroyed.
        viewGroup.removeView(webView);

        // Loading stops and JavaScript is turned off first, so no page script runs while history,
        // content and child views are cleared.
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();

        // super.onDestroy runs last because getBinding is still used above.
        super.onDestroy();
    }
}
