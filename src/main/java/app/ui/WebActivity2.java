package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.base.activity.BaseActivity;
import app.promotion.dialog.DialogResourceIds;
import app.promotion.dialog.LayoutIds2;
import app.main.module.fitness.ViewIds;
import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/llLLLLlww/WebActivity")
public final class WebActivity2 extends BaseActivity {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public String url = "";

    public View findCachedView(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            if (view != null) viewCache.put(resId, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds2.layoutWeb);
        
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        
        ImageView backButton = (ImageView) findCachedView(ViewIds.backButton);
        if (backButton != null) {
            backButton.setOnClickListener(view -> goBack(this ,view));
        }
        
        Intent intent = getIntent();
        url = intent != null ? intent.getStringExtra(StringDecoder.decode("")) : null;
        if (url == null) {
            url = "";
        }
        
        Intent title = getIntent();
        String titleName = title != null ? title.getStringExtra(StringDecoder.decode("")) : null;
        
        TextView titleView = (TextView) findCachedView(ViewIds.titleView);
        if (titleView != null) {
            titleView.setText(titleName);
        }
        
        if (url.length() > 0) {
            setupWebView();
            ((WebView) findCachedView(ViewIds.webView)).loadUrl(url);
        }
    }

    
    public final void setupWebView() {
        WebSettings settings = ((WebView)this.findCachedView(ViewIds.webView)).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, StringDecoder.decode(""));
        settings.setCacheMode(-1);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        ((WebView)this.findCachedView(ViewIds.webView)).setScrollBarStyle(0);
        ((WebView)this.findCachedView(ViewIds.webView)).setOnCreateContextMenuListener(this);
        ((WebView)this.findCachedView(ViewIds.webView)).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
                ((ProgressBar)WebActivity2.this.findCachedView(ViewIds.progressBar)).setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
                ((ProgressBar)WebActivity2.this.findCachedView(ViewIds.progressBar)).setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));

                if (!Intrinsics.areEqual(url, StringDecoder.decode(""))) {
                    ((WebView)WebActivity2.this.findCachedView(ViewIds.webView)).loadUrl(url);
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(handler, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));
                // Pages with an invalid certificate are not loaded
                handler.cancel();
            }
        });
        ((WebView)this.findCachedView(ViewIds.webView)).setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
                AlertDialog.Builder b = new AlertDialog.Builder(WebActivity2.this);
                b.setTitle(DialogResourceIds.dialogTitle);
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, (dialog, which) -> confirmAlert(result, dialog, which));
                b.setCancelable(false);
                b.create();
                b.show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
                AlertDialog.Builder b = new AlertDialog.Builder(WebActivity2.this);
                b.setTitle(DialogResourceIds.dialogTitle);
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, (dialog, which) -> confirmDialog(result, dialog, which));
                b.setNegativeButton(android.R.string.cancel, (dialog, which) -> cancelDialog(result, dialog, which));
                b.setCancelable(false);
                b.create();
                b.show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(defaultValue, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                ((ProgressBar)WebActivity2.this.findCachedView(ViewIds.progressBar)).setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            
            private final void confirmAlert(JsResult result, DialogInterface dialog, int which) {
                Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
                result.confirm();
            }

            
            private final void confirmDialog(JsResult result, DialogInterface dialog, int which) {
                Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
                result.confirm();
            }

            
            private final void cancelDialog(JsResult result, DialogInterface dialog, int which) {
                Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
                result.cancel();
            }
        });
    }

    @Override
    public void onDestroy() {
        ((WebView)this.findCachedView(ViewIds.webView)).stopLoading();
        ((WebView)this.findCachedView(ViewIds.webView)).destroy();
        super.onDestroy();
    }

    public static final void goBack(WebActivity2 activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.onBackPressed();
    }
}
