/*
 * Runs the spoken weather report end to end under Robolectric. VoiceBuilder turns a WeatherBean
 * into a DownloadState of labelled clips plus a background track. VoicePlayer downloads any
 * missing clips from a local WeatherServer and then plays them through the shared
 * ucc.ucb.voice.download.VoicePlayer. Each test starts a fresh server, whose URL reaches the clip
 * downloader through the stepcount.voice.url system property, and builds its bean from that
 * server's forecast for its first city. Listener callbacks are recorded as strings in events, so
 * tests can assert on their order. tearDown stops playback and drains the download executor before
 * the server stops.
 */
package app.weather.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.app.location.db.CloudWeatherDataBase;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.ui.main.WeatherMainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.env.AppContext;
import app.prefs.PrefsUtil;
import app.weather.city.ModuleManager;
import app.weather.content.WeatherMainFragment;
import app.weather.network.ApiConfig;
import download.engine.core.DownloadManager;
import server.WeatherServer;
import ucc.ucb.voice.download.DownloadState;
import voice.control.VoiceResource;
import voice.control.schedule.VoiceSchedule;
import voice.control.util.BaseUrl;

/** The spoken report: clips chosen from the weather, downloaded from the clip store, then played. */
@RunWith(RobolectricTestRunner.class)
public class VoiceReportTest {

    /**
     * Serves both the forecast and the clip files; it records each clip request in clipRequests
     * and answers with a failure for paths listed in missingClips.
     */
    WeatherServer server;
    WeatherBean bean;
    /**
     * Callback names in arrival order; a play event also carries the number of clip requests made
     * so far, which lets tests check that playback waited for the downloads.
     */
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Initialises the shared context that the voice singletons later fetch through
        // AppContext.getContext().
        AppContext.init(RuntimeEnvironment.getApplication(), "weather", "1", false, "", "", "");
        // Port 0 lets the server pick a free port, so url() is only known after start returns.
        server = new WeatherServer().start(0);
        System.setProperty("stepcount.voice.url", server.url());
        // Clears static values a previous test may have set, so each test starts from its own
        // server and storage directory.
        BaseUrl.url = "";
        voice.control.util.StoragePaths.baseDir = null;
        WeatherServer.CityRow city = server.cities.get(0);
        Gson gson = new Gson();
        // Round-trips the server's forecast through Gson JSON, so the bean is parsed as a response
        // would be instead of sharing the server's objects.
        bean = gson.fromJson(gson.toJson(server.build(city, Calendar.getInstance())), WeatherResultBean.class).getWeather();
        bean.setCityCode(110100);
        // Every media source reports a 200 ms duration, so clips end soon once the main looper's
        // clock advances; tests that need the background to outlast the clips replace this
        // provider.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @After
    public void tearDown() throws InterruptedException {
        // Stops the process-wide player singleton, which would otherwise carry its state into the
        // next test.
        ucc.ucb.voice.download.VoicePlayer.getInstance(AppContext.getContext()).stop(false, false);
        // let this test's downloads end before the next test starts its own server
        DownloadManager.INSTANCE.executor.shutdown();
        // Waits up to 20 s; if tasks are still running after that, teardown carries on regardless.
        DownloadManager.INSTANCE.executor.awaitTermination(20, java.util.concurrent.TimeUnit.SECONDS);
        // Cancels whatever the singleton clip downloader still holds before the server goes away.
        voice.control.util.VoiceDownloader.getInstance(AppContext.getContext()).cancel();
        server.stop();
    }

    /**
     * Polls up to 800 times. Each round runs due main-looper tasks and then sleeps up to 25 ms on
     * DownloadManager's finished monitor, waking early if that monitor is notified, so the wait
     * tops out near 800 × 25 ms = 20 s. The final idle delivers callbacks posted after the
     * condition turned true.
     */
    void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (DownloadManager.INSTANCE.finished) {
                DownloadManager.INSTANCE.finished.wait(25);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a VoicePlayer on a bare activity, with a listener that logs each callback into
     * events.
     */
    VoicePlayer player() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoicePlayer player = new VoicePlayer(activity, bean);
        player.setListener(new VoicePlayer.Listener() {
            public void onDownloadFailed() { events.add("failed"); }
            public void onPlaybackStart() { events.add("play after " + server.clipRequests.size() + " clips"); }
            public void onFinish() { events.add("finish"); }
            public void onPlaybackStop() { events.add("stop"); }
        });
        return player;
    }

