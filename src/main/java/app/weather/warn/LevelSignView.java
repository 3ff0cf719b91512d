/*
 * Wraps four warning-level indicator views found inside a given layout and makes exactly one of
 * them visible for a level from 1 to 4.
 */
package app.weather.warn;

import android.view.View;

import org.brilaria.leblanc.weather.R;

public class LevelSignView {
    public View green, yellow, orange, red;
    /**
     * The passed view must contain all four ids; a missing one leaves its field null, and the show
     * methods then fail on it.
     */
    public LevelSignView(View view) {
        green = view.findViewById(R.id.v_weather_warn_level_green);
        yellow = view.findViewById(R.id.v_weather_warn_level_yellow);
        orange = view.findViewById(R.id.v_weather_warn_level_orange);
        red = view.findViewById(R.id.v_weather_warn_level_red);
    }

    public final void showGreen() {
        // Hidden indicators use INVISIBLE rather than GONE, so they keep their layout space and
        // the visible one stays in its own position.
        green.setVisibility(View.VISIBLE);
        yellow.setVisibility(View.INVISIBLE);
        orange.setVisibility(View.INVISIBLE);
        red.setVisibility(View.INVISIBLE);
    }

    public final void showYellow() {
        green.setVisibility(View.INVISIBLE);
        yellow.setVisibility(View.VISIBLE);
        orange.setVisibility(View.INVISIBLE);
        red.setVisibility(View.INVISIBLE);
    }

    public final void showOrange() {
        green.setVisibility(View.INVISIBLE);
        yellow.setVisibility(View.INVISIBLE);
        orange.setVisibility(View.VISIBLE);
        red.setVisibility(View.INVISIBLE);
    }

    public final void showRed() {
        green.setVisibility(View.INVISIBLE);
        yellow.setVisibility(View.INVISIBLE);
        orange.setVisibility(View.INVISIBLE);
        red.setVisibility(View.VISIBLE);
    }


    /**
     * Levels 1 to 4 map to green, yellow, orange and red; any other value leaves the current
     * visibility unchanged.
     */
    public void setLevel(int level) {
        switch (level) {
            case 1:
                showGreen();
                break;
            case 2:
                showYellow();
                break;
            case 3:
                showOrange();
                break;
            case 4:
                showRed();
                break;
            default:
                break;
        }
    }
}
