/*
 * Hosts a WebView that loads the configured start page and gives page script a bridge object.
 * setupWebView, run from onViewCreated, sets up the WebView, installs PageLoadClient to report
 * loading and keep other hosts out, registers JsBridge, then after the auth check sets user
 * cookies and loads the start URL. The bridge lets the page read and merge a list of danmu strings
 * kept in KeyValueStore, and read app info holding encrypted, URL-encoded parameters and an
 * encoded login bundle. Views are looked up through a cache that onDestroyView clears after
 * releasing the WebView.
 */
package app.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldeza.bridge.mine.IMineChannel;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.analytics.ChannelRegistry;
import app.core.main.base.fragment.BaseFragment;
import app.startup3.StringDecoder;
import app.config2.AppConfig;
import app.storage2.KeyValueStore;
import app.promotion.dialog.LayoutIds2;
import app.core.main.ui.ViewIds;
import app.json.JsonUtil;
import app.json.StringCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import sdk.account.login.core.LoginSession;
import sdk.account.login.core.codec.BundleEncoder;
import sdk.account.login.core.bean.UserInfo;
import org.user.sdk.core.store.UserStore;
import app.core.env.AppContext;
import device.env.AppDataHelper;
import device.env.ConfigReader;
import device.env.Encryptor;
import device.env.KeyProvider;

import widget.LoadingView;

public final class WebPageFragment extends BaseFragment {
    /**
     * Filled lazily by loadSessionId and kept for the fragment's lifetime.
     */
    public String sessionId;
    /**
     * KeyValueStore key under which the danmu list is kept as a JSON string.
     */
    public final String danmuCacheKey;
    /**
     * Backing map for findCachedView, keyed by view id; it must be cleared when the view is
     * destroyed or it would hand back views of the old hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Registered on the WebView; page script calls its annotated methods, and the WebView runs
     * them on a background thread rather than the main thread.
     */
    public final class JsBridge {
        @JavascriptInterface
        public final String saveDanmu(String danmu) {
            Intrinsics.checkNotNullParameter(danmu, StringDecoder.decode(""));
            // Returns the resulting JSON list whether or not anything was added.
            return WebPageFragment.mergeDanmuOf(WebPageFragment.this, danmu);
        }

        @JavascriptInterface
        public final String getDanmu() {
            return WebPageFragment.danmuStoreOf(WebPageFragment.this);
        }

