// Stand-in for the update SDK, which is not served here: opens the app's page in the app store.
package update.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import core.upgrade.Callback2;
import core.upgrade.model.UpdateInfo;

public class PlayStoreInstaller implements Callback2<Context> {

    public PlayStoreInstaller(UpdateInfo info, String source) {
    }

    public boolean install(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .setPackage(StoreChecker.STORE_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean call(Context context) {
        return install(context);
    }
}
