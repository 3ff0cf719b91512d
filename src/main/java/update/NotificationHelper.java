/*
 * Builds the broadcast PendingIntents behind the update notification's buttons and handles those
 * broadcasts when they come back. Each button kind has an action string, made from the app's
 * package name plus a fixed suffix, and its own request code. buildPendingIntent packs the
 * UpdateInfo, the show id and the source into the intent. handle() matches the received action
 * against the same action builders: install, patch, store and official clicks go to
 * handleInstallAction, and cancel goes to handleCancel. Every path carries out its step and then
 * reports an event through EventTracker.
 */
package update;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import core.upgrade.DownloadTask;
import core.upgrade.manager.UpdateManager;
import core.upgrade.model.UpdateInfo;
import app.patch.PatchManager;

import device.env.ByteDecoder;
import device.env.RegionChecker;

import update.apk.ApkInstaller;
import update.store.PlayStoreInstaller;
import update.store.StoreChecker;
import update.web.WebInstaller;
import update.stats.EventBuilder;
import update.stats.EventTracker;

/**
 * 通知栏接口处理接口
 */
public class NotificationHelper {

    /**
     * 启动安装request id
     */
    private static final int REQUEST_INSTALL = 1;
    /**
     * 差量更新request id
     */
    private static final int REQUEST_PATCH = 2;
    /**
     * 启动Google Play下载request id
     */
    private static final int REQUEST_STORE = 3;
    /**
     * 打开官网request id
     */
    private static final int REQUEST_OIN = 4;
    /**
     * 取消request id
     */
    private static final int REQUEST_RNO = 5;

    /**
     * Decoded through ByteDecoder each time it is used, and the result serves as a path-type or
     * action label in tracked events.
     */
    public static final byte[] ENCODED_BYTES = new byte[]{-106, -26, 55, 71, 22, -58, -58};

