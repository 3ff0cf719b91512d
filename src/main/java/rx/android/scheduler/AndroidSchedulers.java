package rx.android.scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import rx.plugins.SchedulerPlugins;

/**
 * main thread
 */

public final class AndroidSchedulers {
    public static final Scheduler MAIN_THREAD = SchedulerPlugins.requireScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() {
            return MainThreadHolder.SCHEDULER;
        }
    });

    public static final class MainThreadHolder {
        public static final Scheduler SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }

    public static Scheduler mainThread() {
        return SchedulerPlugins.wrapScheduler(MAIN_THREAD);
    }
}
