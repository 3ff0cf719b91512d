/*
 * Supplies the factory that ItemAdapter uses for row type 2. It inflates the privacy-policy layout
 * and returns it wrapped in a VersionViewHolder, so the row gets that class's lazy view lookups.
 */
package app.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ucc.ucb.ua2.ui.LayoutRes;
import app.list.holder.ItemViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyViewHolder extends ItemViewHolder {
    public static final Factory Factory = new Factory(null);

    protected PrivacyPolicyViewHolder() {
        super(null);
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Factory() {
        }

        public final VersionViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // The layout is inflated against parent for layout parameters without being attached
            // to it; RecyclerView attaches the row itself.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.PRIVACY_POLICY, viewGroup, false);
            VersionViewHolder.Factory factory = VersionViewHolder.Factory;
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new VersionViewHolder(inflate);
        }
    }
}
