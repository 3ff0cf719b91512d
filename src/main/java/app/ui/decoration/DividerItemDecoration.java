package app.ui.decoration;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends BaseItemDecoration {

    public SizeProvider sizeProvider;

    public DividerItemDecoration(Builder builder) {
        super(builder);
        sizeProvider = Builder.getSizeProvider(builder);
    }

    @Override
    public Rect getDividerBounds(int position, RecyclerView parent, View child) {
        final Rect bounds = new Rect(0, 0, 0, 0);
        int translationX = (int) ViewCompat.getTranslationX(child);
        int translationY = (int) ViewCompat.getTranslationY(child);
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        bounds.left = parent.getPaddingLeft() + sizeProvider.getStartMargin(position, parent) + translationX;
        bounds.right = parent.getWidth() - parent.getPaddingRight() - sizeProvider.getEndMargin(position, parent) + translationX;
        int size = getDividerSize(position, parent);
        boolean reverseLayout = isReversed(parent);
        if (type == DividerType.DRAWABLE) {
            if (reverseLayout) {
                bounds.bottom = child.getTop() - params.topMargin + translationY;
                bounds.top = bounds.bottom - size;
            } else {
                bounds.top = child.getBottom() + params.bottomMargin + translationY;
                bounds.bottom = bounds.top + size;
            }
        } else {
            int position1 = size / 2;
            if (reverseLayout) {
                bounds.top = child.getTop() - params.topMargin - position1;
            } else {
                bounds.top = child.getBottom() + params.bottomMargin + position1;
            }
            bounds.top = bounds.top + translationY;
            bounds.bottom = bounds.top;
        }
        // If position inside or outside of child
        if (inside) {
            if (reverseLayout) {
                bounds.top += size;
                bounds.bottom += size;
            } else {
                bounds.top -= size;
                bounds.bottom -= size;
            }
        }
        return bounds;
    }

    @Override
    public void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        if (inside) {
            outRect.set(0, 0, 0, 0);
        } else {
            boolean reverseLayout = isReversed(parent);
            int size = getDividerSize(position, parent);
            if (reverseLayout) {
                outRect.set(0, size, 0, 0);
            } else {
                outRect.set(0, 0, 0, size);
            }
        }
    }

    public final int getDividerSize(int position, RecyclerView parent) {
        if (paintProvider != null) {
            Paint paint = paintProvider.getPaint(position, parent);
            return (int) paint.getStrokeWidth();
        } else if (heightProvider != null) {
            return heightProvider.getHeight(position, parent);
        } else if (drawableProvider != null) {
            Drawable drawable = drawableProvider.getDrawable(position, parent);
            return drawable.getIntrinsicHeight();
        }
        throw new RuntimeException("failed to get size");
    }

    public interface SizeProvider {

        int getStartMargin(int position, RecyclerView parent);

        int getEndMargin(int position, RecyclerView parent);

    }

    public static class Builder extends BaseBuilder<Builder> {

        public SizeProvider sizeProvider = new SizeProvider() {
            @Override
            public int getStartMargin(int i, RecyclerView parent) {
                return 0;
            }

            @Override
            public int getEndMargin(int i, RecyclerView parent) {
                return 0;
            }
        };

        public Builder(Context context) {
            super(context);
        }

        public static SizeProvider getSizeProvider(Builder builder) {
            return builder.sizeProvider;
        }

        public DividerItemDecoration build() {
            prepare();
            return new DividerItemDecoration(this);
        }
    }
}
