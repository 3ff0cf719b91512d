// Stand-in for Gongwen's MarqueeView library (com.gongwen:marqueelibrary, not served here).
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V view, E data, int position);
}
