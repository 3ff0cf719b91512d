/*
 * Launches FixedLayout0Activity through its whole setup under Robolectric. It checks that its
 * layout resource keeps the fixed numeric id the code uses, and that the first child of the
 * content frame is a FrameLayout.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Build wiring: aapt keeps the numeric layout id that the code writes, and Robolectric inflates it. */
@RunWith(RobolectricTestRunner.class)
public class FixedLayoutActivityTest {

    @Test
    public void numericLayoutIdInflates() {
        FixedLayout0Activity activity = Robolectric.buildActivity(FixedLayout0Activity.class).setup().get();
        // The entry name must resolve for this exact number, so the resource table holds it
        // unchanged.
        assertEquals("fixed_layout_0", activity.getResources().getResourceEntryName(2131493238));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
    }
}
