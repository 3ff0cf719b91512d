package com.app.module.health;

import com.weldeza.stepcount.R;

public final class ViewIds {
    public static final int playButton = R.id.playButton;
    public static final int iconView = R.id.iconView;
    public static final int closeButton = R.id.closeButton;
    public static final int statusText = R.id.statusText;
    public static final int timerText = R.id.timerText;
    public static final int durationText = R.id.durationText;
    public static final int hintText = R.id.hintText;
    public static final int versionText = R.id.versionText;
}
