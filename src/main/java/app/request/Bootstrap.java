package app.request;

import java.util.concurrent.atomic.AtomicBoolean;

import app.startup3.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Bootstrap {

    public final static Bootstrap.Starter INSTANCE = new Bootstrap.Starter((DefaultConstructorMarker) null);
    public static AtomicBoolean started = new AtomicBoolean(false);

    public static final AtomicBoolean getStarted() {
        return started;
    }

    public final static class Starter {
        public Starter() {
        }

        public Starter(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(ApiConfig config) {
            Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));
            if (!Bootstrap.getStarted().get()) {
                ApiClient companion = ApiClient.Companion.getInstance();
                companion.setBaseUrl(config.getBaseUrl());
                companion.setClient(config.getClient());
                companion.setFactories(config.getFactories());
                companion.setAdapter(config.getAdapter());
                Bootstrap.getStarted().set(true);
            }
        }
    }
}