    /**
     * Each kind uses its own action and request code. FLAG_UPDATE_CURRENT makes a later call for
     * the same kind replace the extras of the earlier PendingIntent, so an older notification of
     * that kind carries the newest UpdateInfo. FLAG_IMMUTABLE stops the sender's intent from being
     * altered.
     */
    public static PendingIntent buildPendingIntent(Context context, String action,
                                                   int request, UpdateInfo info, long showId, String source) {
        Intent intent = new Intent(action);
        info.writeTo(intent);
        intent.putExtra("extra_show_id", showId);
        intent.putExtra("extra_source", source);
        // Limits delivery to receivers inside this app's package.
        intent.setPackage(context.getPackageName());

        return PendingIntent.getBroadcast(context, request, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * 构建安装通知栏点击事件PendingIntent
     */
    public static PendingIntent pendingInstallIntent(Context context, UpdateInfo info, long showId, String source) {
        String action = installAction(context.getPackageName());
        return buildPendingIntent(context, action, REQUEST_INSTALL, info, showId, source);
    }

    public static final String installAction(String app) {
        // Example: package "pkg.name" gives "pkg.name.vector.in". The other action builders follow
        // the same pattern with their own suffix.
        return app + ".vector.in";
    }

    /**
     * 构建差量更新通知栏点击处理PendingIntent
     */
    public static PendingIntent pendingPatchIntent(Context context, UpdateInfo info, long showId, String source) {
        String action = patchAction(context.getPackageName());
        return buildPendingIntent(context, action, REQUEST_PATCH, info, showId, source);
    }

    public static final String patchAction(String app) {
        return app + ".vector.dp";
    }

    /**
     * 构建启动Google Play下载PendingIntent
     */
    public static PendingIntent pendingStoreIntent(Context context, UpdateInfo info, long showId, String source) {
        String action = storeAction(context.getPackageName());
        return buildPendingIntent(context, action, REQUEST_STORE, info, showId, source);
    }

    public static final String storeAction(String app) {
        return app + ".vector.gin";
    }

    /**
     * 构建打开官网的PendingIntent
     */
    public static PendingIntent pendingOfficialIntent(Context context, UpdateInfo info, long showId, String source) {
        String action = officialAction(context.getPackageName());
        return buildPendingIntent(context, action, REQUEST_OIN, info, showId, source);
    }

    public static final String officialAction(String app) {
        return app + ".vector.oin";
    }

    /**
     * 构建取消逻辑
     */
    public static PendingIntent pendingCancelIntent(Context context, UpdateInfo info, long showId, String source) {
        String action = cancelAction(context.getPackageName());
        return buildPendingIntent(context, action, REQUEST_RNO, info, showId, source);
    }

    public static final String cancelAction(String app) {
        return app + ".vector.rno";
    }

    public void handle(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        // All four actions share handleInstallAction, which tells them apart again. Actions that
        // match none of the five are ignored.
        if (installAction(context.getPackageName()).equals(action)
                || patchAction(context.getPackageName()).equals(action)
                || storeAction(context.getPackageName()).equals(action)
                || officialAction(context.getPackageName()).equals(action)) {
            handleInstallAction(context, intent);
        } else if (cancelAction(context.getPackageName()).equals(action)) {
            handleCancel(context, intent);
        }
    }

    public final void trackNotifyResult(Context context, Intent intent, String type, String action, int result, UpdateInfo info) {
        // A failed patch lookup is swallowed and patch stays null. In that case url falls back to
        // info.url in the file branches.
        File patch = null;
        try {
            patch = PatchManager.getInstance(context).getPatchFile(info.id);
        } catch (Exception e) {
        }

        String pathType = "unknown";
        String url = null;
        // The first matching case wins, in the order store, web view, patch, then local or remote
        // file. An update that is both a store update and has a patch is therefore reported as
        // store.
        if (info.isStoreUpdate()) {
            pathType = StoreChecker.isOfficialStore(context) ? "official" : "gp";
            url = info.url;
        } else if (info.isWebView()) {
            pathType = "webview";
            url = info.url;
        } else if (info.hasPatch()) {
            pathType = "dp";
            url = info.url;
        } else if (info.hasLocalFile() || info.hasRemoteFile()) {
            boolean zone = RegionChecker.isDomestic(context);
            // The region check chooses between the decoded label and the same label with a "non_"
            // prefix.
            pathType = zone ? ByteDecoder.decode(ENCODED_BYTES) : "non_" + ByteDecoder.decode(ENCODED_BYTES);
            url = patch == null ? info.url : patch.getAbsolutePath();
        } else {
            // No case matched, so pathType stays "unknown".
            url = patch == null ? info.url : patch.getAbsolutePath();
        }

        String source = intent.getStringExtra("extra_source");
        // A missing show id is reported as -1.
        int status = info.getStatus(context);
        EventTracker.track(67305333,
                EventBuilder.build(intent.getLongExtra("extra_show_id", -1), source, pathType,
                        type, action, result, url, info.versionCode, info.versionName, status),
                true);
    }

    public final void handleInstallAction(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing or unreadable UpdateInfo ends the handling with no event.
        UpdateInfo info = UpdateInfo.fromIntent(intent);
        if (info == null) {
            return;
        }

        // task is null when the session has no download. The task hooks are then skipped, but the
        // chosen action still runs.
        DownloadTask task = UpdateManager.getInstance().getSession().getDownloadTask();
        String source = intent.getStringExtra("extra_source");
        long showId = intent.getLongExtra("extra_show_id", -1);
        if (installAction(context.getPackageName()).equals(action)) {
            if (task != null) {
                task.onNotifyInstall();
            }

            ApkInstaller installer = new ApkInstaller(info, false, source);
            // 1 means the installer reported success and 0 means failure.
            int result = installer.install(context) ? 1 : 0;
            trackNotifyResult(context, intent, "notify", "install", result, info);
        } else if (patchAction(context.getPackageName()).equals(action)) {
            if (task != null) {
                task.onDirectPatch();
            }

            // The return value of tryPatch is not used, so the patch event always reports result
            // 1.
            UpdateManager.getInstance().tryPatch(context, info);

            int result = 1;
            String pathType = info.isWebView() ? "webview" : "dp";
            String action1 = ByteDecoder.decode(ENCODED_BYTES);
            String url = info.url;
            EventTracker.track(67305333,
                    EventBuilder.build(showId, source, pathType, "notify", action1, result, url,
                            info.versionCode, info.versionName, info.getStatus(context)), true);
        } else if (storeAction(context.getPackageName()).equals(action)) {
            if (task != null) {
                task.onStoreInstall();
            }

            PlayStoreInstaller installer = new PlayStoreInstaller(info, source);
            int result = installer.install(context) ? 1 : 0;
            int versionCode = info.versionCode;
            String versionName = info.versionName;
            String url = info.url;

            String pathType = "gp";
            String action1 = ByteDecoder.decode(ENCODED_BYTES);
            EventTracker.track(67305333,
                    EventBuilder.build(showId, source, pathType, "notify", action1, result, url,
                            versionCode, versionName, info.getStatus(context)), true);
        } else if (officialAction(context.getPackageName()).equals(action)) {
            // The URL comes from the session, not from info, and it is also the url sent in the
            // event.
            String url = UpdateManager.getInstance().getSession().getWebUrl();
            WebInstaller installer = new WebInstaller(url, info, source);
            int result = installer.install(context) ? 1 : 0;
            int versionCode = info.versionCode;
            String versionName = info.versionName;

            String pathType = "official";
            String action1 = ByteDecoder.decode(ENCODED_BYTES);
            EventTracker.track(67305333,
                    EventBuilder.build(showId, source, pathType, "notify", action1, result, url,
                            versionCode, versionName, info.getStatus(context)), true);
        }
    }

    public final void handleCancel(Context context, Intent intent) {
        UpdateInfo info = UpdateInfo.fromIntent(intent);
        if (info == null) {
            return;
        }

        // A cancel always reports type "notify", action "cancel" and result 1.
        trackNotifyResult(context, intent, "notify", "cancel", 1, info);
    }
}
