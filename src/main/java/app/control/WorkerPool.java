/*
 * Exposes the Stats sender executor under a second name, so both names refer to the same executor.
 */
package app.control;

import java.util.concurrent.Executor;

import app.stats.report.Stats;

/** The stats engine's background thread. */
public final class WorkerPool {
    public static final Executor executor = Stats.SENDER;
}