        @JavascriptInterface
        public final String getAppInfo() {
            // Any failure while filling the object is swallowed, so the page may get only the
            // fields put before the failure.
            JSONObject appInfo = new JSONObject();
            try {
                appInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
                appInfo.put(StringDecoder.decode(""), AppContext.getAppVersion());
                // Rebuilt on every call, so the embedded timestamp is current.
                appInfo.put(StringDecoder.decode(""), WebPageFragment.signedParamsOf(WebPageFragment.this));
                appInfo.put(StringDecoder.decode(""), WebPageFragment.loginInfoOf(WebPageFragment.this));
                appInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (Throwable ignored) {
            }
            return appInfo.toString();
        }

        @JavascriptInterface
        public final void backToBanner() {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        setupWebView();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.WEB_PAGE;
    }

    @Override
    public void onInitialize(Bundle bundle) {
    }

    /**
     * Reports page start and finish to the LoadingView; a null view is allowed and skipped.
     */
    public static final class PageLoadClient extends WebViewClient {
        public LoadingView callback;

        public PageLoadClient(LoadingView callback) {
            this.callback = callback;
        }

        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            Intrinsics.checkNotNullParameter(webView, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
            super.onPageStarted(webView, url, favicon);
            LoadingView loadingView = this.callback;
            if (loadingView != null) {
                loadingView.onPageStart();
            }
        }

        public void onPageFinished(WebView webView, String url) {
            Intrinsics.checkNotNullParameter(webView, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
            super.onPageFinished(webView, url);
            LoadingView loadingView = this.callback;
            if (loadingView != null) {
                loadingView.onPageFinish();
            }
        }

        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Intrinsics.checkNotNullParameter(webView, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
            // Compares the link's host with the start URL's host; TextUtils.equals treats two null
            // hosts as equal.
            String allowedHost = Uri.parse(AppConfig.INSTANCE.getStartUrl()).getHost();
            if (!TextUtils.equals(Uri.parse(url).getHost(), allowedHost)) {
                // Other sites open outside, where the page's bridge can't reach them.
                try {
                    webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignored) {
                }
                // Returns true even when no activity could open the link, so the WebView never
                // loads another host.
                return true;
            }
            // Same host: default handling lets the WebView load it.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    public WebPageFragment() {
        StringDecoder.decode("");
        // Fixed key used by readDanmuStore and mergeDanmu.
        this.danmuCacheKey = StringDecoder.decode("");
    }

    /**
     * Checks the cache, then the fragment's root view; returns null without caching when there is
     * no view or no such id, so a later call tries again.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null || (view = rootView.findViewById(id)) == null) {
                return null;
            }
            map.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    public final String buildSignedParams() {
        String loadSessionId = loadSessionId();
        String timeLabel = StringDecoder.decode("");
        long currentTimeMillis = System.currentTimeMillis();
        String dataLabel = StringDecoder.decode("");
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        // The session id, a label, the current time in milliseconds, another label and app data
        // are joined, passed through Encryptor with KeyProvider's key and then through Encryptor
        // again; the result is URL-encoded, and an encoding failure returns an empty string.
        String encrypted = Encryptor.encrypt(Encryptor.encrypt(loadSessionId + timeLabel + currentTimeMillis + dataLabel + readAppDataSafely(context), KeyProvider.getKey()));
        try {
            return URLEncoder.encode(encrypted, StringDecoder.decode(""));
        } catch (Exception ignored) {
            return "";
        }
    }

    public static final String signedParamsOf(WebPageFragment fragment) {
        return fragment.buildSignedParams();
    }

    public final String readAppDataSafely(Context context) {
        try {
            // Any exception here becomes an empty string, so buildSignedParams still yields a
            // value.
            return AppDataHelper.readAppData(context);
        } catch (Exception ignored) {
            return "";
        }
    }

    public final String loadSessionId() {
        if (TextUtils.isEmpty(this.sessionId)) {
            // Only a non-empty result sticks; an empty one is read again on the next call.
            this.sessionId = ConfigReader.getInstance().readValue(AppContext.getContext(), AppContext.getAppVersion(), AppContext.getAppToken(), "");
        }
        return this.sessionId;
    }

    public final String loginBundleOf() {
        // Empty string when there is no session; otherwise the session's extras, or a new Bundle,
        // get every StringCache entry (replacing equal keys) plus one key set to empty, and
        // BundleEncoder turns them into a string.
        if (LoginSession.getCurrent() != null) {
            Bundle extras = LoginSession.getCurrent().getExtras();
            if (extras == null) {
                extras = new Bundle();
            }
            for (Map.Entry<String, String> entry : StringCache.INSTANCE.getCache().entrySet()) {
                Intrinsics.checkNotNullExpressionValue(entry, StringDecoder.decode(""));
                extras.putString(entry.getKey(), entry.getValue());
            }
            extras.putString(StringDecoder.decode(""), "");
            String encoded = BundleEncoder.encode(AppContext.getContext(), extras);
            Intrinsics.checkNotNullExpressionValue(encoded, StringDecoder.decode(""));
            return encoded;
        }
        return "";
    }

    public static final String loginInfoOf(WebPageFragment fragment) {
        return fragment.loginBundleOf();
    }

    public static final String danmuStoreOf(WebPageFragment fragment) {
        return fragment.readDanmuStore();
    }

    public static final String mergeDanmuOf(WebPageFragment fragment, String danmu) {
        return fragment.mergeDanmu(danmu);
    }

    public final String readDanmuStore() {
        // Reads the stored JSON list, falling back to a fixed default when the key is absent.
        return KeyValueStore.INSTANCE.getString(this.danmuCacheKey, StringDecoder.decode(""));
    }

    public final String mergeDanmu(String danmu) {
        String stored = readDanmuStore();
        JsonUtil jsonUtil = JsonUtil.INSTANCE;
        // Throws when the stored value is null.
        Intrinsics.checkNotNull(stored);
        ArrayList<String> storedList = (ArrayList<String>) jsonUtil.fromJson(stored);
        ArrayList<String> incomingList = (ArrayList<String>) JsonUtil.INSTANCE.fromJson(danmu);
        // Nothing to merge when the incoming list is empty or unparsable, or the stored JSON can't
        // be parsed; the stored string comes back unchanged.
        if (incomingList != null && !incomingList.isEmpty() && storedList != null) {
            boolean unchanged = true;
            // New entries go to the front of the stored list
            for (String item : incomingList) {
                // Each new item goes to index 0, so incoming order ends up reversed: stored [a]
                // with incoming [b, c] becomes [c, b, a]; an item repeated in the incoming list is
                // added once because contains sees the first copy.
                if (!storedList.contains(item)) {
                    storedList.add(0, item);
                    unchanged = false;
                }
            }
            // No new item: skip the write and return the stored text as it was.
            if (unchanged) {
                return stored;
            }
            String json = JsonUtil.toJson(storedList);
            KeyValueStore.INSTANCE.putString(this.danmuCacheKey, json);
            return json;
        }
        return stored;
    }

    /**
     * Every step looks the WebView up again through findCachedView and skips itself when it is
     * missing; the auth check runs regardless.
     */
    @SuppressLint("JavascriptInterface")
    public final void setupWebView() {
        WebView webView = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                settings.setJavaScriptEnabled(true);
                settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                settings.setGeolocationEnabled(false);
                settings.setSupportZoom(false);
                settings.setLoadWithOverviewMode(true);
                settings.setBuiltInZoomControls(true);
                settings.setUseWideViewPort(true);
                settings.setSupportMultipleWindows(true);
                settings.supportMultipleWindows();
                settings.setAllowFileAccess(true);
                settings.setPluginState(WebSettings.PluginState.ON);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setAllowContentAccess(true);
                settings.setTextZoom(100);
                settings.setCacheMode(-1);
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);
                // Both calls are guarded by platform level, so older devices skip them.
                if (Build.VERSION.SDK_INT > 17) {
                    settings.setMediaPlaybackRequiresUserGesture(true);
                }
                if (Build.VERSION.SDK_INT >= 21) {
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
            }
        }
        webView = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if (webView != null) {
            // The loading indicator may be absent; PageLoadClient accepts null.
            webView.setWebViewClient(new PageLoadClient((LoadingView) findCachedView(ViewIds.PAGE_CALLBACK)));
        }
        webView = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if (webView != null) {
            // The bridge is registered before the first loadUrl in the auth callback, so it is in
            // place when the start page loads.
            webView.addJavascriptInterface(new JsBridge(), StringDecoder.decode(""));
        }
        IMineChannel mineChannel = ChannelRegistry.getMineChannel();
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        // The callback's flag is not read: cookies are set when a user is stored, and the start
        // URL loads in every case.
        mineChannel.checkAuth(context, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean result) {
                invoke(result.booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean result) {
                UserInfo user = UserStore.getUserInfo(AppContext.getContext());
                if (user != null) {
                    String tokenCookie = StringDecoder.decode("") + user.token;
                    String userIdCookie = StringDecoder.decode("") + user.userId;
                    // createInstance prepares cookie syncing on older platforms; from API 21
                    // third-party cookies are allowed for this WebView, below that cookies are
                    // enabled globally.
                    CookieSyncManager.createInstance(AppContext.getContext());
                    CookieManager instance = CookieManager.getInstance();
                    if (Build.VERSION.SDK_INT >= 21) {
                        WebView webView = (WebView) WebPageFragment.this.findCachedView(ViewIds.WEB_VIEW);
                        if (webView != null) {
                            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                        }
                    } else {
                        CookieManager.getInstance().setAcceptCookie(true);
                    }
                    String cookieDomain = AppConfig.INSTANCE.getCookieDomain();
                    // Cookies are set before loadUrl so the first request to the start page can
                    // carry the user id and token.
                    instance.setCookie(cookieDomain, userIdCookie);
                    instance.setCookie(cookieDomain, tokenCookie);
                }
                String startUrl = AppConfig.INSTANCE.getStartUrl();
                // If the view was destroyed before the callback, getView is null and the cache was
                // cleared, so nothing loads.
                WebView webView2 = (WebView) WebPageFragment.this.findCachedView(ViewIds.WEB_VIEW);
                if (webView2 != null) {
                    webView2.loadUrl(startUrl);
                }
            }
        });
    }

