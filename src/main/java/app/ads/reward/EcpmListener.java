package app.ads.reward;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EcpmListener extends Lambda implements Function2 {
    public final Function2<Double, String, Unit> ecpmRitIdListener;

    public final Function0<Unit> requestCoinListener;
    public final Context context;

    public final Function0<Unit> dismissListener;

    public EcpmListener(Function2<? super Double, ? super String, Unit> ecpmRitIdListener, Context context, Function0<Unit> requestCoinListener, Function0<Unit> dismissListener) {
        super(2);
        this.ecpmRitIdListener = (Function2<Double, String, Unit>) ecpmRitIdListener;
        this.context = context;
        this.requestCoinListener = requestCoinListener;
        this.dismissListener = dismissListener;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke(((Number) o).doubleValue(), (String) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(double ecpm, String ritId) {
        Function2<Double, String, Unit> listener = ecpmRitIdListener;
        if (listener != null) {
            listener.invoke(ecpm, ritId);
        }
        AdDialogHelper.reloadAd(AdDialogHelper.instance, context, requestCoinListener, dismissListener);
    }
}
