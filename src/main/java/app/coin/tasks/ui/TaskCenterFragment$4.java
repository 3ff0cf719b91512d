package app.coin.tasks.ui;

import app.startup3.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to TaskCenterFragment.reloadTasks().
public final class TaskCenterFragment$4 extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public TaskCenterFragment$4(Object instance) {
        super(0, instance, TaskCenterFragment.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
    }

    public final void invokeRefresh() {
        ((TaskCenterFragment) this.receiver).reloadTasks();
    }

    @Override
    public Object invoke() {
        invokeRefresh();
        return Unit.INSTANCE;
    }
}
