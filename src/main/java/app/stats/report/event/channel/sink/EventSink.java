package app.stats.report.event.channel.sink;

import android.os.Bundle;

/** Where an event (id, parameters) is sent. */
public interface EventSink {
    void send(int id, Bundle params);
}
