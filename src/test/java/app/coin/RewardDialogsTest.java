package app.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.coin.sign.AdSession;
import app.coin.sign.CoinTaskFragment;
import app.coin.sign.IdRes2;
import app.core.RouteCache;
import app.core.env.AppContext;
import app.storage2.KeyValueStore;
import app.ui.dialog2.AutoDismissDialog;
import kotlin.Unit;

/**
 * Job 3: the coin tab's reward popups, opened as the tab opens them. Each counts down on the
 * clock, then asks the ads channel for its reward video behind a loading notice; the video's
 * placement key is a hidden literal, so no video comes and the notice ends in the way out.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogsTest {
    FragmentActivity activity;
    CoinTaskFragment tab;
    final List<String> next = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        KeyValueStore.init(app);
        RouteCache.seed(app);
        ARouter.init(app);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = new CoinTaskFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle(0);
    }

    void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Counts down 6 s, asks for the video (loading notice), and 5 s later offers the way out. */
    View countdownThenVideo(Dialog popup, int countdownId, int wayOutId) {
        assertTrue(popup.isShowing());
        TextView countdown = popup.findViewById(countdownId);
        idle(0);
        int first = Integer.parseInt(countdown.getText().toString());
        idle(1);
        int later = Integer.parseInt(countdown.getText().toString());
        assertTrue(first <= 5 && later < first && later > 0);
        idle(5);
        assertEquals(View.GONE, countdown.getVisibility());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof AutoDismissDialog && notice.isShowing());
        View wayOut = popup.findViewById(wayOutId);
        assertEquals(View.GONE, wayOut.getVisibility());
        idle(5);
        assertFalse(notice.isShowing());
        assertEquals(View.VISIBLE, wayOut.getVisibility());
        return wayOut;
    }

    @Test
    public void rewardPopupsCountDownAskTheVideoAndGoOn() {
        // the new-user popup (AdDialogHelper), then the sign reward popups (RewardDialogs)
        tab.showSignAd(1, 1, () -> { next.add("new-user"); return Unit.INSTANCE; });
        Dialog newUser = ShadowDialog.getLatestDialog();
        assertTrue(newUser instanceof app.ads.reward.CoinRewardDialog);
        countdownThenVideo(newUser, IdRes2.countdownLabel, IdRes2.closeButton).performClick();
        assertEquals(List.of("new-user"), next);

        tab.showRewardAd(1, 1, () -> { next.add("sign"); return Unit.INSTANCE; });
        Dialog sign = ShadowDialog.getLatestDialog();
        assertTrue(sign instanceof app.reward.dialog2.RewardAdDialog);
        countdownThenVideo(sign, IdRes2.countdownText, IdRes2.skipButton).performClick();
        assertEquals(List.of("new-user", "sign"), next);

        AdSession.INSTANCE.load();                        // the next sign ad is loaded: the coin reward popup
        tab.showRewardAd(1, 1, () -> { next.add("coin"); return Unit.INSTANCE; });
        Dialog coin = ShadowDialog.getLatestDialog();
        assertTrue(coin instanceof app.reward.dialog2.CoinRewardDialog);
        assertEquals("80%", ((TextView) coin.findViewById(IdRes2.progressText)).getText().toString());
        countdownThenVideo(coin, IdRes2.countdownText, IdRes2.confirmButton).performClick();
        assertEquals(List.of("new-user", "sign", "coin"), next);

        // a coin bubble (AdDialogLauncher): its claim button asks for the video
        tab.onClick(tab.findViewCached(IdRes2.ivBubble1));
        Dialog bubble = ShadowDialog.getLatestDialog();
        assertTrue(bubble instanceof ads.reward.dialog.RewardAdDialog);
        bubble.findViewById(IdRes2.claimImage).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AutoDismissDialog);
        bubble.findViewById(IdRes2.closeImage).performClick();
        assertFalse(bubble.isShowing());
    }
}
