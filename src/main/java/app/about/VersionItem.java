/*
 * Row data for the version entry, with fixed type 3; when it is bound, ItemAdapter casts its
 * holder to VersionViewHolder to fill the version text.
 */
package app.about;

import app.list.holder.Typed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VersionItem implements Typed {

    static {
        new Companion(null);
    }

    public final int type;

    public VersionItem() {
        this.type = 3;
    }

    @Override // app.list.holder.Typed
    public int getType() {
        return this.type;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

    }

}
