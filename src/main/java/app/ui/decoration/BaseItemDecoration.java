/*
 * RecyclerView calls getItemOffsets for each item and onDraw for each frame. Both hand the adapter
 * position to the subclass, which supplies the offsets and each divider's rectangle. onDraw then
 * paints that rectangle with the drawable from drawableProvider or, in PAINT mode, a line with the
 * paint from paintProvider. A builder collects the providers; its prepare() fills in the theme's
 * divider when neither is set and must run before the constructor copies them.
 */
package app.ui.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list dividers: the subclass gives each divider's bounds and the item offsets; the
 * divider is drawn with the builder's paint or drawable.
 */
public abstract class BaseItemDecoration extends RecyclerView.ItemDecoration {

    public enum DividerType { DRAWABLE, PAINT }

    public interface PaintProvider {
        Paint getPaint(int position, RecyclerView parent);
    }

    public interface HeightProvider {
        int getHeight(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable getDrawable(int position, RecyclerView parent);
    }

    /**
     * Set once from the builder; heightProvider and inside are kept for subclasses and not read in
     * this class.
     */
    public DividerType type;
    public PaintProvider paintProvider;
    public HeightProvider heightProvider;
    public DrawableProvider drawableProvider;
    public boolean inside;

    public BaseItemDecoration(BaseBuilder<?> builder) {
        paintProvider = builder.paintProvider;
        heightProvider = builder.heightProvider;
        drawableProvider = builder.drawableProvider;
        inside = builder.inside;
        // A paint provider wins when both are set; with neither, DRAWABLE mode relies on prepare()
        // having supplied a drawable.
        type = paintProvider != null ? DividerType.PAINT : DividerType.DRAWABLE;
    }

    public abstract Rect getDividerBounds(int position, RecyclerView parent, View child);

    public abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    /**
     * Only LinearLayoutManager and its subclasses can report a reversed layout; any other manager
     * counts as not reversed.
     */
    public boolean isReversed(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so dividers are drawn for visible items alone,
        // beneath them because this is onDraw.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children that are being removed or not yet bound have no adapter position and get no
            // divider.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Rect bounds = getDividerBounds(position, parent, child);
            if (type == DividerType.DRAWABLE) {
                Drawable drawable = drawableProvider.getDrawable(position, parent);
                // Bounds are set before each draw because one drawable may serve every position.
                drawable.setBounds(bounds);
                drawable.draw(canvas);
            } else {
                // The line runs from the top-left to the bottom-right corner, so a horizontal
                // divider needs bounds whose top equals bottom, with its thickness taken from the
                // paint.
                canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paintProvider.getPaint(position, parent));
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Unlike onDraw, NO_POSITION (-1) is passed through here, so subclasses must handle it.
        setItemOffsets(outRect, parent.getChildAdapterPosition(view), parent);
    }

    /**
     * Self-typed so that subclass builders can return their own type from their setters.
     */
    public static class BaseBuilder<T extends BaseBuilder<T>> {

        public Context context;
        public PaintProvider paintProvider;
        public HeightProvider heightProvider;
        public DrawableProvider drawableProvider;
        public boolean inside;

        public BaseBuilder(Context context) {
            this.context = context;
        }

        /** Without a paint or a drawable the divider is the theme's list divider. */
        public void prepare() {
            if (paintProvider == null && drawableProvider == null) {
                // The theme attribute is read and the TypedArray recycled; the single drawable is
                // captured and returned for every position.
                TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
                final Drawable divider = array.getDrawable(0);
                array.recycle();
                drawableProvider = (position, parent) -> divider;
            }
        }
    }
}
