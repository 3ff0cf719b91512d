/*
 * One method; implementers write their values into the passed bundle, which the caller owns.
 */
package app.weather.warn;

import android.content.Context;
import android.os.Bundle;

/** Puts values for the home-screen widget into a bundle (registered with AppContext.register). */
public interface WidgetDataProvider {
    void provideData(Bundle data, Context context);
}
