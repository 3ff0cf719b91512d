/*
 * Runs the task centre page end to end against a local PromotionServer whose clock is fixed at
 * 10:30 today. A sign submission and a home request go through a plain Retrofit. The home data is
 * fed into RewardCalculator and the page's adapter, and then the test taps the hourly grid, the
 * dialogs and the reminder switch. setUp has to finish first, because the page reads AppContext,
 * KeyValueStore and the ARouter routes as it attaches. CalendarProvider records the calendar
 * writes the reminder switch makes, and tearDown stops the server.
 */
package app.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.util.ArrayMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.stepcount.coin.params.SignTaskParamsContentBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ads.coin.CoinTaskApi;
import app.analytics.ChannelRegistry;
import app.coin.task.RewardCalculator;
import app.coin.tasks.ui.TaskCenterFragment;
import app.core.RouteCache;
import app.core.env.AppContext;
import app.countdown.dialog.CountdownConfirmDialog;
import app.countdown.dialog.CountdownDialog;
import app.promotion.data.PromotionHomeRequest;
import app.storage2.KeyValueStore;
import app.ui.dialog2.AutoDismissDialog;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.PromotionServer;

/**
 * Job 4: the task centre as MakeMoneyChannel gives it. Its own home call goes through ApiClient's
 * Retrofit and stops at LoggingInterceptor's hidden charset literal, so the server's home answer
 * (read through the app's request on a plain Retrofit) is handed on as loadTaskInfo's listener does.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {
    /**
     * JUnit builds a new test instance for each test, so each test starts its own server and
     * tearDown stops it.
     */
    PromotionServer server = new PromotionServer();
    Retrofit retrofit;
    FragmentActivity activity;

    /** The device calendar: one calendar; the events and reminders written to it. */
    public static final class CalendarProvider extends ContentProvider {
        /**
         * Static because Robolectric builds the provider itself. Nothing here clears the list, so
         * the index-based checks below count on this test being the only writer in the JVM.
         */
        static final List<ContentValues> events = new ArrayList<>();
        /**
         * Must be assigned before any event insert reaches the provider, since insert calls
         * countDown on it unconditionally.
         */
        static CountDownLatch written;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Projection and selection are ignored, so whatever the page asks for, the first
            // column it reads is the calendar id 7, which the last assertion finds on the written
            // event.
            MatrixCursor calendars = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            calendars.addRow(new Object[]{7L});
            return calendars;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            if (uri.equals(CalendarContract.Events.CONTENT_URI)) {
                events.add(values);
                written.countDown();
            }
            // Appends the running event count, so the fourth event yields a URI ending in 4; an
            // insert into another table gets the current count back without adding to it.
            return Uri.withAppendedPath(uri, String.valueOf(events.size()));
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // Only hour and minute are pinned: at 10:30 the 10:00 slot is open and 11:00 is 1800
        // seconds away. Seconds and milliseconds keep the current values, which the hour-level
        // checks don't depend on.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 30);
        long now = c.getTimeInMillis();
        // The lambda captures the single instant, so every server call in the test sees the same
        // time.
        server.clock = () -> now;
        // Port 0 lets the server pick a free port; start returns the base URL that Retrofit is
        // built on.
        retrofit = new Retrofit.Builder().baseUrl(server.start(0))
                .addConverterFactory(GsonConverterFactory.create()).build();
        Application app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        // The calendar events written later must carry this user id in their titles.
        AppContext.userId = "u7";
        KeyValueStore.init(app);
        // Seeding has to come before ARouter.init, which then reads the seeded route list instead
        // of scanning for generated classes.
        RouteCache.seed(app);
        ARouter.init(app);
        // setup() drives the activity through create, start and resume, so the fragment below can
        // be committed synchronously with commitNow.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void taskCentreShowsTheHourlyGridPicksTheDialogAndAddsTheReminders() throws Exception {
        // The channel hands back a plain Fragment; the cast two lines down relies on it being a
        // TaskCenterFragment.
        Fragment page = ChannelRegistry.getMakeMoneyChannel().getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TaskCenterFragment centre = (TaskCenterFragment) page;

        ArrayMap<String, Object> sign = new ArrayMap<>();   // a sign-in first, so the page has coins
        sign.put("", new Gson().toJson(new SignTaskParamsContentBean(0.5, "rit-1", "")));
        // The response body is discarded: the call only has to change the server's state before
        // the home request below.
        retrofit.create(CoinTaskApi.class).relationTask(sign).execute();
        TaskInfoEntity info = new PromotionHomeRequest().createCall(retrofit).execute().body().getData();
        RewardCalculator.calculate(info);                 // posts the coin status the page shows
        // Robolectric's main looper runs nothing that was posted until it is idled, so the text
        // views would still be empty without this step.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100 coins", centre.coinsText.getText().toString());
        // 100 coins are shown as 0.01 yuan, which is a rate of 10,000 coins per yuan.
        assertEquals("≈ 0.01 yuan", centre.cashText.getText().toString());
        // The adapter is filled by hand from the same home data; the 25 rows are the hourly slots
        // toTaskStates builds from it.
        centre.taskAdapter.setList(RewardCalculator.toTaskStates(info.getTaskInfo()));
        assertEquals(25, centre.taskAdapter.getItemCount());

        // the open hour: countdown-confirm dialog; its video icon asks the ads channel for the reward
        // video behind the loading notice (the video's placement key is a hidden literal)
        centre.taskAdapter.getOnItemClickListener().onItemClick(centre.taskAdapter, centre.recyclerView, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof CountdownConfirmDialog && confirm.isShowing());
        ((CountdownConfirmDialog) confirm).iconView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AutoDismissDialog);
        // One tap on the icon must leave both the notice and the page's own loading dialog up.
        assertTrue(centre.loadingDialog.isShowing());

        // an hour not yet open: the countdown dialog
        centre.taskAdapter.getOnItemClickListener().onItemClick(centre.taskAdapter, centre.recyclerView, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CountdownDialog);
        // once the page's clock is past that hour's countdown, the same tap opens the claim dialog
        centre.elapsedMillis = (centre.taskAdapter.getData().get(1).getCountDown() + 1) * 1000L;
        centre.taskAdapter.getOnItemClickListener().onItemClick(centre.taskAdapter, centre.recyclerView, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CountdownConfirmDialog);

        // the reminder switch asks for the calendar; granted, the reminders go into the calendar
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        // The await below passes only once the fourth insert into Events has happened.
        CalendarProvider.written = new CountDownLatch(4);
        centre.autoSwitch.setChecked(true);
        // Idling runs the work the switch posted, so the permission request is recorded before it
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // List.equals is positional, so the request must ask for read before write, both in one
        // request.
        assertEquals(List.of(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                List.of(asked.requestedPermissions));
        // Granting in the shadow application makes later permission checks succeed; delivering the
        // result alone would not change what the permission checks return.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The inserts can happen off the main thread, so the test waits on the latch rather than
        // idling the looper. After 10 seconds the test fails instead of hanging.
        assertTrue(CalendarProvider.written.await(10, TimeUnit.SECONDS));
        // the events' titles carry the user; their times come from hidden date patterns
        assertTrue(CalendarProvider.events.get(3).getAsString(CalendarContract.Events.TITLE).contains("u7"));
        assertEquals(7L, (long) CalendarProvider.events.get(3).getAsLong(CalendarContract.Events.CALENDAR_ID));
    }
}
