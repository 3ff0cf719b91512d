/*
 * Exercises the coin tab and the coin channel against a local PromotionServer. openTab attaches a
 * fresh CoinTaskFragment, while home() and sign() call the server through the app's own request
 * and API types. Each test then feeds those answers into the tab, its view model and the channel's
 * dialogs by hand. The server keeps state between calls within a test, so a sign() before home()
 * changes what home reports. setUp gives each test a new server and seeds the routes before
 * ARouter.init, so ChannelRegistry can find the channels.
 */
package app.coin.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.bridge.coin.TaskInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import android.util.ArrayMap;

import app.ads.coin.CoinTaskApi;
import com.google.gson.Gson;
import com.weldeza.stepcount.coin.params.SignTaskParamsContentBean;
import app.analytics.ChannelRegistry;
import app.coin.channel.CoinChannelImpl;
import app.coin.position.AdPosition;
import app.coin.task.RewardCalculator;
import app.core.RouteCache;
import app.core.env.AppContext;
import app.core.model.response.api.ApiResult;
import app.promotion.data.PromotionHomeRequest;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.PromotionServer;

/**
 * The coin tab and the coin channel. The app's own request classes and Retrofit interfaces talk to
 * the promotion server stand-in on loopback through a plain Retrofit: ApiClient's Retrofit stops
 * at LoggingInterceptor's hidden charset literal, so its answers are handed on as the view model
 * and the channel would hand them on.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinTabTest {
    PromotionServer server;
    Retrofit retrofit;
    FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new PromotionServer();
        retrofit = new Retrofit.Builder().baseUrl(server.start(0))
                .addConverterFactory(GsonConverterFactory.create()).build();
        Application app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        RouteCache.seed(app);
        ARouter.init(app);
        // The activity is only created and started; commitNow needs a host whose state has not
        // been saved, not a resumed one.
        activity = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Adds a new fragment on android.R.id.content synchronously, so its views exist when the
     * method returns.
     */
    CoinTaskFragment openTab() {
        CoinTaskFragment tab = new CoinTaskFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /**
     * Fails the test unless the answer's code is 1, then returns only its data part.
     */
    TaskInfoEntity home() throws Exception {
        ApiResult<TaskInfoEntity> home = new PromotionHomeRequest().createCall(retrofit).execute().body();
        assertEquals(1, home.getCode());
        return home.getData();
    }

    /**
     * A sign submission as SignTaskRequest fills it: its content JSON under the (emptied) key. The
     * request's own nonce and sign stop at RandomText's hidden alphabet, so they are left out.
     */
    SignRelationTaskBean sign() throws Exception {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("", new Gson().toJson(new SignTaskParamsContentBean(0.5, "rit-1", "")));
        ApiResult<SignRelationTaskBean> answer = retrofit.create(CoinTaskApi.class).relationTask(params).execute().body();
        assertEquals(1, answer.getCode());
        return answer.getData();
    }

    /** Job 1: the tab shows what /promotion/home answers: coins, total, the days signed. */
    @Test
    public void coinTabShowsTheHomeInfoAndTheSignedDays() throws Exception {
        CoinTaskFragment tab = openTab();
        // Before any sign-in, the board stage read from the home answer is 0.
        assertEquals(0, TaskStatusCheckerStage.of(home()));

        // the sign board's submission (after its video): ecpm, ad id and the task name
        SignRelationTaskBean signed = sign();
        // The first incentive of the sign answer carries the 100 coins that the balance check
        // later looks for.
        assertEquals(100, signed.getPromotion().getIncentContents().get(0).getValue());

        TaskInfoEntity info = home();
        RewardCalculator.calculate(info);                 // as HomeViewModel does with the answer
        // Setting the view model's LiveData by hand delivers the answer to the tab's observer.
        // Once the looper is idled, that observer fills stage, canClaim and the views.
        tab.getTaskViewModel().getTaskInfo().setValue(info);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, tab.stage);                       // one day signed on the board
        assertTrue(tab.canClaim);
        // The check only requires the number to appear somewhere in the balance text.
        String balance = ((TextView) tab.findViewCached(IdRes2.tvCoinBalance)).getText().toString();
        assertTrue(balance, balance.contains("100"));
        assertNotNull(tab.findViewCached(IdRes2.cdvCountdown));
    }

    /** Job 2: the seven-day reward dialog shows the coins the sign task returned, then moves the board. */
    @Test
    public void signRewardShowsTheReturnedCoinsAndMovesTheBoard() throws Exception {
        CoinTaskFragment tab = openTab();
        // The registry finds the channel through ARouter, which works only because setUp seeded
        // the route cache.
        ICoinChannel channel = ChannelRegistry.getCoinChannel();
        assertTrue(channel instanceof CoinChannelImpl);
        List<String> seen = new ArrayList<>();
        // what CoinDialogLauncher.showRewardDialog opens after the day's video
        channel.showCountdown(activity, AdPosition.SEVEN_DAY_REWARD, null,
                () -> { seen.add("submit"); return Unit.INSTANCE; }, () -> { seen.add("next"); return Unit.INSTANCE; });
        CoinChannelImpl impl = (CoinChannelImpl) channel;
        assertTrue(impl.countdownDialog.isShowing());
        assertEquals(List.of("submit"), seen);           // the submission starts once the reward shows

        SignRelationTaskBean signed = sign();
        // Ref.IntRef is the Kotlin closure box the callback takes for the day; day 1 matches the
        // single day signed.
        Ref.IntRef day = new Ref.IntRef();
        day.element = 1;
        new RewardClickCallback(tab, day).invoke(signed);
        assertEquals(1, tab.stage);
        assertTrue(tab.clickHandled);
        // The channel's open dialog takes its coins from the sign answer passed to
        // RewardClickCallback, 100 here.
        assertEquals(100, impl.countdownDialog.coins);

        impl.countdownDialog.close();
        // Closing the reward dialog is what runs the second callback, after submit.
        assertEquals(List.of("submit", "next"), seen);
        channel.destroy();
        // destroy drops the channel's reference to the dialog, so the field reads null afterwards.
        assertEquals(null, impl.countdownDialog);
    }

    /** Job 5: the sign reward popup's dialog takes the coins of a sign answer; a refused answer gives 0. */
    @Test
    public void signInDialogShowsCoinsAndRefusalGivesNone() throws Exception {
        CoinTaskFragment tab = openTab();
        CoinChannelImpl channel = (CoinChannelImpl) ChannelRegistry.getCoinChannel();
        // showSignIn has to run first so that signInDialog exists before the callback writes coins
        // into it.
        channel.showSignIn(activity, AdPosition.SIGN_IN, null, null);
        SignRelationTaskBean first = sign();
        new SignRelationCallback18(tab).invoke(first);
        assertEquals(100, channel.signInDialog.coins);
        assertTrue(AdSession.INSTANCE.isLoaded());       // the next sign ad is preloaded

        new SignRelationCallback18(tab).invoke(null);     // no answer: nothing to add
        // A null answer resets the coins to 0 instead of keeping the previous 100.
        assertEquals(0, channel.signInDialog.coins);
        channel.signInDialog.close();
        assertFalse(channel.signInDialog.isShowing());
    }

    /** Job 5: each of the channel's other dialogs opens on the screen it is given. */
    @Test
    public void channelDialogsOpen() {
        ICoinChannel channel = ChannelRegistry.getCoinChannel();
        // Each entry opens one dialog. Kotlin function types get trivial Unit bodies, and null
        // goes where this test needs no callback.
        List<Runnable> shows = List.of(
                () -> channel.showCountdownDialog(activity, false, 60_000L, null),
                () -> channel.showCountdownConfirm(activity, false, 60_000L, null, null),
                () -> channel.showProgress(activity, 0.3, d -> Unit.INSTANCE, () -> Unit.INSTANCE),
                () -> channel.showQuantity(activity, 1, 2, 0.3, () -> Unit.INSTANCE, (a, b, c) -> Unit.INSTANCE, null),
                () -> channel.showPrompt(activity, () -> Unit.INSTANCE, d -> Unit.INSTANCE),
                () -> channel.showCoinReward(activity, null));
        // Each dialog is dismissed before the next one opens, so getLatestDialog always refers to
        // the one just shown.
        for (Runnable show : shows) {
            show.run();
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(shown.isShowing());
            shown.dismiss();
        }
    }

    /** The board stage the tab reads from a home answer. */
    static final class TaskStatusCheckerStage {
        /**
         * Index 3 of checkStatus's result is the board stage; RewardCalculatorTest reads index 0
         * for the new-user popup.
         */
        static int of(TaskInfoEntity info) {
            return app.coin.reward.TaskStatusChecker.INSTANCE.checkStatus(info)[3];
        }
    }
}
