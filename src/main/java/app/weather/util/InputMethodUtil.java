/*
 * Clears references that the input method service holds to views of the given context, by reading
 * and writing its private fields through reflection.
 */
package app.weather.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * InputMethodUtil
 *
 */

public class InputMethodUtil {
    public static void fixInputMethodLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        // Fields are checked in this order. A null or non-View field is skipped, a View from this
        // context is set to null, and a View from any other context ends the whole method at once.
        String[] champs = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        for (String champ : champs) {
            try {
                Field field = inputMethodManager.getClass().getDeclaredField(champ);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object value = field.get(inputMethodManager);
                // instanceof will check null value
                if (!(value instanceof View)) {
                    continue;
                }
                View srvView = (View) value;
                if (srvView.getContext() == context) {
                    field.set(inputMethodManager, null);
                } else {
                    return;
                }
            } catch (Throwable th) {
                // A missing or inaccessible field only prints its stack trace; the loop then moves
                // on to the next name.
                th.printStackTrace();
            }
        }
    }
}
