package app.ads.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AutoDismissCallback extends Lambda implements Function0 {

    public final Function0<Unit> dismissListener;

    public AutoDismissCallback(Function0<Unit> dismissListener) {
        super(0);
        this.dismissListener = dismissListener;
    }

    @Override
    public Object invoke() {
        invokeDismiss();
        return Unit.INSTANCE;
    }

    public final void invokeDismiss() {
        dismissListener.invoke();
    }
}
