package app.lookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Tears down every managed view once the tracked activity is gone.
public final class ViewManager$1 extends Lambda implements Function0 {
    public static final ViewManager$1 INSTANCE = new ViewManager$1();

    public ViewManager$1() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    /**
     * Runs inside ActivityTracker.onActivityDestroyed, so the tracker is unregistered during that
     * callback.
     */
    public final void invoke_2() {
        ViewManager.INSTANCE.destroyAll();
    }
}
