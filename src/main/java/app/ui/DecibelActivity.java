/*
 * Records the microphone into a cache file only to read its peak amplitude. A main-thread runnable
 * samples that peak every 500 ms and shows it as 20·log10 of the amplitude. The recorder is built
 * and started in onResume, then stopped and released in onPause after the sampling is removed.
 * Without the audio permission nothing starts, so recording begins at the first onResume that
 * finds the permission granted.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.weldeza.stepcount.R;

import java.io.File;

/** Sound meter: the microphone's loudest level of each half second, in decibels. */
public class DecibelActivity extends AppCompatActivity {
    TextView reading;
    MediaRecorder recorder;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable sample = new Runnable() {
        @Override
        public void run() {
            // getMaxAmplitude returns the peak since its previous call, so each reading covers the
            // past half second.
            int amplitude = recorder.getMaxAmplitude();
            // Zero is skipped because log10(0) is minus infinity. An amplitude of 1000 shows 20 ×
            // 3 = 60 dB, and the 16-bit peak 32767 shows about 90.3.
            if (amplitude > 0) {
                reading.setText(getString(R.string.misc_decibel_format, 20 * Math.log10(amplitude)));
            }
            // The runnable reschedules itself; only removeCallbacks in onPause ends the loop.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reading = new TextView(this);
        reading.setGravity(Gravity.CENTER);
        reading.setTextSize(28);
        reading.setText(R.string.misc_tool_decibel);
        setContentView(reading);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission the label stays and no recorder exists, so onPause skips the
            // release.
            return;
        }
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // MediaRecorder needs an output file even though only the amplitude is used; every
            // resume reuses the same cache path.
            recorder.setOutputFile(new File(getCacheDir(), "decibel.3gp").getPath());
            recorder.prepare();
            recorder.start();
            // Sampling is posted only after start() succeeds, so run() never sees a null recorder.
            handler.post(sample);
        } catch (Exception e) {
            // A failed setup drops the recorder, so onPause will neither stop nor release it.
            recorder = null;
            reading.setText(R.string.misc_decibel_unavailable);
        }
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(sample);
        if (recorder != null) {
            try {
                // stop() throws when no data was captured, for example on a pause right after
                // start, and release must still run afterwards.
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
        }
        super.onPause();
    }
}
