/*
 * Turns touches on a full-screen text view into a number via measure and shows it through the
 * format resource. RulerActivity overrides measure, label and format.
 */
package app.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldeza.stepcount.R;

/** Protractor: the angle of the touched point seen from the middle of the bottom edge. */
public class ProtractorActivity extends AppCompatActivity {
    TextView reading;
    /**
     * These are not final, so a subclass's initializer can swap them before onCreate reads them.
     */
    int label = R.string.misc_tool_protractor;
    int format = R.string.misc_angle_format;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reading = new TextView(this);
        reading.setGravity(Gravity.CENTER);
        reading.setTextSize(28);
        reading.setText(label);
        reading.setOnTouchListener((v, e) -> {
            // Every touch action except cancel updates the reading; returning true keeps move
            // events coming.
            if (e.getAction() != MotionEvent.ACTION_CANCEL) {
                reading.setText(getString(format, measure(v.getWidth(), v.getHeight(), e.getX(), e.getY())));
            }
            return true;
        });
        setContentView(reading);
    }

    double measure(int width, int height, float x, float y) {
        // y is flipped because screen y grows downward. With width 1080 and height 1920, a touch
        // at (540, 0) gives 90 and a touch at (1080, 1920) gives 0.
        return Math.toDegrees(Math.atan2(height - y, x - width / 2f));
    }
}
