/*
 * Both methods return Application.getProcessName(), which exists from API 28.
 */
package device.env;

import android.app.Application;

/** Name of the process the code runs in. */
public class ProcessNameUtils {

    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static String getCurrentProcessName() {
        return getProcessName();
    }
}
