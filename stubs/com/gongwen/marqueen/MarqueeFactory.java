// Stand-in for Gongwen's MarqueeView library (com.gongwen:marqueelibrary, not served here): makes
// one view per data item.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<V extends View, E> {

    public final Context context;
    public final List<E> data = new ArrayList<>();
    public final List<V> views = new ArrayList<>();
    public MarqueeView<V, E> marqueeView;

    public MarqueeFactory(Context context) {
        this.context = context;
    }

    public abstract V generateMarqueeItemView(E data);

    public void setData(List<E> items) {
        data.clear();
        views.clear();
        if (items != null) {
            data.addAll(items);
            for (E item : items) {
                views.add(generateMarqueeItemView(item));
            }
        }
        if (marqueeView != null) {
            marqueeView.refresh();
        }
    }
}
