package app.request;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.codec.StringDecoder;
import uc7.ud5.ua5.uc0_2;
import uc7.ud5.ua5.uc5_2;

public final class Bootstrap {

    public final static Bootstrap.Starter INSTANCE = new Bootstrap.Starter((uc0_2) null);
    public static AtomicBoolean started = new AtomicBoolean(false);

    public static final AtomicBoolean getStarted() {
        return started;
    }

    public final static class Starter {
        public Starter() {
        }

        public Starter(uc0_2 marker) {
            this();
        }

        public final void start(ApiConfig config) {
            uc5_2.¤(config, StringDecoder.decode(""));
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
