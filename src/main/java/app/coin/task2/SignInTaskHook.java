/*
 * TaskHook whose constructor decodes two strings and discards them, while attach only checks that
 * its argument is non-null.
 */
package app.coin.task2;

import app.coin.task.hook.TaskHook;
import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class SignInTaskHook implements TaskHook {

    public SignInTaskHook() {
        StringDecoder.decode("Jk4wDRFYJQQ8ZS0PDQ==");
        StringDecoder.decode("WQ==");
    }

    public void attach(TaskHook hook) {
        Intrinsics.checkNotNullParameter(hook, StringDecoder.decode("C1cqDA9TNjsXRCUcBlE9"));

    }
}
