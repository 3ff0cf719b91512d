/*
 * Supplies the factory that ItemAdapter uses for row type 1. It inflates the user-agreement layout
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

public final class UserAgreementViewHolder extends ItemViewHolder {

    public static final Factory Factory = new Factory(null);

    protected UserAgreementViewHolder() {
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
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.USER_AGREEMENT, viewGroup, false);
            VersionViewHolder.Factory factory = VersionViewHolder.Factory;
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new VersionViewHolder(inflate);
        }
    }
}
