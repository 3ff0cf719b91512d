/*
 * The two tests share a loopback PromotionServer and a plain Retrofit pointed at it. The server's
 * clock reads a one-element array, so the test can move time forward. The first test sets
 * WithdrawActivity's state from the server's records, before and after a 0.3 withdrawal, and
 * checks the empty view and the list. The second walks MineChannel.submitRecord through its
 * refusals for no sign-in and for an unbound account, then feeds withdrawal answers to the handler
 * that MineChannel.withdraw builds, found by reflection. Finally it submits as a bound account.
 */
package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.bridge.mine.IMineChannel;
import com.weldeza.bridge.mine.bean.AccountInfo;
import com.weldeza.stepcount.R;
import com.weldeza.stepcount.coin.params.SignTaskParamsContentBean;
import com.weldeza.stepcount.coin.params.WithDrawParamsBean;
import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import app.ads.coin.CoinTaskApi;
import app.analytics.ChannelRegistry;
import app.core.RouteCache;
import app.core.env.AppContext;
import app.makemoney.mine.withdraw.AccountInfoLoader;
import app.mine.channel.MineChannel;
import app.mine.withdraw2.WithdrawState;
import app.storage2.KeyValueStore;
import app.ui.WithdrawActivity;
import app.withdraw.api.WithdrawInfoRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.PromotionServer;
import uc2.ucf.uc2.uc2.account.AccountStore;

