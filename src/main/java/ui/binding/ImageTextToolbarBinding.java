/*
 * Holds typed references to the LinearLayout root of the image_text_toolbar layout, its ImageView,
 * three TextViews and a MaterialToolbar. Both inflate methods end in bind; the one-argument form
 * uses no parent and never attaches. bind finds each child by id in a fixed order and builds the
 * binding only when all five are present. Otherwise it throws a NullPointerException with the
 * resource name of the first id it failed to find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import com.sample.app.ui.TextCodec;
import com.sample.app.ui.ViewIds;

public final class ImageTextToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final MaterialToolbar toolbar;

    public ImageTextToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextToolbarBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The view is inflated detached and added afterwards, so bind receives the layout root and
        // not the parent. When attachToParent is true, parent must be non-null or addView throws.
        final View root = inflater.inflate(TextCodec.image_text_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextToolbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The order of the lookups decides which id is reported. The image is checked first,
            // then the three texts, then the toolbar.
            id = ViewIds.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.first_text;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = ViewIds.second_text;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = ViewIds.third_text;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            // The toolbar is found through the top_bar id. A view with that id that is not a
            // MaterialToolbar fails with ClassCastException rather than the missing-view error.
            id = ViewIds.top_bar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ImageTextToolbarBinding((LinearLayout) rootView, imageView, firstText,
                    secondText, thirdText, toolbar);
        }
        // id still holds the last id tried, which is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
