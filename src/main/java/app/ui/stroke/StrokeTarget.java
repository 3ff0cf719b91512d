/*
 * Callback through which StrokeDrawer hands a view its state-resolved stroke color.
 */
package app.ui.stroke;

public interface StrokeTarget {
    //设置边框颜色的回调
    void setStrokeColor(int color);
}
