package app.coin.value;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class TextCount {
    public final String text;
    public final int count;

    public TextCount(String text, int count) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        this.text = text;
        this.count = count;
    }

    public final String component1() {
        return this.text;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.text + StringDecoder.decode("") + this.count + ')';
    }

    @Override
    public int hashCode() {
        return this.text.hashCode() * 31 + this.count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextCount)) {
            return false;
        } else {
            TextCount textCount = (TextCount)other;
            if (!Intrinsics.areEqual(this.text, textCount.text)) {
                return false;
            } else {
                return this.count == textCount.count;
            }
        }
    }
}
