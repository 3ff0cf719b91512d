/*
 * Builds the mine page from MineChannel.getFragment() inside a bare FragmentActivity, after a user
 * is signed in through checkAuth with a system property. It then checks the app name, user and
 * chances-left texts. A RewardStatus posted on EventBus must refresh the count once the main
 * looper runs, and the navigation entry must start an ACTION_MAIN activity. RewardStatus is a
 * shared singleton, so tearDown sets its count back to 50.
 */
package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldeza.stepcount.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.ChannelRegistry;
import app.coin.task.RewardStatus;
import app.core.RouteCache;
import app.core.env.AppContext;
import app.storage2.KeyValueStore;
import kotlin.Unit;

/** Job 3: the mine page as MineChannel.getFragment() gives it: app name, the signed-in user, chances left, its entries. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    @After
    public void tearDown() {
        // RewardStatus.INSTANCE is static, so without this reset the count changed here would
        // carry into later tests.
        RewardStatus.INSTANCE.setLeftCount(50);
    }

    @Test
    public void minePageShowsNameUserAndChancesAndItsNavigationEntryOpensTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app, -1, "", false, app.getPackageName(), 0, 0);
        KeyValueStore.init(app);
        RouteCache.seed(app);
        ARouter.init(app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The property is set just around checkAuth and cleared straight after so that it does not
        // carry into other tests in the same JVM. The callback's result is ignored here.
        System.setProperty("stepcount.login.user", "Ann");            // a sign-in the test asks for
        ChannelRegistry.getMineChannel().checkAuth(activity, ok -> Unit.INSTANCE);
        System.clearProperty("stepcount.login.user");
        // The count is set before the fragment is created, so the page's first display shows 7.
        RewardStatus.INSTANCE.setLeftCount(7);

        Fragment page = ChannelRegistry.getMineChannel().getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(AppContext.getAppName(), text(activity, R.id.wallet_app_name_text));
        assertEquals("Ann", text(activity, R.id.wallet_user_text));
        // The format string is filled with the count as text, "7", not as an int.
        assertEquals(app.getString(R.string.wallet_count_format, "7"), text(activity, R.id.wallet_count_text));

        RewardStatus.INSTANCE.setLeftCount(6);                        // a chance used: the status event refreshes it
        EventBus.getDefault().post(RewardStatus.INSTANCE);
        // Idling the main looper runs anything the post queued there before the text is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.wallet_count_format, "6"), text(activity, R.id.wallet_count_text));

        activity.findViewById(R.id.wallet_navigation_item).performClick();
        // getNextStartedActivity returns null when nothing was started, hence the not-null check
        // before the action is read.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_MAIN, started.getAction());
    }

    /**
     * Reads the text of the TextView with this id from the activity. A missing view throws
     * NullPointerException, and a view that is not a TextView throws ClassCastException.
     */
    static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
