/*
 * Drives a particle weather animation on an AnimatableView in response to WeatherCallback events.
 * update picks a ParticleDrawable from the current weather code and starts it, pause and resume
 * stop and restart the same drawable, and stop clears it. Two flags carry the state between calls:
 * active means a drawable is loaded, and playing means this controller last started it.
 */
package app.weather.animation;

import android.view.View;

import com.apus.animation.weather.effect.view.AnimatableView;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import app.particle.drawable.ParticleDrawable;

import weather.ui.callback.WeatherCallback;

public class WeatherAnimationController implements WeatherCallback {

    public AnimatableView animatableView;
    public ParticleDrawable particleDrawable;
    /**
     * Set by update and cleared only by stop; pause keeps it so that resume can restart the loaded
     * drawable.
     */
    public boolean active = false;
    public boolean playing = false;


    /**
     * Keeps nothing from rootView, so animatableView stays null and every method skips the view
     * until the field is set.
     */
    public WeatherAnimationController(View rootView) {
    }

    @Override
    public void resume() {
        if (animatableView != null && !animatableView.isRunning() && active && !playing) {
            playing = true;
            animatableView.start();
        }
    }

    @Override
    public void update(WeatherResultBean weatherResultBean) {
        String weatherCode = "";
        // A missing bean, weather or current block falls through to the empty code.
        if (weatherResultBean == null || weatherResultBean.getWeather() == null || weatherResultBean.getWeather().getCurrent() == null) {
            weatherCode = "";
        } else {
            weatherCode = weatherResultBean.getWeather().getCurrent().getCode();
        }
        particleDrawable = WeatherUtil.convertNewWeatherAnimation(weatherCode);
        // No drawable for the code ends in stop, which clears both flags.
        if (particleDrawable == null) {
            stop();
            return;
        }
        if(animatableView != null) {
            animatableView.clear();
            animatableView.setDrawable(particleDrawable);
            animatableView.start();
            active = true;
            playing = true;

        }
    }

    @Override
    public void stop() {
        active = false;
        playing = false;
        if (animatableView != null) {
            if (animatableView.isRunning()) {
                animatableView.stop();
            }
            animatableView.clear();
        }
    }

    @Override
    public void pause() {
        if (animatableView != null && animatableView.isRunning() && active) {
            playing = false;
            animatableView.stop();
        }
    }
}
