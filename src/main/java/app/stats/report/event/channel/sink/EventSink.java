/*
 * One callback that takes an event id and its parameters; Stats.getEventSink provides one.
 */
package app.stats.report.event.channel.sink;

import android.os.Bundle;

/** Where a module's events go. */
public interface EventSink {
    void send(int id, Bundle bundle);
}
