package widget;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.ValueSlider;

/** The height slider of the profile (cm). */
public class DecimalSlider extends ValueSlider {

    public DecimalSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRange(170f, 100f, 230f, 1f);
    }
}
