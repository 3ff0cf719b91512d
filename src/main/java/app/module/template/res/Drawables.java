/*
 * Gives static aliases for the map's drawable resource ids: the track-point icon, and a numbered
 * series of map icons from the second through the ninth. Code outside the res package can name
 * these ids without touching R directly.
 */
package app.module.template.res;

import com.weldeza.stepcount.R;

public final class Drawables {
    public static final int trackPointIcon = R.drawable.steps_map_track_point;
    public static final int secondMapIcon = R.drawable.steps_map_icon_2;
    public static final int thirdMapIcon = R.drawable.steps_map_icon_3;
    public static final int fourthMapIcon = R.drawable.steps_map_icon_4;
    public static final int fifthMapIcon = R.drawable.steps_map_icon_5;
    public static final int sixthMapIcon = R.drawable.steps_map_icon_6;
    public static final int seventhMapIcon = R.drawable.steps_map_icon_7;
    public static final int eighthMapIcon = R.drawable.steps_map_icon_8;
    public static final int ninthMapIcon = R.drawable.steps_map_icon_9;
}
