package app.coin.tasks.ui;

import app.startup3.StringDecoder;

import uc7.uce_2;
import uc7.ud5.ua5.uc3_2;

// Function reference to TaskCenterFragment.reloadTasks().
public final class TaskCenterFragment$4 extends uc3_2 implements uc7.ud5.ua4.ua2 {
    public TaskCenterFragment$4(Object instance) {
        super(0, instance, TaskCenterFragment.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
    }

    public final void invokeRefresh() {
        ((TaskCenterFragment) this.receiver).reloadTasks();
    }

    @Override
    public Object invoke() {
        invokeRefresh();
        return uce_2.¢;
    }
}
