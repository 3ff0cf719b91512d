/*
 * Maps the SeekBar's integer progress to min + progress × step and passes each change to the
 * listener. setRange stores min and step before setting max and progress, so any callback those
 * calls trigger already uses the new range.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A slider over a float range in fixed steps; it reports each value it moves to. */
public class ValueSlider extends SeekBar {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private float min = 0f;
    private float step = 1f;
    private OnValueChangeListener listener;

    public ValueSlider(Context context) {
        this(context, null);
    }

    public ValueSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires on programmatic changes, since fromUser is not checked.
                if (listener != null) {
                    listener.onValueChange(min + progress * step);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Shows {@code value} on a slider from {@code min} to {@code max} moving by {@code step}. */
    public void setRange(float value, float min, float max, float step) {
        this.min = min;
        this.step = step;
        // Step counts are rounded. Value 1.75, min 1.5, max 2.2 and step 0.05 give max 14 and
        // progress 5, reported back as 1.75. A value outside the range is clamped by SeekBar.
        setMax(Math.round((max - min) / step));
        setProgress(Math.round((value - min) / step));
    }
}
