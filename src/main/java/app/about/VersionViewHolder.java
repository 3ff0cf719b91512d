/*
 * Holds the views of the version row and finds them lazily. Each getter runs findViewById on the
 * row's root view at first use and reuses the result afterwards. ItemAdapter reads getTip and
 * getCurrentVersion while binding a VersionItem. This class also wraps the user-agreement and
 * privacy-policy rows, whose factories construct it.
 */
package app.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ucc.ucb.ua2.ui.LayoutRes;
import app.ViewIds;
import app.list.holder.ItemViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VersionViewHolder extends ItemViewHolder {

    public static final Factory Factory = new Factory(null);

    /**
     * Resolved on the first getValue() call and cached afterwards, so the lookup runs once per
     * holder rather than once per bind.
     */
    public final Lazy tip$delegate;

    public final Lazy currentVersion$delegate;

    /**
     * Only the view reference is stored here; no lookup runs until a getter is called.
     */
    public VersionViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");

        LazyKt.lazy(new Function0<TextView>() {

            @Override
            public final TextView invoke() {
                return (TextView) VersionViewHolder.this.itemView.findViewById(ViewIds.TITLE);
            }

        });

        this.tip$delegate = LazyKt.lazy(new Function0<TextView>() {

            @Override
            public final TextView invoke() {

                return (TextView) VersionViewHolder.this.itemView.findViewById(ViewIds.TIP);

            }

        });

        this.currentVersion$delegate = LazyKt.lazy(new Function0<TextView>() {

            @Override
            public final TextView invoke() {

                return (TextView) VersionViewHolder.this.itemView.findViewById(ViewIds.CURRENT_VERSION);

            }

        });

        LazyKt.lazy(new Function0<ImageView>() {

            @Override
            public final ImageView invoke() {
                return (ImageView) VersionViewHolder.this.itemView.findViewById(ViewIds.ICON);
            }

        });

    }

    public final TextView getCurrentVersion() {
        // If the inflated layout lacks the CURRENT_VERSION id, findViewById returns null and the
        // check below throws on first access.
        Object value = this.currentVersion$delegate.getValue();

        Intrinsics.checkNotNullExpressionValue(value, "<get-currentVersion>(...)");

        return (TextView) value;
    }

    public final TextView getTip() {
        // Same rule as getCurrentVersion: a layout without the TIP id makes this getter throw on
        // first access.
        Object value = this.tip$delegate.getValue();

        Intrinsics.checkNotNullExpressionValue(value, "<get-tip>(...)");

        return (TextView) value;
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Factory() {
        }

        public final VersionViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Inflated with attachToRoot false so that RecyclerView attaches the row; ItemAdapter
            // calls this factory for row type 3.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.VERSION, viewGroup, false);
            VersionViewHolder.Factory factory = VersionViewHolder.Factory;
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new VersionViewHolder(inflate);
        }

    }

}