    @Test
    public void clipListFollowsTheWeather() {
        // after sunset the clips read the hours' extremes instead: the hours keep today's minimum
        for (Hour24WthBean hour : bean.getHour24_wth()) hour.setTemp(bean.getForecast().get(0).getMin());
        DownloadState state = VoiceBuilder.buildDownloadState(bean);
        List<String> order = new ArrayList<>();
        // Collapses runs of clips with the same label into one entry, giving the sequence of
        // report parts. A label that came back later would appear twice and fail the order check.
        for (VoiceResource r : state.getVoices()) {
            if (order.isEmpty() || !order.get(order.size() - 1).equals(r.getLabel())) order.add(r.getLabel());
        }
        // parts in the order of VoiceType.getVoiceTypeList
        List<String> expected = new ArrayList<>();
        // Filters VoiceType's list down to the parts that actually occur, so the assertion checks
        // order only, not that every type is present.
        for (VoiceType t : VoiceType.getVoiceTypeList()) if (order.contains(t.desc)) expected.add(t.desc);
        assertEquals(expected, order);
        assertTrue(order.contains("temperature"));
        // the temperature clips read today's minimum and maximum
        String min = "num" + Math.abs((int) bean.getForecast().get(0).getMin()) + ".mp3";
        boolean hasMin = false;
        for (VoiceResource r : state.getVoices()) hasMin |= r.getPath().endsWith(min);
        assertTrue(hasMin);
        assertTrue(state.getBackground().getPath().endsWith("bgm.mp3"));
    }

    @Test
    public void downloadsMissingClipsThenPlays() throws Exception {
        VoicePlayer player = player();
        // Waits for the first listener event, whatever it is; the assertions below then require it
        // to be the play event.
        player.loadVoices();
        waitFor(() -> !events.isEmpty());
        DownloadState state = VoiceBuilder.buildDownloadState(bean);
        int clips = server.clipRequests.size();
        assertTrue(clips > 3);
        // The count logged at play time must equal the total request count after the wait, so no
        // clip was fetched once playback had begun.
        assertEquals("play after " + clips + " clips", events.get(0));
        // Every clip of a freshly built state must now exist on disk; the path is passed as the
        // failure message.
        for (VoiceResource r : state.getVoices()) assertTrue(r.getPath(), new File(r.getPath()).exists());
        assertTrue(ucc.ucb.voice.download.VoicePlayer.getInstance(AppContext.getContext()).isPlaying());
        // stopping pauses the page's video through onPlaybackStop
        player.stop();
        assertEquals("stop", events.get(events.size() - 1));
    }

    @Test
    public void mainScreenVideoStartsAndPausesWithTheVoice() throws Exception {
        // the looping background track outlasts the clips (the shadow's looping is not run here)
        DataSource bgm = DataSource.toDataSource(VoiceBuilder.buildDownloadState(bean).getBackground().getPath());
        // Only the background source reports 600 s; clips keep 200 ms, so the clips end well
        // before the background does.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(ds.equals(bgm) ? 600000 : 200, 0));
        // Points the weather API at the local server, with the trailing slash removed.
        ApiConfig.setBaseUrl(ApiConfig.stripSlash(server.url()));
        ModuleManager.init(RuntimeEnvironment.getApplication(), "");
        City shanghai = CloudWeatherDataBase.getInstance().getSearchCityDao().queryCityByName("上海").get(0);
        ModuleManager.getCityManager().addCity(shanghai);
        // These preferences are written before the activity is built, so its setup sees Shanghai
        // as the selected city.
        PrefsUtil.put(RuntimeEnvironment.getApplication(), "sharepre_weather", "key_select_city", shanghai.getId());
        PrefsUtil.put(RuntimeEnvironment.getApplication(), "sharepre_weather", "key_weather_first_open", false);
        WeatherMainActivity activity = Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
        WeatherMainFragment main = activity.mMainFragment;
        // Advances the main clock 500 ms so delayed startup work runs, then polls until the
        // fragment has created its voice player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> main.voicePlayer != null);
        // the asset video (base1.mp4, opened uncompressed) is prepared and waits
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(main.mediaPlayer).getState());
        main.rootView.findViewById(R.id.view_voice_weather).performClick();
        waitFor(() -> main.mediaPlayer.isPlaying());
        assertTrue(server.clipRequests.size() > 3);
        // the last clip ends: the video pauses under the preview again
        for (int i = 0; i < 100 && main.voicePlayer.isDownloading(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(main.mediaPlayer).getState());
        assertEquals(View.VISIBLE, main.previewImage.getVisibility());
    }

