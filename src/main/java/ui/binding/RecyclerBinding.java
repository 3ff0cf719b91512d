/*
 * Holds the FrameLayout root of the recycler layout and the RecyclerView inside it. inflate
 * creates the view, adds it to parent if asked, and passes it to bind. bind looks up the single
 * RecyclerView and throws with its resource name if it is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sample.app.ui.TextCodec;
import com.sample.app.ui.ViewIds;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * This class has only this three-argument inflate, so callers must pass parent and the attach
     * flag explicitly.
     */
    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which bind expects. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(TextCodec.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        int id = ViewIds.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(id);
        // With only one required child there is nothing to order, so the missing id is reported
        // directly here.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new RecyclerBinding((FrameLayout) rootView, recyclerView);
    }
}
