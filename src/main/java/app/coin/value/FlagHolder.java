package app.coin.value;

import app.startup3.StringDecoder;

public final class FlagHolder {
    public final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.flag + ')';
    }

    @Override
    public int hashCode() {
        return this.flag ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return (other instanceof FlagHolder) && ((FlagHolder)other).flag == this.flag;
        }
    }
}
