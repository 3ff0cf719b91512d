package widget;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.ValueSlider;

/** The weight picker of the profile (kg, in tenths). */
public class DecimalPicker extends ValueSlider {

    public DecimalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRange(60f, 30f, 200f, 0.1f);
    }
}
