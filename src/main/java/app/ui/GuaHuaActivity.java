/*
 * Reuses SpiritActivity's text view and accelerometer registration, changing only the label and
 * the tilt formula.
 */
package app.ui;

import android.hardware.SensorEvent;

import com.weldeza.stepcount.R;

/** Picture hanging: held upright against the frame, the frame's tilt from level in degrees. */
public class GuaHuaActivity extends SpiritActivity {
    {
        // An instance initializer runs before onCreate, so the parent's onCreate shows this label.
        label = R.string.misc_tool_guahua;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // atan2 of x over y: upright and level (x 0, y 9.8) gives 0, and turned a quarter onto its
        // side gives ±90.
        double tilt = Math.toDegrees(Math.atan2(event.values[0], event.values[1]));
        reading.setText(getString(R.string.misc_guahua_format, tilt));
    }
}
