package app.permission2;

import app.startup3.StringDecoder;

public final class PresetItem {
    public final int textRes;
    public final int subtitleRes;

    public PresetItem(int i, int i2) {
        this.textRes = i;
        this.subtitleRes = i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresetItem)) {
            return false;
        }
        PresetItem presetItem = (PresetItem) obj;
        if (this.textRes != presetItem.textRes) {
            return false;
        }
        return this.subtitleRes == presetItem.subtitleRes;
    }

    @Override
    public int hashCode() {
        return (this.textRes * 31) + this.subtitleRes;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.textRes + StringDecoder.decode("") + this.subtitleRes + ")";
    }

    public final int getSubtitleRes() {
        return this.subtitleRes;
    }

    public final int getTextRes() {
        return this.textRes;
    }
}
