// Stand-in for the update SDK, which is not served here: the update dialog: the app's own (UpdateSession.createUi)
// or a plain one with the version, its notes, and update / later.
package update.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.weldeza.stepcount.R;

import core.upgrade.Callback2;
import core.upgrade.manager.UpdateManager;
import core.upgrade.model.UpdateInfo;

public final class DialogFactory {

    public static Dialog create(Activity activity, UpdateInfo info, String source,
                                Callback2<Context> successCallback, Callback2<Context> dismissCallback) {
        Dialog dialog = UpdateManager.getInstance().getSession().createUi(activity, info);
        if (dialog instanceof app.update.UpdateDialog) {
            ((app.update.UpdateDialog) dialog).bind(info, () -> successCallback.call(activity), () -> dismissCallback.call(activity));
        } else if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(TextUtils.isEmpty(info.title) ? activity.getString(R.string.misc_update_title, info.versionName) : info.title)
                    .setMessage(info.description)
                    .setPositiveButton(R.string.misc_update_now, (d, w) -> successCallback.call(activity))
                    .setNegativeButton(R.string.misc_update_later, (d, w) -> dismissCallback.call(activity))
                    .create();
        }
        dialog.show();
        return dialog;
    }
}
