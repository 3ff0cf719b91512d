package app.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.startup3.StringDecoder;

/**
 * Sealed-style hierarchy of result states.
 */
public abstract class Result {
    public Result() {
    }

    public Result(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Result carrying a single boolean flag.
     */
    public static final class Flagged extends Result {
        public final boolean flagged;

        public Flagged(boolean flagged) {
            super(null);
            this.flagged = flagged;
        }

        public final boolean isFlagged() {
            return this.flagged;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Flagged)) {
                return false;
            }
            Flagged flagged = (Flagged) obj;
            return this.flagged == flagged.flagged;
        }

        @Override
        public int hashCode() {
            int value = this.flagged ? 1 : 0;
            return value != 0 ? 1 : value;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + this.flagged + ')';
        }
    }

    /**
     * Successful result with its payload.
     */
    public static final class Success<T> extends Result {
        public final boolean fromCache;
        public final T data;
        public final int count;
        public final boolean last;

        public Success(boolean fromCache, T data, int count, boolean last) {
            super(null);
            this.fromCache = fromCache;
            this.data = data;
            this.count = count;
            this.last = last;
        }

        public final T getData() {
            return this.data;
        }

        public final int getCount() {
            return this.count;
        }

        public final boolean isLast() {
            return this.last;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            if (this.fromCache != success.fromCache) {
                return false;
            }
            if (!Intrinsics.areEqual(this.data, success.data)) {
                return false;
            }
            if (this.count != success.count) {
                return false;
            }
            return this.last == success.last;
        }

        @Override
        public int hashCode() {
            int cacheValue = this.fromCache ? 1 : 0;
            int cacheHash = (cacheValue != 0 ? 1 : cacheValue) * 31;
            T value = this.data;
            int dataHash = value == null ? 0 : value.hashCode();
            int total = this.count;
            int lastValue = this.last ? 1 : 0;
            return ((cacheHash + dataHash) * 31 + total) * 31 + (lastValue == 0 ? lastValue : 1);
        }

        @Override
        public String toString() {
            boolean cached = this.fromCache;
            T value = this.data;
            int total = this.count;
            boolean lastPage = this.last;
            return StringDecoder.decode("") + cached + StringDecoder.decode("") + value + StringDecoder.decode("") + total + StringDecoder.decode("") + lastPage + ')';
        }
    }

    public static final class Closed extends Result {
        public static final Closed INSTANCE = new Closed();

        public Closed() {
            super(null);
        }
    }

    public static final class Idle extends Result {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }
}
