// Stand-in for the update SDK, which is not served here: shows the update dialog for a pending update.
package core.upgrade.manager;

import android.content.Context;

import core.upgrade.model.UpdateInfo;
import update.UpdateDialogActivity;

public class ShowTrigger extends AutoUpdateTrigger {

    public ShowTrigger(Context context, String source) {
        super(context, source);
    }

    @Override
    public void trigger(UpdateInfo info) {
        UpdateDialogActivity.show(context, info, source);
    }
}
