/*
 * Sets each grid cell's offsets in a RecyclerView. Every side gets half of the horizontal or
 * vertical gap, so two neighbouring cells together leave one full gap between them. When
 * bottomEdge is set, the bottom offset of the last adapter item is replaced by edge.
 */
package app.coin.tasks.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Spacing around the cells of the task grid: half the gaps on each side, the edge gap at the bottom when asked. */
public class TaskSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontal;
    public final int vertical;
    public final int edge;
    public final boolean bottomEdge;

    public TaskSpacingDecoration(int horizontal, int vertical, int edge, boolean bottomEdge) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edge = edge;
        this.bottomEdge = bottomEdge;
    }

    /** Defaults form: bit 4 of mask leaves edge at 0, bit 8 leaves bottomEdge false. */
    public TaskSpacingDecoration(int horizontal, int vertical, int edge, boolean bottomEdge, int mask, DefaultConstructorMarker marker) {
        // Example: mask 12 gives edge 0 and bottomEdge false whatever was passed, and mask 0 keeps
        // both arguments.
        this(horizontal, vertical, (mask & 4) != 0 ? 0 : edge, (mask & 8) == 0 && bottomEdge);
    }

    public final boolean hasBottomEdge() {
        return bottomEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division drops an odd pixel; a horizontal gap of 9 gives 4 on each side and 8
        // between cells.
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2);
        // Matches only the final item, compared against the item count of the current layout pass.
        if (bottomEdge && parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = edge;
        }
    }
}
