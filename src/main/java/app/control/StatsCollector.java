/*
 * A single shared instance holds the stats engine's mutable state: merged configuration,
 * registered PendingRegistry objects, queued event bundles, a flag word and per-process activity
 * counts. Writers of flags, events and counts synchronize on the instance, and paused is volatile
 * so that every thread sees a change. channelInfo stays null until init runs.
 */
package app.control;

import app.stats.report.Stats;

/** The stats engine's state shared by all recorders. */
public final class StatsCollector {
    private static final StatsCollector INSTANCE = new StatsCollector();

    public static StatsCollector getInstance() {
        return INSTANCE;
    }

    /** Events recorded from now on carry this user id. */
    public void setUserId(String userId) {
        Stats.userId = userId;
    }

    public ucc.app.info.ChannelInfo channelInfo;
    public final android.os.Bundle config = new android.os.Bundle();
    public final java.util.List<Stats.PendingRegistry> registries = new java.util.ArrayList<>();
    public final java.util.Map<Integer, Integer> activityCounts = new java.util.HashMap<>();
    public final java.util.List<android.os.Bundle> events = new java.util.ArrayList<>();
    public volatile boolean paused;
    public int flags;

    /** Starts with the channel info class the application names. */
    public void init(String channelInfoClass) throws ReflectiveOperationException {
        // The named class needs an accessible no-argument constructor; a missing class throws, and
        // a class that is not a ChannelInfo fails the cast.
        channelInfo = (ucc.app.info.ChannelInfo) Class.forName(channelInfoClass).newInstance();
    }

    public void configure(android.os.Bundle values) {
        // putAll merges the new values: keys already present are overwritten and the others are
        // kept.
        config.putAll(values);
    }

    public void register(Stats.PendingRegistry registry) {
        registries.add(registry);
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public synchronized void postFlags(int value) {
        // Bits only accumulate; for example, posting 1 and then 4 leaves 5.
        flags |= value;
    }

    public synchronized void postEvent(android.os.Bundle event) {
        events.add(event);
    }

    /** Keeps the started-activity count of a process; answers the count over all processes. */
    public synchronized int updateActivityCount(int pid, int count) {
        // A pid seen again replaces its earlier count rather than adding to it; for example,
        // {100:2, 200:1} followed by (100, 0) totals 1.
        activityCounts.put(pid, count);
        int total = 0;
        for (int n : activityCounts.values()) {
            total += n;
        }
        return total;
    }
}
