package app.stats.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.control.StatsCollector;
import app.startup3.StringDecoder;
import app.stats.report.event.task.TimedEvent;
import sdk.app.info.util.ChannelUtils;
import sdk.app.info.util.SharedPreferenceStore;
import app.core.env.AppContext;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static HashSet<String> excludedActivities = new HashSet<String>(10);

    public AtomicInteger activityCount = new AtomicInteger(0);

    public HashMap<Activity, String> startTimes = new HashMap<Activity, String>(20);

    public static boolean sessionSent = false;
    public long lastTime;

    public static boolean firstLaunch = true;

    public static void register(Application application) {

        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }


    public synchronized static final boolean isTracked(Activity activity) {
        return !excludedActivities.contains(activity.getClass().getCanonicalName());
    }

    public static void resetSessionSent() {
        sessionSent = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        if (activityCount.get() == 0) {
            StatsCollector.getInstance().onPause();
        }

        if (isTracked(activity)) {

            if (firstLaunch) {

                reportActivityEvent(activity.getClass().getCanonicalName(), StringDecoder.decode(""));


                firstLaunch = false;
                sessionSent = true;

            } else if (isNewDay()) {

                reportActivityEvent(activity.getClass().getCanonicalName(), StringDecoder.decode(""));

                sessionSent = true;

            } else if (!sessionSent) {
                long current = System.currentTimeMillis();
                if (current - lastTime > 5 * 60 * 1000 || current - lastTime < 0) {

                    reportActivityEvent(activity.getClass().getCanonicalName(), StringDecoder.decode(""));

                    sessionSent = true;
                }
            }
        }

        if (activityCount.get() == 0) {
            StatsCollector.getInstance().postFlags(1 << 21);
        }

        int seq = activityCount.incrementAndGet();
        statsCall(seq);

        String aid = "" + System.currentTimeMillis();
        startTimes.put(activity, aid);
        TimedEvent event = EventReporter.getEventBuilder().build();
        event.start();
        event.setTag(aid);
    }

    public final void reportActivityEvent(String className, String activityMethod) {
        Bundle details = new Bundle();
        String channel = AppContext.getReportChannel();
        details.putString(StringDecoder.decode(""), channel);
        details.putString(StringDecoder.decode(""), className);
        details.putString(StringDecoder.decode(""), activityMethod);
        EventReporter.getEventBuilder().record(84019829, details);
    }

    // True on the first call of each calendar day; the start of the last seen day is kept in preferences.
    public final boolean isNewDay() {
        Calendar today;

        try {
            TimeZone tz = TimeZone.getTimeZone(StringDecoder.decode(""));
            today = Calendar.getInstance(tz);
        } catch (Exception e) {
            return false;
        }

        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        long lastSent = today.getTimeInMillis();
        long lastDay = SharedPreferenceStore.getLong(StringDecoder.decode(""), 0L);
        if (lastSent != lastDay) {
            SharedPreferenceStore.putLong(StringDecoder.decode(""), lastSent);
        }

        return lastSent != lastDay;
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

        int count = activityCount.decrementAndGet();
        String id = startTimes.remove(activity);
        int left = statsCall(count);
        if (left == 0) {
            Bundle details = new Bundle();
            details.putInt(StringDecoder.decode(""), 1 << 9);
            StatsCollector.getInstance().postEvent(details);

            long now = System.currentTimeMillis();
            if (now - lastTime <= 60000 && now - lastTime >= 0) {
                reportActivity(activity, id);
            } else {
                reportSession(activity, id);
            }

            StatsCollector.getInstance().postFlags(1 << 11);

            lastTime = now;

            StatsCollector.getInstance().onResume();
        } else {
            reportActivity(activity, id);
        }
    }

    public final int statsCall(int count) {
        StatsCollector collector = StatsCollector.getInstance();
        return collector.updateActivityCount(android.os.Process.myPid(), count);
    }

    public final void reportSession(Activity activity, String id) {
        sendActivityEvent(activity, id);

        StatsCollector.getInstance().postFlags((1 << 20) + (1 << 6) + (1 << 1));
    }

    public final void reportActivity(Activity activity, String id) {
        sendActivityEvent(activity, id);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }


    public final void sendActivityEvent(Activity activity, String id) {
        String clazzName = activity.getClass().getCanonicalName();

        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(""), clazzName);

        TimedEvent timer = EventReporter.getEventBuilder().build();
        timer.setId(id);

        if (ChannelUtils.isTrackingEnabled()) {
            Bundle work = timer.fill(data);

            long duration = work.getLong(StringDecoder.decode(""));
            if (duration < 300) {
                return;
            } else if (duration > 6 * 60 * 60 * 1000) {
                return;
            }
            timer.record(84040821, data);
        }
    }
}
