package app.reward.dialog2;

import android.content.Context;

import app.analytics.ChannelRegistry;
import app.coin.position.AdPosition;
import app.startup3.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RewardDialogs {
    public static final RewardDialogs INSTANCE = new RewardDialogs();

    public final void destroy() {
        ChannelRegistry.getSignChannel().destroy();
    }

    public final void requestSignIn(Context context, Function0<Unit> actionCallback, Function0<Unit> actionCallback2) {
        ChannelRegistry.getSignChannel().showSignIn(context, AdPosition.SIGN_IN, actionCallback, actionCallback2);
    }

    public final void showRewardAdDialog(Context context, int i, Function2<? super Double, ? super String, Unit> function2, Function0<Unit> actionCallback, Function0<Unit> actionCallback2) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AFkqHAZOMA=="));
        new RewardAdDialog(context, i, actionCallback2, new ProxyDialogCallback(function2, context, actionCallback, actionCallback2)).show();
    }

    public final void showCoinRewardDialog(Context context, int i, Function2<? super Double, ? super String, Unit> function2, Function0<Unit> actionCallback, Function0<Unit> actionCallback2) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AFkqHAZOMA=="));
        new CoinRewardDialog(context, i, actionCallback2, new CoinDialogCallback(function2, context, actionCallback, actionCallback2)).show();
    }
}
