package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldeza.bridge.ads.IAdsChannel;
import com.weldeza.service.listener.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ads.channel.AdsChannel;
import app.analytics.ChannelRegistry;
import app.core.RouteCache;
import app.core.env.AppContext;
import app.lookup.SpecCache;
import app.lookup.ViewManager;
import app.storage2.KeyValueStore;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class AdsChannelTest {
    // The splash placement keys of positions 0, 1 and 2 as the channel writes them; the ad type
    // of each comes from its stored spec ("type" + separator + "code id").
    private static final String SPLASH_0 = "AlIbGxNaJRsLaSIBEUUw";
    private static final String SPLASH_1 = "AlIbGxNaJRsLaScHD1I=";
    private static final String SPLASH_2 = "AlIbGxNaJRsLaSwHFw==";
    private static final String SEP = "PA==";

    static class Recorder extends AdListener {
        final List<String> events = new ArrayList<>();

        @Override public void onAdReady() { events.add("ready"); }
        @Override public void onAdShow() { events.add("show"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAdFailed(String src, String msg) { events.add("failed"); }
        @Override public void onRewardVerified(String ecpm, String ritId) { events.add("reward:" + ritId); }
    }

    /** Job: splash, full video and native placements load and show through the ads channel. */
    @Test
    public void splashFullVideoAndNativeGoThroughTheChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app, -1, "", false, app.getPackageName(), 0, 0);
        KeyValueStore.init(app);
        RouteCache.seed(app);
        ARouter.init(app);
        IAdsChannel channel = ChannelRegistry.getAdSession();
        assertTrue(channel instanceof AdsChannel);
        channel.register(Activity.class);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        KeyValueStore.putString(SPLASH_1, "1" + SEP + "splash-code");
        KeyValueStore.putString(SPLASH_0, "8" + SEP + "video-code");
        KeyValueStore.putString(SPLASH_2, "7" + SEP + "native-code");

        // splash: loads, shows in the container, its skip button dismisses it
        Recorder splash = new Recorder();
        channel.loadAd(0, true, container, 1, splash);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready", "show"), splash.events);
        clickButton(container, "Skip");
        assertEquals(List.of("ready", "show", "closed"), splash.events);

        // full video: shown over the activity; watched to its end it rewards with its code id
        Recorder video = new Recorder();
        channel.showBannerAd(0, false, container, 0, video);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready", "show"), video.events);
        clickButton(activity.findViewById(android.R.id.content), "Close");
        assertEquals(List.of("ready", "show", "reward:video-code", "closed"), video.events);
        // asked again, the used-up video gives way to a newly loaded one
        Recorder again = new Recorder();
        channel.showBannerAd(0, false, container, 0, again);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready", "show"), again.events);
        clickButton(activity.findViewById(android.R.id.content), "Close");
        assertEquals(List.of("ready", "show", "reward:video-code", "closed"), again.events);

        // native: bound into the container, closed by its close button
        Recorder nativeAd = new Recorder();
        channel.showBannerAd(2, false, container, 0, nativeAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready", "show"), nativeAd.events);
        clickButton(container, "Close");
        assertEquals(List.of("ready", "show", "closed"), nativeAd.events);
    }

    /** The placement rule: "type, separator, code id", type 1 or more, a code id, the cache as fallback. */
    @Test
    public void placementSpecIsParsedFromTheStoreOrTheCache() {
        KeyValueStore.init(RuntimeEnvironment.getApplication());
        ViewManager vm = ViewManager.INSTANCE;
        KeyValueStore.putString("p1", "5" + SEP + "code" + SEP + "extra");
        assertEquals(new Pair<>("code", 5), vm.parseSpec("p1"));
        KeyValueStore.putString("p2", "0" + SEP + "code");
        assertNull(vm.parseSpec("p2"));
        KeyValueStore.putString("p3", "x" + SEP + "code");
        assertNull(vm.parseSpec("p3"));
        KeyValueStore.putString("p4", "5" + SEP);
        assertNull(vm.parseSpec("p4"));
        assertNull(vm.parseSpec("p5"));
        SpecCache.getCache().put("p5", "8" + SEP + "cached");
        assertEquals(new Pair<>("cached", 8), vm.parseSpec("p5"));
    }

    private static void clickButton(View root, String text) {
        Button button = findButton(root, text);
        assertNotNull(text, button);
        button.performClick();
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
