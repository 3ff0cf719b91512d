/*
 * Gives static aliases for the tracking screen's view ids: the map view, the toggle button, the
 * sport pop and four text views.
 */
package app.module.template.res;

import com.weldeza.stepcount.R;

public final class Ids {
    public static final int mapView = R.id.mapView;
    public static final int toggleButton = R.id.toggleButton;
    public static final int sportPop = R.id.sportPop;
    public static final int firstText = R.id.firstText;
    public static final int secondText = R.id.secondText;
    public static final int thirdText = R.id.thirdText;
    public static final int fourthText = R.id.fourthText;
}
