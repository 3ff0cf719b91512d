package app.chart;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ChartRange {
    public final float min;
    public final float max;
    public final float step;
    public final int color;

    public ChartRange(float min, float max, float step, int color) {
        this.min = min;
        this.max = max;
        this.step = step;
        this.color = color;
    }

    public final float getMin() {
        return this.min;
    }

    public final float getMax() {
        return this.max;
    }

    public final float getStep() {
        return this.step;
    }

    public final int getColor() {
        return this.color;
    }

    // the names the chart screens read: the week's total, daily average and day count
    public final float getTotal() {
        return this.max;
    }

    public final float getAverage() {
        return this.step;
    }

    public final int getCount() {
        return this.color;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartRange)) {
            return false;
        }
        ChartRange chartRange = (ChartRange) obj;
        if (!Intrinsics.areEqual(Float.valueOf(this.min), Float.valueOf(chartRange.min))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.max), Float.valueOf(chartRange.max)) || !Intrinsics.areEqual(Float.valueOf(this.step), Float.valueOf(chartRange.step))) {
            return false;
        }
        return this.color == chartRange.color;
    }

    @Override
    public int hashCode() {
        return (((Float.floatToIntBits(this.min) * 31) + Float.floatToIntBits(this.max)) * 31 + Float.floatToIntBits(this.step)) * 31 + this.color;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.min + StringDecoder.decode("") + this.max
                + StringDecoder.decode("") + this.step + StringDecoder.decode("") + this.color + ")";
    }
}
