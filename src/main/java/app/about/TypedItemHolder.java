/*
 * Provides one shared Factory that inflates the version_item layout and wraps it in a
 * VersionViewHolder. TypedItemHolder itself only passes null to its superclass.
 */
package app.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sample.app.ui.TextCodec;
import app.list.holder.ItemViewHolder;

public final class TypedItemHolder extends ItemViewHolder {
    public static final Factory FACTORY = new Factory(null);

    protected TypedItemHolder() {
        super(null);
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final VersionViewHolder createViewHolder(ViewGroup parent) {
            View view;
            // This throws at once if parent is null, before any inflation happens.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");

            // Passing the parent with attach set to false gives the new view the parent's layout
            // parameters but does not add the view to the parent here.
            view = LayoutInflater.from(parent.getContext()).inflate(TextCodec.version_item, parent, false);
            Object companion = VersionViewHolder.Factory;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");

            return new VersionViewHolder(view);
        }
    }
}
