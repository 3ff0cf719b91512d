// Stand-in for the RecyclerView divider library, which is not served here: a builder of plain
// line dividers between list rows (size in pixels, one colour).
package divider.base;

import android.content.Context;

public abstract class BaseDividerBuilder<T extends BaseDividerBuilder<T>> {
    protected final Context context;
    protected int size = 1;
    protected int color = 0xFFE0E0E0;

    protected BaseDividerBuilder(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public T size(int size) {
        this.size = size;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T color(int color) {
        this.color = color;
        return (T) this;
    }
}
