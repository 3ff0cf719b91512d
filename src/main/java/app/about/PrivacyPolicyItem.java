/*
 * Row data for the privacy-policy entry; it carries nothing beyond its fixed row type 2, which
 * ItemAdapter maps to PrivacyPolicyViewHolder.Factory.
 */
package app.about;

import app.list.holder.Typed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrivacyPolicyItem implements Typed {

    static {
        new Companion(null);
    }

    public final int type;

    public PrivacyPolicyItem() {
        this.type = 2;
    }

    @Override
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
