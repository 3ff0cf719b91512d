// Stand-in for Gongwen's MarqueeView library (com.gongwen:marqueelibrary, not served here): a
// ViewFlipper that shows the factory's item views in turn.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

public class MarqueeView<V extends View, E> extends ViewFlipper {

    public MarqueeFactory<V, E> factory;
    public OnItemClickListener<V, E> listener;

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setMarqueeFactory(MarqueeFactory<V, E> factory) {
        this.factory = factory;
        factory.marqueeView = this;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener<V, E> listener) {
        this.listener = listener;
    }

    public void refresh() {
        removeAllViews();
        for (int i = 0; i < factory.views.size(); i++) {
            V view = factory.views.get(i);
            final int position = i;
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClickListener(view, factory.data.get(position), position);
                }
            });
            addView(view);
        }
        if (factory.views.size() > 1) {
            startFlipping();
        }
    }
}
