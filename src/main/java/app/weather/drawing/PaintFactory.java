/*
 * A zero-argument Kotlin function, shared through INSTANCE, that returns a new anti-aliased,
 * dithered Paint on every invoke; constructor flag 1 is the anti-alias flag.
 */
package app.weather.drawing;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final PaintFactory INSTANCE = new PaintFactory();

	public PaintFactory() {
		super(0);
	}

	@Override
	public final Paint invoke() {
		Paint paint = new Paint(1);
		paint.setAntiAlias(true);
		paint.setDither(true);
		return paint;
	}

}
