// Stand-in for the update SDK, which is not served here: installs a downloaded APK; without one it opens the
// download URL, and without the install permission it shows the permission guide first.
package update.apk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import app.patch.TaskInfoStore;
import core.upgrade.Callback2;
import core.upgrade.model.UpdateInfo;
import update.CountdownActivity;

public class ApkInstaller implements Callback2<Context> {
    private final UpdateInfo info;
    private final boolean openUrlWhenMissing;

    public ApkInstaller(UpdateInfo info, boolean openUrlWhenMissing, String source) {
        this.info = info;
        this.openUrlWhenMissing = openUrlWhenMissing;
    }

    public boolean install(Context context) {
        try {
            if (!info.hasLocalFile()) {
                if (!openUrlWhenMissing || !info.hasApk()) {
                    return false;
                }
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
            if (Build.VERSION.SDK_INT >= 26 && !context.getPackageManager().canRequestPackageInstalls()) {
                CountdownActivity.start(context, info);
                return false;
            }
            TaskInfoStore.save(context, context.getPackageName(), info);
            Uri apk = FileProvider.getUriForFile(context, context.getPackageName() + ".update.files", new File(info.localPath));
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apk, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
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
