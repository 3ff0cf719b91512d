package rx.plugins;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;

public final class SchedulerPlugins {
    public static volatile Function<Scheduler, Scheduler> scheduleHandler;

    public static volatile Function<Callable<Scheduler>, Scheduler> initHandler;

    public static Scheduler initScheduler(Callable<Scheduler> s) {
        try {
            Scheduler scheduler = s.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable e) {
            // propagate does not return normally
            Exceptions.propagate(e);
            throw null;
        }
    }

    public static Scheduler initScheduler(Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> s) {
        Scheduler scheduler = apply(f, s);
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return scheduler;
    }

    /**
     * 包装 scheduler 成新的 scheduler
     */
    public static Scheduler wrapScheduler(Scheduler s) {
        if (s == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> f = scheduleHandler;
        if (f == null) {
            return s;
        }
        return apply(f, s);
    }

    public static Scheduler requireScheduler(Callable<Scheduler> s) {
        if (s == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Callable<Scheduler>, Scheduler> f = initHandler;
        if (f == null) {
            return initScheduler(s);
        }
        return initScheduler(f, s);
    }

    public static <T, R> R apply(Function<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable e) {
            // propagate does not return normally
            Exceptions.propagate(e);
            throw null;
        }
    }
}
