/*
 * Holds only the listener interface; the private constructor keeps the class from being
 * instantiated.
 */
package app.ui;

/** A tab host's selection: the listener it tells which tab became current. */
public final class TabController {
    private TabController() {
    }

    public interface OnTabChangeListener {
        void onTabSelected(int index);
    }
}
