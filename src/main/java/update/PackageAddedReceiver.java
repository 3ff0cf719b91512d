/*
 * Listens for package-added and package-replaced broadcasts. When the installed package matches an
 * update recorded in TaskInfoStore, it reports the upgrade and hands a rebuilt UpdateInfo to
 * UpdateManager. register() must run with a live context before anything is received. Only
 * ACTION_PACKAGE_ADDED is acted on, even though the filter also admits ACTION_PACKAGE_REPLACED.
 */
package update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import core.upgrade.manager.UpdateManager;
import core.upgrade.model.UpdateInfo;
import app.patch.TaskInfo;
import app.patch.TaskInfoStore;

import device.env.NetworkInfo2;

import app.core.env.AppContext;

import update.stats.EventBuilder;
import update.stats.EventTracker;

/**
 * 监听新应用安装事件
 */
public class PackageAddedReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        // From API 33 a dynamically registered receiver must declare whether it is exported. It is
        // exported here so that system package broadcasts can reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(new PackageAddedReceiver(), filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new PackageAddedReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            // For a "package:" URI, the scheme-specific part is the package name.
            String pkg = intent.getData().getSchemeSpecificPart();
            // Only packages with a pending key stored are considered.
            if (TextUtils.isEmpty(TaskInfoStore.getPendingKey(context, pkg))) {
                return;
            }

            int targetVersion = TaskInfoStore.getStoredVersion(context, pkg);
            // Integer.MIN_VALUE means no target version is stored. Then nothing is reported and
            // the stored record is not cleared.
            if (targetVersion != Integer.MIN_VALUE) {
                int versionCode = NetworkInfo2.getVersionCode(context, pkg);
                // An installed version below the target means an older build, so the record is
                // kept for a later install.
                if (versionCode < targetVersion) {
                    return;
                }

                long timeout = TaskInfoStore.getTimestamp(context, pkg);
                long currentTime = System.currentTimeMillis();
                // 60 * 60 * 1000 = 3,600,000 ms. Installs later than that after the stored
                // timestamp are skipped, and the record is kept.
                if (currentTime - timeout > 60 * 60 * 1000) {
                    // 更新时间超过一小时，则不做上报
                    return;
                }

                EventTracker.track(67285109,
                        EventBuilder.build("user_upgrade",
                                AppContext.getAppId(),
                                context.getPackageManager().getInstallerPackageName(pkg),
                                0L,
                                versionCode,
                                pkg), false);

                TaskInfo task = TaskInfoStore.loadInfo(context, pkg);
                // A package lookup or handling failure is swallowed, so the record below is still
                // cleared.
                if (task.progress > -1) {
                    try {
                        PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(pkg, 0);
                        UpdateInfo info = new UpdateInfo(task, pkgInfo);
                        UpdateManager.getInstance().handlePackage(context, info);
                    } catch (Exception e) {
                    }
                }

                // Clearing happens after reporting, so a repeated broadcast for the same install
                // finds no pending key and reports nothing.
                TaskInfoStore.clearInfo(context, pkg);
            }
        }
    }
}
