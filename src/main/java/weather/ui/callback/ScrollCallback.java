package weather.ui.callback;

/**
 * description:Scroll callback
 */

public interface ScrollCallback {

    /**
     * Scroll
     */
    void onScroll(float dragHeight);

    /**
     * Scroll  progress
     */
    void onScrollProgress(float progress);

    /**
     * Expand.
     */
    void onExpand();


    /**
     * Collapse.
     */
    void onCollapse();
}
