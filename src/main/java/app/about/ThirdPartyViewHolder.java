/*
 * Creates the view holder for the third-party row by inflating its layout into a new
 * ThirdPartyViewHolder. The holder adds no views or state of its own, and ItemAdapter calls this
 * factory for row type 6.
 */
package app.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ucc.ucb.ua2.ui.LayoutRes;
import app.list.holder.ItemViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdPartyViewHolder extends ItemViewHolder {
    public static final Factory Factory = new Factory(null);

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Factory() {
        }

        public final ThirdPartyViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Inflated with attachToRoot false so that RecyclerView attaches the row view; parent
            // only supplies the context and layout parameters.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.THIRD_PARTY, viewGroup, false);
            ThirdPartyViewHolder.Factory factory = ThirdPartyViewHolder.Factory;
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new ThirdPartyViewHolder(inflate);
        }
    }

    public ThirdPartyViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
