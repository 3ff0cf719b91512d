// Stand-in for the RecyclerView divider library, which is not served here: draws a line of the
// given size and colour under each row but the last.
package divider.builder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import divider.base.BaseDividerBuilder;

public class DividerBuilder extends BaseDividerBuilder<DividerBuilder> {

    public DividerBuilder(Context context) {
        super(context);
    }

    public RecyclerView.ItemDecoration build() {
        final int height = size;
        final Paint paint = new Paint();
        paint.setColor(color);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, height);
            }

            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View child = parent.getChildAt(i);
                    canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
                }
            }
        };
    }
}
