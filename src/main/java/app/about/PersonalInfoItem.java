/*
 * Row data for the personal-info entry: it holds the web address to open and always reports row
 * type 5.
 */
package app.about;

import app.list.holder.Typed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalInfoItem implements Typed {

    static {
        new Companion(null);
    }

    public final int type;

    public final String url;

    public PersonalInfoItem(String str) {
        // The url must be non-null; emptiness is not checked here, because the fragment filters
        // out empty addresses before it creates this row.
        Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
        this.type = 5;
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
