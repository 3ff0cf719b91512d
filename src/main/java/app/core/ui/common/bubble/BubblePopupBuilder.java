/*
 * Collects a bubble's settings in public fields that BubblePopup reads when it is shown. build
 * hands over this builder itself, not a copy.
 */
package app.core.ui.common.bubble;

import android.view.View;

/** Builds a guide bubble shown under an anchor view. */
public final class BubblePopupBuilder {
    public View anchor;
    /**
     * In dp: show scales it by screen density, and 0 means wrap content.
     */
    public int width;
    /**
     * Vertical offset below the anchor, in pixels.
     */
    public int offset;
    /**
     * True unless set otherwise, and passed to the PopupWindow as it is.
     */
    public boolean outsideTouchable = true;
    public BubbleListener listener;
    public BubbleContent content;

    public void anchor(View anchor) {
        this.anchor = anchor;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    public void setListener(BubbleListener listener) {
        this.listener = listener;
    }

    public void setContent(BubbleContent content) {
        this.content = content;
    }

    public BubblePopup build() {
        return new BubblePopup(this);
    }

    public interface BubbleListener {
        /**
         * Only onDismiss must be written; show and action default to doing nothing.
         */
        void onDismiss();

        default void onAction() {
        }

        default void onShow() {
        }
    }

    /** What the bubble shows: a view whose click is the bubble's action. */
    public interface BubbleContent {
        View createView(android.content.Context context);
    }

    /**
     * Fade-in length in milliseconds, 0 by default.
     */
    public int duration;

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
