package app.model.timestamp;

import app.startup3.StringDecoder;

public final class CodeTimestamp {

    public final int code;
    public final long timestamp;

    public CodeTimestamp(int code, long timestamp) {
        this.code = code;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeTimestamp)) {
            return false;
        }
        CodeTimestamp codeTimestamp2 = (CodeTimestamp) obj;
        if (this.code != codeTimestamp2.code) {
            return false;
        }
        return this.timestamp == codeTimestamp2.timestamp;
    }

    @Override
    public int hashCode() {
        return (this.code * 31) + Long.hashCode(this.timestamp);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.code + StringDecoder.decode("") + this.timestamp + ')';
    }
}
