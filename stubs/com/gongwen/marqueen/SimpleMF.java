// Stand-in for Gongwen's MarqueeView library (com.gongwen:marqueelibrary, not served here): one
// TextView per text item.
package com.gongwen.marqueen;

import android.content.Context;
import android.widget.TextView;

public class SimpleMF<E extends CharSequence> extends MarqueeFactory<TextView, E> {

    public SimpleMF(Context context) {
        super(context);
    }

    @Override
    public TextView generateMarqueeItemView(E data) {
        TextView view = new TextView(context);
        view.setText(data);
        view.setSingleLine(true);
        return view;
    }
}
