/*
 * Creates the view holder for the personal-info row by inflating its layout into a new
 * PersonalInfoViewHolder. The holder adds no views or state of its own, and ItemAdapter calls this
 * factory for row type 5.
 */
package app.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ucc.ucb.ua2.ui.LayoutRes;
import app.list.holder.ItemViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalInfoViewHolder extends ItemViewHolder {
    public static final Factory Factory = new Factory(null);

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Factory() {
        }

        public final PersonalInfoViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Inflated with attachToRoot false so that RecyclerView, not this method, attaches the
            // row view; parent only supplies the context and layout parameters.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.ITEM_PERSONAL_INFO, viewGroup, false);
            PersonalInfoViewHolder.Factory factory = PersonalInfoViewHolder.Factory;
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new PersonalInfoViewHolder(inflate);
        }
    }

    public PersonalInfoViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
