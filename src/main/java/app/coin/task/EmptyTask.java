package app.coin.task;

public final class EmptyTask {
}
