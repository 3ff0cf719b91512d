package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import bolts.Task;

/** A background task with continuations, over Bolts' Task (one home for every TaskRunner). */
public class TaskRunner<T> {

    public static final Executor EXECUTOR = Task.BACKGROUND_EXECUTOR;
    public static final Executor MAIN_THREAD = Task.UI_THREAD_EXECUTOR;
    public static final Executor MAIN_EXECUTOR = Task.UI_THREAD_EXECUTOR;
    /** Continuations hand their results to views, so they run on the main thread. */
    public static final Executor CONTINUATION_EXECUTOR = Task.UI_THREAD_EXECUTOR;

    public final Task<T> task;

    public TaskRunner(Task<T> task) {
        this.task = task;
    }

    public static <T> TaskRunner<T> execute(Callable<T> callable) {
        return new TaskRunner<>(Task.callInBackground(callable));
    }

    public static <T> TaskRunner<T> of(Callable<T> callable) {
        return execute(callable);
    }

    public static <T> TaskRunner<T> call(Callable<T> callable) {
        return execute(callable);
    }

    public static <T> TaskRunner<T> run(Callable<T> callable) {
        return execute(callable);
    }

    public static <T> TaskRunner<T> submit(Callable<T> callable) {
        return execute(callable);
    }

    public static TaskRunner<Void> delay(long millis) {
        return new TaskRunner<>(Task.delay(millis));
    }

    public <R> TaskRunner<R> then(TaskCallback<T, R> callback, Executor executor) {
        return new TaskRunner<>(task.continueWith(t -> callback.onComplete(new TaskRunner<>(t)), executor));
    }

    public <R> TaskRunner<R> then(TaskCallback<T, R> callback) {
        return then(callback, MAIN_EXECUTOR);
    }

    public <R> TaskRunner<R> continueWith(TaskCallback<T, R> callback, Executor executor) {
        return then(callback, executor);
    }

    public <R> TaskRunner<R> whenDone(TaskCallback<T, R> callback) {
        return then(callback, MAIN_EXECUTOR);
    }

    public T getResult() {
        return task.getResult();
    }

    public T get() {
        return task.getResult();
    }

    public Exception getError() {
        return task.getError();
    }

    public boolean isFaulted() {
        return task.isFaulted();
    }
}
