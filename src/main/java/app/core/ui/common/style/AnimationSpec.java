/*
 * Holds only the tap-action interface for a loading style's items, and cannot be instantiated.
 */
package app.core.ui.common.style;

/** What a loading style's item does when it is tapped. */
public final class AnimationSpec {
    private AnimationSpec() {
    }

    public interface Item {
        void onClick();
    }
}
