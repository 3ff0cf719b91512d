/*
 * Records an analytics event through one event builder, created once when the class loads. The
 * builder gets its name from EventFactory; dispatch forwards an int and a required Bundle to it.
 */
package app.analytics;

import android.os.Bundle;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import stats.app.info.EventFactory;
import app.stats.report.event.task.EventBuilder;

public final class BundleDispatcher {
    public static final BundleDispatcher INSTANCE = new BundleDispatcher();

    public static final EventBuilder EVENT_BUILDER = EventFactory.create(StringDecoder.decode("K0MoAzByDw=="));

    public final void dispatch(int i, Bundle bundle) {
        // A null bundle fails here, before anything is recorded.
        Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode("AUMqDA9T"));
        EVENT_BUILDER.record(i, bundle);
    }
}
