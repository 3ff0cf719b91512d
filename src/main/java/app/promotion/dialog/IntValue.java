package app.promotion.dialog;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IntValue {

    public final Integer value;

    public IntValue() {
        this(null, 1, null);
    }

    public IntValue(Integer value) {
        this.value = value;
    }

    // Default-arguments constructor: mask bit 1 replaces the value with 0.
    public IntValue(Integer value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Integer.valueOf(0) : value);
    }

    public final Integer getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof IntValue)) {
                return false;
            }

            IntValue that = (IntValue) other;
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        Integer current = this.value;
        int hash;
        if (current != null) {
            hash = current.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }
}
