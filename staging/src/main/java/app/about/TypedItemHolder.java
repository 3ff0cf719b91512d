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

        public Factory(uc7.ud5.ua5.uc0_2 constructorMarker) {
            this();
        }

        /**
         * The parent must be non-null, because its context is used for inflation.
         */
        public final VersionViewHolder createViewHolder(ViewGroup parent) {
            View view;
            uc7.ud5.ua5.uc5_2.¤(parent, "parent");

            // Not attached, so the parent only supplies layout params and the holder's view can be
            // added to the list later.
            view = LayoutInflater.from(parent.getContext()).inflate(TextCodec.version_item, parent, false);
            Object companion = VersionViewHolder.Companion;
            uc7.ud5.ua5.uc5_2.£(view, "view");

            return new VersionViewHolder(view);
        }
    }
}
