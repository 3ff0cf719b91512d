/*
 * Finds the id by name among the app package's string resources; getIdentifier gives 0 when
 * nothing matches.
 */
package device.env;

import android.content.Context;

/** A string resource looked up by its name; "" when there is none. */
public class StringUtils {

    public static String getString(Context context, String resName) {
        int id = context.getResources().getIdentifier(resName, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
