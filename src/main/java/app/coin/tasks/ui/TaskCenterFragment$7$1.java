package app.coin.tasks.ui;

import com.weldeza.bridge.coin.ICoinChannel;

import app.analytics.ChannelRegistry;
import app.analytics.EventTracker;
import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskCenterFragment$7$1 extends Lambda implements Function0 {
    public final String $ecpm;
    public final String $ritId;
    public final String $taskName;

    public TaskCenterFragment$7$1(String str, String str2, String str3) {
        super(0);
        this.$taskName = str;
        this.$ecpm = str2;
        this.$ritId = str3;
    }

    public final void invoke_2() {
        EventTracker.trackEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        ICoinChannel channel = ChannelRegistry.getCoinChannel();
        double parseDouble = this.$ecpm != null ? Double.parseDouble(this.$ecpm) : 0.0d;
        String str = this.$ritId;
        if (str == null) {
            str = "";
        }
        channel.signTask(this.$taskName, parseDouble, str, TaskCenterFragment$7$1$1.INSTANCE);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