/**
 * The withdrawal records page (job 2) and the account and withdrawal service MineChannel (job 4).
 * ApiClient's Retrofit stops at LoggingInterceptor's hidden charset literal and a withdrawal
 * submission's nonce at RandomText's hidden alphabet, so the loopback server's answers come through
 * the app's own request classes on a plain Retrofit and are handed on as the view model and the
 * coin channel would hand them on.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {
    final PromotionServer server = new PromotionServer();
    /**
     * The one-element array lets the clock lambda read a value the test keeps changing; earnCoins
     * moves it forward an hour per submission.
     */
    final long[] now = {System.currentTimeMillis()};
    Retrofit retrofit;
    Application app;

    @Before
    public void setUp() throws Exception {
        // The clock is set before any request, so every submission is dated by test time rather
        // than wall time.
        server.clock = () -> now[0];
        // start(0) takes a free port, and the base URL for Retrofit comes back from it.
        retrofit = new Retrofit.Builder().baseUrl(server.start(0)).addConverterFactory(GsonConverterFactory.create()).build();
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app, -1, "", false, app.getPackageName(), 0, 0);
        KeyValueStore.init(app);
        RouteCache.seed(app);
        ARouter.init(app);
    }

    @After
    public void tearDown() {
        server.stop();
        // AccountStore is a singleton, so an account set in one test would otherwise be seen by
        // the next.
        AccountStore.INSTANCE.setInfo(null);
    }

    /** A coin submission as the coin requests fill it (content JSON under the emptied key). */
    SignRelationTaskBean submit(WithDrawParamsBean withdraw) throws Exception {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The content JSON carries 0.3, the task id and the withdrawal parameters. Passing a null
        // withdraw makes the submission an ordinary coin task instead of a withdrawal.
        params.put("", new Gson().toJson(new SignTaskParamsContentBean(0.3, "rit-1", "", withdraw)));
        // execute runs synchronously, and a missing body would throw NullPointerException instead
        // of failing an assertion.
        return retrofit.create(CoinTaskApi.class).relationTask(params).execute().body().getData();
    }

    /** The day's sign-in and then an hourly task an hour: enough coins for the 0.3 yuan level. */
    void earnCoins() throws Exception {
        // This makes 30 submissions an hour apart: the first is the day's sign-in and the rest are
        // hourly tasks. Afterwards now[0] sits 30 hours after its start.
        for (int hour = 0; hour < 30; hour++, now[0] += 3_600_000L) submit(null);
    }

    SignRelationTaskBean withdrawLevelOne() throws Exception {
        // Level 1 with amount "30" is the 0.3 level, which the records page shows as 0.30.
        return submit(new WithDrawParamsBean("Ann", "30", 4, "13800000000", "", 1, 1));
    }

    AccountInfo basic() throws Exception {
        // AccountInfoLoader builds the request, and the data member of the answer is returned.
        return new AccountInfoLoader().createCall(retrofit).execute().body().getData();
    }

    @Test
    public void recordsPageShowsEmptyThenTheServersRecords() throws Exception {
        WithdrawActivity page = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // Before any state is set the view model holds Loading, so the page starts with no
        // records.
        assertEquals(WithdrawState.Loading.INSTANCE, page.getViewModel().getWithdrawState().getValue());
        TextView empty = page.findViewById(R.id.wallet_widget_id_empty_view);
        RecyclerView list = page.findViewById(R.id.wallet_widget_id_13);

        // With no withdrawal made yet, the server's records are empty, so the page must show its
        // empty view and no rows.
        WithdrawDetailEntity none = new WithdrawInfoRequest().createCall(retrofit).execute().body().getData();
        page.getViewModel().getWithdrawState().setValue(new WithdrawState.Success(false, none));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());

        // Coins are earned first so that the withdrawal is accepted and leaves exactly one record.
        earnCoins();
        withdrawLevelOne();
        WithdrawDetailEntity records = new WithdrawInfoRequest().createCall(retrofit).execute().body().getData();
        page.getViewModel().getWithdrawState().setValue(new WithdrawState.Success(false, records));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates its children only during layout, so it is measured and laid out
        // at 480 by 800 before getChildAt(0) is read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The 30 in the submission is shown with two decimals as 0.30.
        assertEquals("0.30", ((TextView) list.getChildAt(0).findViewById(R.id.wallet_record_amount)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mineChannelRefusesWithoutSignInOrBindingAndShowsTheServersAnswer() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IMineChannel channel = ChannelRegistry.getMineChannel();
        assertTrue(channel instanceof MineChannel);
        List<Boolean> results = new ArrayList<>();
        // Every callback appends its result, so the order of the list records the order of the
        // outcomes.
        Function1<Boolean, Unit> done = ok -> { results.add(ok); return Unit.INSTANCE; };

        // nobody signed in: the sign-in fails, no account, the withdrawal fails
        channel.submitRecord(activity, 1, 30, 0.3, "rit-1", done);
        // With nobody signed in, the submission reports false and shows the failed toast.
        assertEquals(List.of(false), results);
        assertEquals(app.getString(R.string.wallet_withdraw_failed), ShadowToast.getTextOfLatestToast());

        // a sign-in the test asks for; the account as /promotion/basic answers it (not bound yet)
        System.setProperty("stepcount.login.user", "Ann");
        channel.checkAuth(activity, ok -> { results.add(ok); return Unit.INSTANCE; });
        System.clearProperty("stepcount.login.user");
        // With the property set, checkAuth reports true, after the earlier false.
        assertEquals(List.of(false, true), results);
        AccountStore.INSTANCE.setInfo(basic());
        channel.submitRecord(activity, 1, 30, 0.3, "rit-1", done);
        // An account fetched before binding makes the submission report false with the
        // task-not-completed toast.
        assertEquals(List.of(false, true, false), results);
        assertEquals(app.getString(R.string.wallet_task_not_completed), ShadowToast.getTextOfLatestToast());

        // the coin channel's answers to a withdrawal: accepted gives the success dialog, refused a toast
        earnCoins();
        // The handler receives the server's answer to a real 0.3 withdrawal, which is accepted, so
        // it reports true and shows a dialog.
        answerHandler(activity, done).invoke(withdrawLevelOne());
        assertEquals(true, results.get(3));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message is filled with "0.3", which comes from the double 0.3 that answerHandler
        // passes to the handler's constructor.
        assertEquals(app.getString(R.string.wallet_withdraw_success, "0.3"), shadowOf(dialog).getMessage().toString());
        answerHandler(activity, done).invoke(withdrawLevelOne());   // the level already withdrawn today
        // The refusal adds false as the fifth result.
        assertEquals(false, results.get(4));
        assertEquals(app.getString(R.string.wallet_withdraw_failed), ShadowToast.getTextOfLatestToast());
        AccountStore.INSTANCE.setInfo(basic());                     // now bound: the submission goes to the coin channel
        assertTrue(AccountStore.INSTANCE.getInfo().isBindWechat());
        channel.submitRecord(activity, 2, 50, 0.5, "rit-1", done);
        // Idling the main looper runs anything this submission posted; the size check below then
        // shows that no result came back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, results.size());                            // its request stops at RandomText's hidden alphabet
    }

    /** The handler MineChannel.withdraw gives the coin channel for its answer (an anonymous class). */
    @SuppressWarnings("unchecked")
    Function1<SignRelationTaskBean, Unit> answerHandler(Context context, Function1<Boolean, Unit> done) throws Exception {
        // The anonymous classes of MineChannel are named MineChannel$1, $2 and so on. The loop
        // tries each in turn until it finds one declared inside a method named withdraw. The loop
        // has no upper bound: if none matches, Class.forName throws ClassNotFoundException once
        // the numbers run past the last class.
        for (int i = 1; ; i++) {
            Class<?> c = Class.forName(MineChannel.class.getName() + "$" + i);
            if (c.getEnclosingMethod() == null || !c.getEnclosingMethod().getName().equals("withdraw")) continue;
            // The first declared constructor takes the captured values.
            Constructor<?> constructor = c.getDeclaredConstructors()[0];
            Object[] args = new Object[constructor.getParameterCount()];
            Class<?>[] types = constructor.getParameterTypes();
            for (int a = 0; a < args.length; a++) {
                // Each parameter is filled by its type: the registered MineChannel, the given
                // context, 0.3 for a double, and done for anything else. A captured value of any
                // other type would therefore receive done.
                args[a] = types[a] == MineChannel.class ? ChannelRegistry.getMineChannel()
                        : types[a] == Context.class ? context : types[a] == double.class ? 0.3 : done;
            }
            // The constructor is not public, so access is opened before newInstance is called.
            constructor.setAccessible(true);
            return (Function1<SignRelationTaskBean, Unit>) constructor.newInstance(args);
        }
    }
}
