// Stand-in for the update SDK, which is not served here: one update as the update server describes it (JSON), carried in an Intent.
package core.upgrade.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;

import app.patch.TaskInfo;

public class UpdateInfo {
    static final String EXTRA = "update_info";

    public String id;
    public String pkg;
    public int versionCode;
    public String versionName;
    public String title;
    public String description;
    /** "apk" (download and install), "store" (app store) or "web" (a download page). */
    public String type;
    public String url;
    public String md5;
    public String patchUrl;
    public String iconUrl;
    public String coverUrl;
    public String thumbUrl;
    public String localPath;
    public boolean notified;

    public UpdateInfo() {
    }

    /** The update a finished install task carried, for the package now installed. */
    public UpdateInfo(TaskInfo task, PackageInfo installed) {
        id = task.id;
        pkg = installed.packageName;
        versionCode = installed.versionCode;
        versionName = installed.versionName;
        localPath = task.path;
    }

    public static UpdateInfo fromJson(String json) {
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UpdateInfo.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public void writeTo(Intent intent) {
        intent.putExtra(EXTRA, toJson());
    }

    public static UpdateInfo fromIntent(Intent intent) {
        return intent == null ? null : fromJson(intent.getStringExtra(EXTRA));
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(id) && versionCode > 0;
    }

    public boolean isNotified() {
        return notified;
    }

    public boolean hasPatch() {
        return !TextUtils.isEmpty(patchUrl);
    }

    public boolean hasApk() {
        return "apk".equals(type) && !TextUtils.isEmpty(url);
    }

    public boolean isStoreUpdate() {
        return "store".equals(type);
    }

    public boolean isWebView() {
        return "web".equals(type);
    }

    public boolean hasLocalFile() {
        return !TextUtils.isEmpty(localPath) && new File(localPath).isFile();
    }

    public boolean hasRemoteFile() {
        return hasApk();
    }

    /** 2 installed, 1 downloaded, 0 neither. */
    public int getStatus(Context context) {
        try {
            if (context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode >= versionCode) {
                return 2;
            }
        } catch (Exception ignore) {
        }
        return hasLocalFile() ? 1 : 0;
    }
}
