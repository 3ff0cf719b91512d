/*
 * Listens to the accelerometer only while resumed and writes two tilt angles into one text view
 * for each sample. The sensor manager is fetched in onCreate, registration happens in onResume and
 * is undone in onPause. GuaHuaActivity overrides onSensorChanged and label.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldeza.stepcount.R;

/** Spirit level: the phone's tilt front-back and left-right from the accelerometer, in degrees. */
public class SpiritActivity extends AppCompatActivity implements SensorEventListener {
    TextView reading;
    SensorManager sensors;
    /**
     * Read in onCreate, so a subclass sets it in an instance initializer.
     */
    int label = R.string.misc_tool_spirit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reading = new TextView(this);
        reading.setGravity(Gravity.CENTER);
        reading.setTextSize(28);
        reading.setText(label);
        setContentView(reading);
        sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // On a device with no accelerometer nothing is registered and the label stays on screen.
        if (accelerometer != null) {
            sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        // Stops sensor delivery while the activity is not in the foreground.
        sensors.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Each angle is measured against the screen normal. Lying flat (x 0, y 0, z 9.8) gives 0
        // and 0; tipped onto its left or right edge, side approaches ±90.
        double side = Math.toDegrees(Math.atan2(x, z));
        double front = Math.toDegrees(Math.atan2(y, z));
        reading.setText(getString(R.string.misc_spirit_format, side, front));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
