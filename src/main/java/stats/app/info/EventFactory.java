package stats.app.info;

import app.stats.report.Stats;
import app.stats.report.event.task.EventBuilder;

/** Event recorders by reporting name (also the names the build left empty, as EventReporter's). */
public final class EventFactory {

    public static EventBuilder create(String name) {
        return new EventBuilder(name, Stats.ReportMode.AUTO.ordinal(), false, true);
    }
}
