package app.ui.base.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.brilaria.leblanc.weather.R;

public abstract class BaseActivity extends AppCompatActivity {

	public boolean showWhenLocked = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The transition is set before super.onCreate. Subclasses turn it off by overriding
		// isSlideAnimationEnabled.
		if (isSlideAnimationEnabled()) {
			overridePendingTransition(R.anim.leblanc_weather_slide_right_in, R.anim.leblanc_weather_no_slide);
		}

		super.onCreate(savedInstanceState);

		// The flag is read from the starting intent. startActivityForResult passes it on to each
		// activity started from here.
		showWhenLocked = getIntent().getBooleanExtra("extra_show_when_locked", false);
		if (showWhenLocked) {
			final Window window = getWindow();
			// From API 28 the activity method takes the place of the window flag. Older versions
			// still need FLAG_SHOW_WHEN_LOCKED on the window.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				setShowWhenLocked(true);
			} else {
				window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
			}
		}
	}//end of onCreate()

	@Override
	public void onRestart() {

		super.onRestart();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		try {
			super.onSaveInstanceState(outState);
		}
		catch (Exception e) {
			// Failures while saving state are ignored.
		}
	}

	@Override
	public void onStart() {

		super.onStart();
	}

	@Override
	public void onStop() {

		super.onStop();
	}

	/**
	 * Passes the show-when-locked flag on to the started activity.
	 */
	@Override
	public void startActivityForResult(@NonNull Intent intent, int requestCode,
			@Nullable Bundle options) {

		// This only ever adds the extra. A false flag leaves the caller's intent unchanged.
		if (showWhenLocked) {
			intent.putExtra("extra_show_when_locked", true);
		}

		super.startActivityForResult(intent, requestCode, options);
	}

	/**
	 * Switches the status bar between dark and light icons.
	 *
	 * @param isFontColorDark whether the status bar icons are drawn dark
	 */
	public void setLightStatusBar(boolean isFontColorDark) {

		// Dark status bar icons need API 23, so older versions keep their current system UI flags.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return;
		}

		final View decor = getWindow().getDecorView();
		// Each branch replaces the whole visibility mask, so flags set elsewhere are cleared.
		if (isFontColorDark) {
			decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		} else {
			decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
	}

	/**
	 * Whether the slide-in transition is played when the activity is created.
	 *
	 * @return true to play the transition
	 */
	public boolean isSlideAnimationEnabled() {

		return true;
	}

}
