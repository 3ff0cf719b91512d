/*
 * Gives every RecyclerView item the same inset on all four sides, so neighbouring items sit two
 * insets apart while the list edges get one, e.g. spacing 8 gives 16 between items and 8 at the
 * edges.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = this.spacing;
        outRect.left = this.spacing;
        outRect.right = this.spacing;
        outRect.bottom = this.spacing;
    }
}
