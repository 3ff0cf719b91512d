/*
 * Reacts to three broadcasts: "org.neptune.act.APUP", carrying a package name; the main-activity
 * start broadcast; and a cache action derived from the package name. onReceive serializes handling
 * through a DownloadLock in the files directory, then handleIntent dispatches on the action. For
 * APUP it may apply a patch in the background, then fetches the pending UpdateInfo, preloads its
 * images and fires the auto-update and show triggers for auto requests. The start broadcast
 * schedules pending triggers and refreshes patches. preloadImages reports one success or failure
 * event for each image.
 */
package update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

import core.upgrade.DownloadTask;
import core.upgrade.ImageLoader;
import core.upgrade.manager.AutoUpdateTrigger;
import core.upgrade.manager.ShowTrigger;
import core.upgrade.manager.UpdateManager;
import core.upgrade.manager.patch.PatchApplier;
import core.upgrade.model.UpdateInfo;
import core.upgrade.model.UpdateInfoFactory;
import app.patch.CacheManager;
import app.patch.PatchManager;

import base.config.session.UpdateSession;
import app.core.env.AppContext;

import update.stats.DownloadLock;
import update.stats.EventBuilder;
import update.stats.EventTracker;

/**
 * 监听更新相关广播
 */
public class UpdateReceiver extends BroadcastReceiver {

    /**
     * Main-looper handler, created lazily on the first matching broadcast.
     */
    public Handler handler;

    public static void register(Context context) {
        if (AppContext.isSupported()) {
            // Deletes the "adr" entry in the files directory, the same name later given to
            // DownloadLock. File.delete fails silently if the entry is missing or is a non-empty
            // directory.
            File staging = new File(context.getFilesDir(), "adr");
            staging.delete();
        }

        IntentFilter filter = new IntentFilter("org.neptune.act.APUP");
        filter.addAction("org.neptune.act.mainactivity.start");
        filter.addAction(CacheManager.getBroadcastAction(context.getPackageName()));
        // From API 33 a dynamically registered receiver must declare whether it is exported.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(new UpdateReceiver(), filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new UpdateReceiver(), filter);
        }
    }

    public static void preloadImages(final Context context, final UpdateInfo info) {
        ImageLoader loader = UpdateManager.getInstance().getSession().getImageLoader();
        // Without a loader, no images are preloaded and no events are sent. Otherwise the icon,
        // cover and thumbnail load independently, each reporting 1 on success or 0 on error, with
        // a show id of -1.
        if (loader != null) {
            loader.load(context, info.iconUrl, new ImageLoader.LoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    EventTracker.track(67305333,
                            EventBuilder.buildLoad(-1, info.iconUrl, 1), 1);
                }

                @Override
                public void onError(String error) {
                    EventTracker.track(67305333,
                            EventBuilder.buildLoad(-1, info.iconUrl, 0), 1);
                }
            });

            loader.load(context, info.coverUrl, new ImageLoader.LoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    EventTracker.track(67305333,
                            EventBuilder.buildLoad(-1, info.coverUrl, 1), 1);
                }

                @Override
                public void onError(String error) {
                    EventTracker.track(67305333,
                            EventBuilder.buildLoad(-1, info.coverUrl, 0), 1);
                }
            });

            loader.load(context, info.thumbUrl, new ImageLoader.LoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    EventTracker.track(67305333,
                            EventBuilder.buildLoad(-1, info.thumbUrl, 1), 1);
                }

                @Override
                public void onError(String error) {
                    EventTracker.track(67305333,
                            EventBuilder.buildLoad(-1, info.thumbUrl, 0), 1);
                }
            });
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

        if ("org.neptune.act.APUP".equals(action)
                || "org.neptune.act.mainactivity.start".equals(action)
                || CacheManager.getBroadcastAction(context.getPackageName()).equals(action)) {

            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            File staging = context.getFilesDir();
            if (staging == null) {
                return;
            }

            DownloadLock lock = new DownloadLock(context, staging.getAbsolutePath(), "adr");
            // If another holder has the lock, onBusy runs and the broadcast is dropped.
            if (!lock.tryAcquire()) {
                lock.onBusy();
                return;
            }

            handleIntent(context, intent);

            // handleIntent returns before any background patch work it started is done, so that
            // work can outlive the lock.
            lock.release();
        }
    }

    public final void handleIntent(final Context context, Intent intent) {
        UpdateManager manager = UpdateManager.getInstance();
        UpdateSession session = manager.getSession();

        final boolean APUpSystemEnabled = AppContext.isSupported();

        final String pkg = context.getPackageName();
        if ("org.neptune.act.APUP".equals(intent.getAction())) {
            final String packageName = intent.getStringExtra("pkg");
            // Broadcasts for another package, or with no "pkg" extra, are ignored.
            if (!pkg.equals(packageName)) {
                // 不是同一个应用
                return;
            }

            if (APUpSystemEnabled) {
                final DownloadTask task = session.getDownloadTask();
                if (task != null) {
                    // Patch application runs off the main thread. The Bolts continueWith runs on
                    // the UI thread whether or not apply threw, so the pending state is cleared
                    // either way.
                    Task.callInBackground(new Callable<Void>() {
                        @Override
                        public Void call() {
                            Pair pair = UpdateInfoFactory.fromPackage(context, pkg);
                            PatchApplier applier = new PatchApplier(context);
                            applier.apply((UpdateInfo) pair.first);
                            return null;
                        }
                    }).continueWith(new Continuation<Void, Void>() {
                        @Override
                        public Void then(Task<Void> runner) {
                            task.clearPending();
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                }
            }

            // 更新检查
            UpdateInfo info = manager.getPending(context, packageName);
            // This pending-update check runs whether or not the APUP system is supported.
            if (info != null && info.isValid()) {

                // Images are preloaded only while the update has not yet been notified.
                if (!info.isNotified()) {
                    preloadImages(context, info);
                }

                String requestType = intent.getStringExtra("REQUEST_TYPE");
                // Triggers fire only for "auto" requests. AutoUpdateTrigger needs a patch or an
                // APK, while ShowTrigger fires whenever the info is valid.
                if ("auto".equals(requestType)) {
                    boolean patchable = info.hasPatch();
                    boolean installable = info.hasApk();
                    if (patchable || installable) {
                        new AutoUpdateTrigger(context, requestType).trigger(info);
                    }

                    new ShowTrigger(context, requestType).trigger(info);
                }
            }
        } else if ("org.neptune.act.mainactivity.start".equals(intent.getAction())) {

            // Both triggers are scheduled with source "pending".
            manager.schedule(context, pkg, new AutoUpdateTrigger(context, "pending"));
            manager.schedule(context, pkg, new ShowTrigger(context, "pending"));

            PatchManager.getInstance(context).refresh(false, "pending");
        } else if (CacheManager.getBroadcastAction(context.getPackageName()).equals(intent.getAction())) {
            if (APUpSystemEnabled) {
                String packageName = intent.getStringExtra("pkg");
                if (!TextUtils.isEmpty(packageName) && packageName.equals(pkg)) {
                    // The result is discarded; the call is made only for its effect of loading the
                    // pending info.
                    manager.getPending(context, packageName);
                }
            }
        }
    }
}
