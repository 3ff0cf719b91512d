/*
 * TaskHook with no methods whose constructor only decodes a string and discards it.
 */
package app.coin.task2;

import app.coin.task.hook.TaskHook;
import app.startup3.StringDecoder;

public final class NoopTaskHook implements TaskHook {

    public NoopTaskHook() {
        StringDecoder.decode("Jk4wDRFYJQQ8ZiwaAkUh");
    }
}