    @Test
    public void clipThatCannotBeOpenedEndsTheSession() {
        DownloadState state = VoiceBuilder.buildDownloadState(bean);
        DataSource bgm = DataSource.toDataSource(state.getBackground().getPath());
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(ds.equals(bgm) ? 600000 : 200, 0));
        // the second clip's file cannot be opened
        ShadowMediaPlayer.addException(DataSource.toDataSource(state.getVoices().get(1).getPath()), new java.io.IOException());
        // downloadVoices takes the ready state directly, skipping the list building that
        // loadVoices does.
        player().downloadVoices(state);
        // the background starts the first clip after 2 s; its end opens the second, which fails
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The events list is the failure message, showing what happened instead.
        assertTrue(events.toString(), events.contains("finish"));
        assertFalse(ucc.ucb.voice.download.VoicePlayer.getInstance(AppContext.getContext()).isPlaying());
    }

    @Test
    public void playAgainRightAfterTheEndKeepsTheBackground() {
        DownloadState state = VoiceBuilder.buildDownloadState(bean);
        DataSource bgm = DataSource.toDataSource(state.getBackground().getPath());
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(ds.equals(bgm) ? 600000 : 200, 0));
        VoicePlayer player = player();
        ucc.ucb.voice.download.VoicePlayer voice = ucc.ucb.voice.download.VoicePlayer.getInstance(AppContext.getContext());
        player.downloadVoices(state);
        // Runs the first session's immediate main-looper work before it is ended.
        shadowOf(Looper.getMainLooper()).idle();
        // the session ends as the playlist's end does (background released 500 ms later), then plays again
        voice.stop(true, false);
        player.downloadVoices(state);
        // 600 ms is past the first session's 500 ms release, so the background is checked after
        // that release has had its chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("background released by the first session's stop", voice.loopPlayer != null && voice.loopPlayer.isPlaying());
    }

    @Test
    public void downloadFailureToastsAndDoesNotPlay() throws Exception {
        for (VoiceResource r : VoiceBuilder.buildDownloadState(bean).getVoices()) {
            if (r.getLabel().equals("temperature")) {
                // Marks every temperature clip as missing; the server path is the clip's relative
                // path under /cw/weather/voice.
                server.missingClips.add("/cw/weather/voice" + r.getRelativePath());
            }
        }
        player().loadVoices();
        waitFor(() -> !events.isEmpty());
        // The failure must be the first event, no event containing play may follow, and the user
        // sees the download-failure toast.
        assertEquals("failed", events.get(0));
        assertFalse(events.toString(), events.toString().contains("play"));
        assertEquals("语音文件下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scheduleChoosesFolders() throws Exception {
        // Start and end are both today's date in a year-month-day pattern, so the festival window
        // covers only today.
        String today = new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date());
        File prop = new File(AppContext.getContext().getFilesDir(), "voice_control.prop");
        try (FileWriter w = new FileWriter(prop)) {
            // Writes voice_control.prop with enable=1 and a feature JSON holding a single bgm
            // entry and no begin entry.
            w.write("enable=1\nfeature={\"bgm\":[{\"folder_name\":\"/festival/bgm/\",\"start_time\":\"" + today
                    + "\",\"end_time\":\"" + today + "\"}]}\n");
        }
        // Drops the cached singleton so getInstance reads the file just written.
        VoiceSchedule.sInstance = null;
        VoiceSchedule schedule = VoiceSchedule.getInstance(AppContext.getContext());
        assertEquals("/festival/bgm/", schedule.getBgmFolder());
        // With no begin entry, the normal begin folder is returned.
        assertEquals("/normal/begin/normal/", schedule.getBeginFolder());
    }
}