    private void releaseWebView() {
        WebView webView = (WebView) findCachedView(ViewIds.WEB_VIEW);
        WebSettings settings = null;
        // The WebView is detached from its parent first, as destroy must run on a WebView outside
        // the view hierarchy; it is then stopped, script is disabled, history and content are
        // cleared, children removed and it is destroyed.
        ViewParent viewParent = webView != null ? webView.getParent() : null;
        if (viewParent != null) {
            WebView attachedWebView = (WebView) findCachedView(ViewIds.WEB_VIEW);
            if (attachedWebView != null) {
                Intrinsics.checkNotNullExpressionValue(attachedWebView, StringDecoder.decode(""));
                ((ViewGroup) viewParent).removeView(attachedWebView);
            }
        }
        webView = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if (webView != null) {
            webView.stopLoading();
        }
        webView = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if (webView != null) {
            settings = webView.getSettings();
        }
        if (settings != null) {
            settings.setJavaScriptEnabled(false);
        }
        webView = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if (webView != null) {
            webView.clearHistory();
        }
        webView = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if (webView != null) {
            webView.clearView();
        }
        webView = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if (webView != null) {
            webView.removeAllViews();
        }
        webView = (WebView) findCachedView(ViewIds.WEB_VIEW);
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        // Release runs before super and before clearing the cache, since releaseWebView finds the
        // WebView through findCachedView.
        releaseWebView();
        super.onDestroyView();
        // A later view gets fresh lookups instead of the destroyed ones.
        clearViewCache();
    }

}
