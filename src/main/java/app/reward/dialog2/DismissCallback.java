package app.reward.dialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissCallback extends Lambda implements Function0 {
    public final Function0<Unit> dismissListener;

    public DismissCallback(Function0<Unit> actionCallback) {
        super(0);
        this.dismissListener = actionCallback;
    }

    @Override
    public Object invoke() {
        dismiss();
        return Unit.INSTANCE;
    }

    public final void dismiss() {
        this.dismissListener.invoke();
    }
}
