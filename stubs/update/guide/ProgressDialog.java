// Stand-in for the update SDK, which is not served here: the guide asking the user to allow installing the update.
package update.guide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.weldeza.stepcount.R;

public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.misc_update_allow_install));
        setButton(BUTTON_POSITIVE, context.getString(R.string.misc_update_allow), (d, which) -> {
            Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:" + context.getPackageName()));
            try {
                context.startActivity(settings);
            } catch (Exception ignore) {
            }
        });
    }
}
