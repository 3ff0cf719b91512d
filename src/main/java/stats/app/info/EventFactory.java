package stats.app.info;

import app.stats.report.event.task.EventBuilder;

/** Event recorders by reporting name. */
public final class EventFactory {

    public static EventBuilder create(String name) {
        return EventBuilder.create(name);
    }
}
