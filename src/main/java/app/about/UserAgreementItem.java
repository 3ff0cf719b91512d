/*
 * Row data for the user-agreement entry; it carries nothing beyond its fixed row type 1, which
 * ItemAdapter maps to UserAgreementViewHolder.Factory.
 */
package app.about;

import app.list.holder.Typed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserAgreementItem implements Typed {

    static {
        new Companion(null);
    }

    public final int type;

    public UserAgreementItem() {
        this.type = 1;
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
