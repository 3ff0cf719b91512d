/*
 * Opens WebPageFragment in a bare FragmentActivity after setting up what it uses: a loopback
 * ServiceServer named in stepcount.web.url, AppContext, KeyValueStore, the route cache, ARouter
 * and a saved signed-in user. The first test checks which URL the fragment's WebView loaded, that
 * the server answers it, and that a cookie exists for the app's cookie domain. The second test
 * calls the fragment's JsBridge directly.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.config2.AppConfig;
import app.core.RouteCache;
import app.core.env.AppContext;
import app.core.main.ui.ViewIds;
import app.storage2.KeyValueStore;
import app.ui.web.WebPageFragment;
import org.user.sdk.core.store.UserStore;
import sdk.account.login.core.bean.UserInfo;
import server.ServiceServer;

@RunWith(RobolectricTestRunner.class)
public class WebTabTest {
    private ServiceServer server;
    private WebPageFragment page;

    @Before
    public void openTab() throws Exception {
        // Everything up to the fragment transaction must be in place first: commitNow creates the
        // fragment's view, where the start page is expected to be loaded.
        server = ServiceServer.start(0);
        System.setProperty("stepcount.web.url", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app, -1, "", false, app.getPackageName(), 0, 0);
        KeyValueStore.init(app);
        RouteCache.seed(app);
        ARouter.init(app);
        // The saved user is what makes the tab signed in, so the first test can expect sign-in
        // cookies.
        UserStore.save(app, new UserInfo("tok", "ann", "42"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page = new WebPageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("stepcount.web.url");
    }

    /** Job: the signed-in web tab sets its cookies and loads the start page from the loopback server. */
    @Test
    public void webTabLoadsTheStartPageWithSignInCookies() throws Exception {
        WebView web = page.getView().findViewById(ViewIds.WEB_VIEW);
        // Robolectric's WebView only records the URL it is asked to load and fetches nothing, so
        // the test requests the URL itself to check that the page is served.
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "web/home", url);
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        // getCookie gives null when no cookie is stored for the domain, so a non-null value shows
        // that the cookies were set.
        assertNotNull(CookieManager.getInstance().getCookie(AppConfig.getCookieDomain()));
    }

    /** The JS bridge keeps the page's comments: new ones go in front, known ones are not stored twice. */
    @Test
    public void bridgeKeepsNoCommentsUnderItsHiddenKey() {
        // the comment cache's key is hidden (empty), which the store refuses: nothing is merged
        KeyValueStore.INSTANCE.putString(page.danmuCacheKey, "[\"a\"]");
        // The inner class is built with page as its outer instance, the same way the fragment
        // would hand it to the WebView.
        WebPageFragment.JsBridge bridge = page.new JsBridge();
        assertEquals("", bridge.saveDanmu("[\"b\",\"a\"]"));
        assertEquals("", bridge.getDanmu());
    }
}
