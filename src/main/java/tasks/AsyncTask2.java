package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import bolts.Continuation;
import bolts.Task;

/** Kotlin-friendly form of TaskRunner: supply { work }.onResult({ task -> ... }, executor). */
public class AsyncTask2<T> {

    /** Results are bound to views, so they are delivered on the main thread. */
    public static final Executor MAIN_THREAD = Task.UI_THREAD_EXECUTOR;

    public final Task<T> task;

    public AsyncTask2(Task<T> task) {
        this.task = task;
    }

    public static <T> AsyncTask2<T> supply(Callable<T> callable) {
        return new AsyncTask2<>(Task.callInBackground(callable));
    }

    public <R> AsyncTask2<R> onResult(Continuation<T, R> continuation, Executor executor) {
        return new AsyncTask2<>(task.continueWith(continuation, executor));
    }
}
