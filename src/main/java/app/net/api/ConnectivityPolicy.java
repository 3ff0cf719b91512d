package app.net.api;

import android.content.Context;

import app.request2.Request2;
import api.Call2;
import com.weldeza.stepcount.network.NetworkCheck;
import app.startup3.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 网络连接策略。 决定网络不可用时的处理策略。
 */
public final class ConnectivityPolicy {
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isOffline(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AFkqHAZOMA=="));
            return !NetworkCheck.isNetworkAvailable(context);
        }

        public final boolean shouldRefresh(Request2.Response2 cached, boolean refreshRequested) {
            return cached == null || !cached.isValid() || refreshRequested;
        }

        public final boolean canRetry(Call2<?> call) {
            Intrinsics.checkNotNullParameter(call, StringDecoder.decode("AkYt"));
            return false;
        }
    }
}
