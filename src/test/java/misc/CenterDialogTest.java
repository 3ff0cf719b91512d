/*
 * Drives the wallet screen's record link through to the centre dialog and back out. The app
 * context and key-value store are set up, and the route cache is seeded before ARouter.init so
 * ARouter starts with the generated routes, all before the wallet activity is built. The dialog is
 * added as a child fragment of WithdrawFragment, so pending child transactions run before it is
 * looked up. Its close button then removes it.
 */
package misc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import app.core.RouteCache;
import app.core.env.AppContext;
import app.dialog.fragment.CenterDialogFragment;
import app.makemoney.mine.WidgetIds;
import app.mine.withdraw.WithdrawFragment;
import app.storage2.KeyValueStore;
import app.ui.WalletActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CenterDialogTest {

    /** Job: the wallet's record link opens the centre dialog with its message; its close button closes it. */
    @Test
    public void centerDialogShowsItsMessageAndCloses() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AppContext.init(application, -1, "", false, application.getPackageName(), 0, 0);
        KeyValueStore.init(application);
        RouteCache.seed(application);
        ARouter.init(application);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The wallet's first fragment is taken to be the withdraw page.
        WithdrawFragment page = (WithdrawFragment) wallet.getSupportFragmentManager().getFragments().get(0);
        wallet.findViewById(WidgetIds.CHECK_RECORD).performClick();
        // Runs the pending child transaction now, so the dialog is attached before it is read.
        page.getChildFragmentManager().executePendingTransactions();
        CenterDialogFragment dialog = (CenterDialogFragment) page.getChildFragmentManager().getFragments().get(0);
        TextView content = dialog.getView().findViewById(app.main.R.id.tv_content);
        assertTrue(content.getText().toString().startsWith("Your request"));
        dialog.getView().findViewById(app.main.R.id.iv_close).performClick();
        // Idles the main looper so any posted dismissal work has run before isAdded is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
