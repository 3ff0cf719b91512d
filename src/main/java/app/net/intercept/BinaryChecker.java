package app.net.intercept;

import java.io.EOFException;

import okio.Buffer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.startup3.StringDecoder;

public final class BinaryChecker {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns true when the first code points contain no control characters other than whitespace
        public final boolean isBinary(Buffer buffer) {
            Intrinsics.checkNotNullParameter(buffer, StringDecoder.decode("AUMiDgZE"));

            boolean singleByteCount = false;
            try {
                Buffer buf = new Buffer();
                long size = buffer.size();
                long byteCount = size < 64 ?size :64L;
                buffer.copyTo(buf, 0, byteCount);

                for(int i = 0; i < 16; ++i) {
                    if (buf.exhausted()) {
                        break;
                    }

                    int codePoint = buf.readUtf8CodePoint();
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false;
                    }
                }

                return true;

            } catch (EOFException e) {
                return singleByteCount;
            }
        }

	}
}
