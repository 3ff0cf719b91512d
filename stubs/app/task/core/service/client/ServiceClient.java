// Stand-in for the outside task-completion service client (not served here): with no such service
// on this machine, no task is ever reported completed.
package app.task.core.service.client;

import android.content.Context;

public class ServiceClient {
    public final String task;

    public ServiceClient(String task) {
        this.task = task;
    }

    public static ServiceClient get(Context context, String task) {
        return new ServiceClient(task);
    }

    public boolean execute() {
        return false;
    }
}
