package app.settings;

import app.startup3.StringDecoder;

public final class SettingsHolder {

    public static Boolean flagA = null;
    public static Boolean flagB = null;
    public static Boolean flagC = null;
    public static Boolean flagD = null;

    public static final SettingsHolder INSTANCE;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");

        INSTANCE = new SettingsHolder();
    }

    public final Boolean isAdShown() {
        return SettingsHolder.flagC;
    }

    public final void setAdShown(Boolean value) {
        SettingsHolder.flagC = value;
    }

    public final Boolean isAdLoaded() {
        return SettingsHolder.flagA;
    }

    public final void setAdLoaded(Boolean value) {
        SettingsHolder.flagA = value;
    }

    public final Boolean isFirstLaunch() {
        return SettingsHolder.flagB;
    }

    public final void setFirstLaunch(Boolean value) {
        SettingsHolder.flagB = value;
    }

    public final Boolean isTimeout() {
        return SettingsHolder.flagD;
    }

    public final void setTimeout(Boolean value) {
        SettingsHolder.flagD = value;
    }
}
