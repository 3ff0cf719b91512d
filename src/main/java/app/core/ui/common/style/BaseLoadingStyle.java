/*
 * A bubble content whose view a subclass inflates. createView(Context) then starts the subclass's
 * animations on the views whose ids key them, and fills the loading view with item layouts. Items
 * come from the layout specs, keyed by layout id, and each gets its tap action from the item spec
 * under the same id.
 */
package app.core.ui.common.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import java.util.Collections;
import java.util.Map;

import app.core.ui.common.bubble.BubblePopupBuilder;

/**
 * A bubble's content drawn by a style: its view, the looping animations it runs on the views they
 * name, and the item layouts it adds to its loading view, each placed by its spec and running its
 * item when tapped.
 */
public abstract class BaseLoadingStyle implements BubblePopupBuilder.BubbleContent {
    public abstract View createView(LayoutInflater inflater);

    public abstract Map<Integer, TranslateAnimation> getAnimations();

    public abstract int getLoadingViewId();

    public abstract int getItemCount();

    public abstract int getTopOffset();

    public abstract int getBottomOffset();

    public abstract int getItemSize();

    public Map<Integer, LayoutSpec.Params> getLayoutSpecs() {
        // Empty by default, so no items are added.
        return Collections.emptyMap();
    }

    public Map<Integer, AnimationSpec.Item> getItemSpecs() {
        return Collections.emptyMap();
    }

    @Override
    public View createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = createView(inflater);
        for (Map.Entry<Integer, TranslateAnimation> e : getAnimations().entrySet()) {
            View target = root.findViewById(e.getKey());
            // An id missing from the inflated view is skipped.
            if (target != null) target.startAnimation(e.getValue());
        }
        View loading = root.findViewById(getLoadingViewId());
        // Items are added only when the loading view exists and is a ViewGroup; otherwise the
        // specs are ignored.
        if (loading instanceof ViewGroup) {
            for (Map.Entry<Integer, LayoutSpec.Params> e : getLayoutSpecs().entrySet()) {
                // Inflated against the loading view to get its layout params, but not attached,
                // because addView below attaches it with the spec's params.
                View item = inflater.inflate(e.getKey(), (ViewGroup) loading, false);
                // One padding value is used on all four sides.
                item.setPadding(e.getValue().padding, e.getValue().padding, e.getValue().padding, e.getValue().padding);
                // getItemSpecs is called once per item, and an item with no spec gets no click
                // listener.
                AnimationSpec.Item action = getItemSpecs().get(e.getKey());
                if (action != null) item.setOnClickListener(v -> action.onClick());
                ((ViewGroup) loading).addView(item, e.getValue());
            }
        }
        return root;
    }
}
