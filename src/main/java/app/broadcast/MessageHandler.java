/*
 * Runs every CooldownTask on this handler's looper. post encodes the cooldown flag in the
 * message's what, 1 for cooldown and 0 for forced. handleMessage decodes it and runs the tasks at
 * the current elapsed time, and onTick posts a cooldown run for the time it is given.
 */
package app.broadcast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/** The telemetry thread's handler: hands each TelemetryEvent and tick to its tasks. */
public final class MessageHandler extends Handler {
    public final List<CooldownTask> tasks = new ArrayList<CooldownTask>();

    public MessageHandler(Looper looper, Context context, byte flags) {
        super(looper);
        // Each handler starts with a single CooldownTask bound to the given context.
        tasks.add(new CooldownTask(context));
    }

    /** post with its default: the tasks keep their cooldown. */
    public static void dispatch(MessageHandler handler, TelemetryEvent event) {
        handler.post(event, true);
    }

    /** Queues the event for the tasks; without cooldown each task runs on it. */
    public void post(TelemetryEvent event, boolean cooldown) {
        obtainMessage(cooldown ? 1 : 0, event).sendToTarget();
    }

    /** A tick at time now (elapsed ms): the tasks whose cooldown has passed run. */
    public void onTick(final long now) {
        // Posted rather than run at once, so tasks only ever run one at a time on the looper's
        // thread.
        post(new Runnable() {
            @Override
            public void run() {
                runTasks(now, true);
            }
        });
    }

    @Override
    public void handleMessage(Message message) {
        runTasks(SystemClock.elapsedRealtime(), message.what == 1);
    }

    private void runTasks(long now, boolean cooldown) {
        for (CooldownTask task : tasks) {
            task.run(now, cooldown);
        }
    }
}
