// Stand-in for the update SDK, which is not served here: opens the official download page.
package update.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import core.upgrade.Callback2;
import core.upgrade.model.UpdateInfo;

public class WebInstaller implements Callback2<Context> {
    private final String url;

    public WebInstaller(String url, UpdateInfo info, String source) {
        this.url = url;
    }

    public boolean install(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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
