/*
 * A zero-argument Kotlin function object, shared through INSTANCE, whose invoke builds a new
 * HourlyForecastAdapter on each call, so no two callers share an adapter.
 */
package app.weather.drawing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.weather.ui.forecast.HourlyForecastAdapter;

public final class ViewFactory extends Lambda<HourlyForecastAdapter> implements Function0<HourlyForecastAdapter> {
    public static final ViewFactory INSTANCE = new ViewFactory();

	public ViewFactory() {
		super(0);
	}

	@Override
	public final HourlyForecastAdapter invoke() {
		return new HourlyForecastAdapter();
	}

}
