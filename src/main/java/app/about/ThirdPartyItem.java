/*
 * Row data for the third-party entry: it holds the web address to open and always reports row type
 * 6.
 */
package app.about;

import app.list.holder.Typed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdPartyItem implements Typed {

    static {
        new Companion(null);
    }

    public final String url;

    public final int type;

    public ThirdPartyItem(String str) {
        // The url must be non-null; emptiness is not checked here, because the fragment adds this
        // row only for a non-empty address.
        Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
        this.type = 6;
    }

    @Override // app.list.holder.Typed
    public int getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

    }

}
