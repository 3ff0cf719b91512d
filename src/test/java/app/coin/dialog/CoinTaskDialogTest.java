/*
 * Checks CoinTaskDialog's guard against claiming a day out of turn, in the mode built with true
 * and in the one built with false. Each dialog is shown first so its views exist before
 * claimReward runs. A loading flag that stays false means no reward video was requested.
 */
package app.coin.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.coin.sign.IdRes2;
import app.core.env.AppContext;

/** The seven-day board's sequential-day rule: a day past the next one is refused before any reward video. */
@RunWith(RobolectricTestRunner.class)
public class CoinTaskDialogTest {
    @Test
    public void aDayPastTheNextIsRefusedBeforeTheVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.context = activity.getApplicationContext();
        CoinTaskDialog sequential = new CoinTaskDialog(activity, 2, true, null);
        sequential.show();
        TextView thirdDay = sequential.findViewById(IdRes2.dayText3);
        assertNotNull(thirdDay);

        sequential.claimReward(3);          // day 3 while day 2 is the one due today
        assertFalse(sequential.loading);    // no reward video was asked for
        assertNotNull(ShadowToast.getLatestToast());

        CoinTaskDialog daily = new CoinTaskDialog(activity, 2, false, null);
        daily.show();
        daily.claimReward(4);               // two days ahead of the last signed one
        assertFalse(daily.loading);
        // A refused claim closes neither dialog.
        assertTrue(sequential.isShowing() && daily.isShowing());
    }
}
