/*
 * A RecyclerView holder that gives its row's context and lets a Kotlin function act as the row's
 * click listener.
 */
package app.list.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A list row's holder with its context and a click action. */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void setOnClick(Function1<View, Unit> onClick) {
        // Replaces any earlier click listener, and the function's Unit result is dropped.
        itemView.setOnClickListener(onClick::invoke);
    }
}
