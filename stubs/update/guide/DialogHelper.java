// Stand-in for the update SDK, which is not served here: whether the app may install packages yet.
package update.guide;

import android.app.Activity;
import android.os.Build;

public final class DialogHelper {

    public static boolean isDone(Activity activity) {
        return Build.VERSION.SDK_INT < 26 || activity.getPackageManager().canRequestPackageInstalls();
    }
}
