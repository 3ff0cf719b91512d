package app.reward.dialog2;

import android.content.Context;

import app.startup3.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProxyDialogCallback extends Lambda implements Function2 {
    public final Context context;

    public final Function0<Unit> dismissListener;

    public final Function2<Double, String, Unit> ecpmListener;

    public final Function0<Unit> requestCoinListener;


    public ProxyDialogCallback(Function2<? super Double, ? super String, Unit> function2, Context context, Function0<Unit> actionCallback, Function0<Unit> actionCallback2) {
        super(2);
        this.ecpmListener = (Function2<Double, String, Unit>) function2;
        this.context = context;
        this.requestCoinListener = actionCallback;
        this.dismissListener = actionCallback2;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        invoke(((Number) object).doubleValue(), (String) object2);
        return Unit.INSTANCE;
    }

    public final void invoke(double d, String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Function2<Double, String, Unit> function2 = this.ecpmListener;
        if (function2 != null) {
            function2.invoke(d, str);
        }
        RewardDialogs.INSTANCE.requestSignIn(this.context, this.requestCoinListener, this.dismissListener);
    }
}
