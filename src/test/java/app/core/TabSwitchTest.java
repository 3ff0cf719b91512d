/*
 * Checks FragmentSwitcher on a bare activity. Selecting a tab creates its fragment through the
 * factory once, showing another tab hides the current one, and selecting back returns the same
 * instance. The factory records each index it is asked for, which shows that fragments are kept in
 * the fragments array rather than rebuilt.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.tabs.FragmentSwitcher;

@RunWith(RobolectricTestRunner.class)
public class TabSwitchTest {

    /** Job 4's tab host: each tab's fragment is made once, shown when selected, the others hidden. */
    @Test
    public void switcherShowsEachTabAndKeepsItsFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> created = new ArrayList<>();
        // The switcher has three slots, but only indices 0 and 1 are used, so the factory never
        // builds slot 2.
        FragmentSwitcher switcher = new FragmentSwitcher(activity, android.R.id.content, 3);
        switcher.setFactory(index -> {
            created.add(index);
            return new Fragment();
        });
        switcher.select(0);
        Fragment first = switcher.getCurrentFragment();
        // Showing index 1 for the first time also creates its fragment, which is why the factory
        // sees index 1.
        switcher.showFragment(1);
        assertTrue(first.isHidden());
        switcher.select(0);
        assertSame(first, switcher.getCurrentFragment());
        assertTrue(switcher.fragments[1].isHidden());
        assertEquals(List.of(0, 1), created);
    }
}
