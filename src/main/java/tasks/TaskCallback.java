package tasks;

/**
 * Continuation of a TaskRunner. Callers override the one of these names they use; TaskRunner
 * calls onComplete, which leads to it.
 */
public abstract class TaskCallback<T, R> {

    public R onComplete(TaskRunner<T> task) {
        return then(task);
    }

    public R then(TaskRunner<T> task) {
        return onDone(task);
    }

    public R onDone(TaskRunner<T> task) {
        return onResult(task);
    }

    public R onResult(TaskRunner<T> task) {
        return null;
    }
}
