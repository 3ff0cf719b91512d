package app.lookup;

import ads.fullvideo.adapter.BaseAdapter2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Drops a destroyed adapter from the managed views.
public final class ViewManager$2 extends Lambda implements Function1 {
    public static final ViewManager$2 INSTANCE = new ViewManager$2();

    public ViewManager$2() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        invoke((BaseAdapter2) o);
        return Unit.INSTANCE;
    }

    public final void invoke(BaseAdapter2 adapter) {
        // Removing through the values view drops only one entry holding this adapter. Other keys
        // mapped to the same adapter stay.
        if (CollectionsKt.contains(ViewManager.getViews().values(), adapter)) {
            ViewManager.getViews().values().remove(adapter);
        }
    }
}
