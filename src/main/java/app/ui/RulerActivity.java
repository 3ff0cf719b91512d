/*
 * Keeps ProtractorActivity's touch handling and changes only the label, the format and the
 * measurement.
 */
package app.ui;

import com.weldeza.stepcount.R;

/** Ruler: the distance from the left edge of the screen to the touched point, in centimetres. */
public class RulerActivity extends ProtractorActivity {
    {
        label = R.string.misc_tool_ruler;
        format = R.string.misc_length_format;
    }

    @Override
    double measure(int width, int height, float x, float y) {
        // xdpi pixels make one inch, which is 2.54 cm, so x 400 at 400 dpi gives 2.54; y is
        // ignored.
        return x / getResources().getDisplayMetrics().xdpi * 2.54;
    }
}
