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

    public final Boolean getFlagC() {
        return SettingsHolder.flagC;
    }

    public final void setFlagC(Boolean value) {
        SettingsHolder.flagC = value;
    }

    public final Boolean getFlagA() {
        return SettingsHolder.flagA;
    }

    public final void setFlagA(Boolean value) {
        SettingsHolder.flagA = value;
    }

    public final Boolean getFlagB() {
        return SettingsHolder.flagB;
    }

    public final void setFlagB(Boolean value) {
        SettingsHolder.flagB = value;
    }

    public final Boolean getFlagD() {
        return SettingsHolder.flagD;
    }

    public final void setFlagD(Boolean value) {
        SettingsHolder.flagD = value;
    }
}
