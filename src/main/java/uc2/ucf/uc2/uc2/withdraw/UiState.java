package uc2.ucf.uc2.uc2.withdraw;

import app.startup3.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public abstract class UiState {
    public UiState() {}

    public static final class Idle extends UiState {
        public static final UiState.Idle INSTANCE = new UiState.Idle();

        public Idle() {
            super();
        }
    }

    public static final class Loading extends UiState {
        static {
            new UiState.Loading();
        }

        public Loading() {
            super();
        }
    }

    public static final class Success<T> extends UiState {
        public final boolean flag;
        public final T value;

        public Success(boolean flag, T value) {
            super();
            this.flag = flag;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UiState.Success)) {
                return false;
            }
            UiState.Success other = (UiState.Success) o;
            if (flag != other.flag) {
                return false;
            }
            if (!Intrinsics.areEqual(value, other.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = flag ? 1 : 0;
            int result = (i != 0 ? 1 : i) * 31;
            return result + (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + flag
                    + StringDecoder.decode("") + value + ")";
        }

        public final T getValue() {
            return value;
        }
    }

    public static final class Flag extends UiState {
        public final boolean value;

        public Flag(boolean value) {
            super();
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UiState.Flag)) {
                return false;
            }
            UiState.Flag other = (UiState.Flag) o;
            return value == other.value;
        }

        @Override
        public int hashCode() {
            int i = value ? 1 : 0;
            return i != 0 ? 1 : i;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + value + ")";
        }
    }
}
