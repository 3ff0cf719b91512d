/*
 * A zero-argument Kotlin function object whose invoke returns a fresh, empty RectF each call;
 * INSTANCE is a shared singleton.
 */
package app.weather.drawing;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RectFactory extends Lambda<RectF> implements Function0<RectF> {
    public static final RectFactory INSTANCE = new RectFactory();

	public RectFactory() {
		super(0);
	}

	@Override
	public final RectF invoke() {
		return new RectF();
	}

}
