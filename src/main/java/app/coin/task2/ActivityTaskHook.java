/*
 * TaskHook whose attach only checks that the given hook is non-null and has no other effect.
 */
package app.coin.task2;

import app.coin.task.hook.TaskHook;
import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTaskHook implements TaskHook {

    public ActivityTaskHook() {
        StringDecoder.decode("Jk4wDRFYJQQ8ZCEM");
    }

    public void attach(TaskHook hook) {
        Intrinsics.checkNotNullParameter(hook, StringDecoder.decode("C1cqDA9TNjsXRCUcBlE9"));

    }
}
