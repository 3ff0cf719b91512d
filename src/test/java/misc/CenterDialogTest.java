package misc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialog.fragment.CenterDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CenterDialogTest {

    @Test
    public void centerDialogShowsItsMessageAndCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CenterDialogFragment dialog = new CenterDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "center");
        host.getSupportFragmentManager().executePendingTransactions();
        TextView content = dialog.getView().findViewById(app.main.R.id.tv_content);
        assertTrue(content.getText().toString().startsWith("Your request"));
        dialog.getView().findViewById(app.main.R.id.iv_close).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
