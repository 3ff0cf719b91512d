// Stand-in for the update SDK, which is not served here: the base of the app's own update dialog. The SDK
// hands it the update and the two choices before it shows it (version, notes, update / later).
package app.update;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.weldeza.stepcount.R;

import core.upgrade.model.UpdateInfo;

public class UpdateDialog extends AlertDialog {

    public UpdateDialog(Context context) {
        super(context);
    }

    public void bind(UpdateInfo info, Runnable onUpdate, Runnable onLater) {
        Context c = getContext();
        setTitle(TextUtils.isEmpty(info.title) ? c.getString(R.string.misc_update_title, info.versionName) : info.title);
        setMessage(info.description);
        setButton(BUTTON_POSITIVE, c.getString(R.string.misc_update_now), (d, w) -> onUpdate.run());
        setButton(BUTTON_NEGATIVE, c.getString(R.string.misc_update_later), (d, w) -> onLater.run());
    }
}
