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
}
