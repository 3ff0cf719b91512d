package app.patch.util;

import app.startup3.StringDecoder;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;
import com.tencent.tinker.entry.ApplicationLike;

import app.core.env.AppContext;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import device.env.KeyProvider;
import app.patch.callback.DownloadInfo;
import app.patch.callback.PatchListener;

import java.io.File;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

/**
 * A single shared instance, reached through Holder. All check and load work runs on its one
 * background handler thread.
 */
public final class TinkerContext implements Handler.Callback, PatchListener<ApplicationLike> {
    public ApplicationLike applicationLike;
    public String apkMd5;
    public final Handler handler;

    public TinkerContext() {
        final ShadowHandlerThread handlerThread = new ShadowHandlerThread(StringDecoder.decode("N2ET"),
                StringDecoder.decode("gbbPBxFRahwKWC8NERgzGgJGNA0RGC0GF1M2BgJaag8="));
        ShadowThread.setThreadName(handlerThread, StringDecoder.decode("gbbPBxFRahwKWC8NERgzGgJGNA0RGC0GF1M2BgJaag8="));
        // The thread is started before getLooper, which only returns a looper for a live thread.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
    }

    public static File getPatchDir(Context context) {
        // Created on first use. A failed mkdirs is only reported and the File is still returned,
        // so callers may get a missing directory.
        final File patchDir = new File(context.getFilesDir(), StringDecoder.decode("F0Yi"));
        if (!patchDir.exists()) {
            if (!patchDir.mkdirs()) PatchReporter.reportQuietly(StringDecoder.decode("L1knCQ9yLRouVy8NJVctBA=="), null);
        }
        return patchDir;
    }

    public static TinkerContext getInstance() {
        return Holder.INSTANCE;
    }

    public static void sendBroadcastThird() {
        AppStateReceiver.sendBroadcastFirst();
    }

    public static void registerPatchListener() {
        AppContext.register(new PatchEventListener(), StringDecoder.decode("F18qAwZEahgRWTQ="));
    }

    @Override
    public final void onComplete() {
        // Checks are scheduled only while the app is in the foreground.
        if (!AppContext.isForeground()) return;
        final long interval = TimeUnit.MINUTES.toMillis(10L);
        final long now = SystemClock.elapsedRealtime();
        // check at most once per interval
        if (lastCheckTime > 0L && now - lastCheckTime < interval) return;
        lastCheckTime = now;
        // Dropping any pending message 2 collapses repeated calls into one check 5 s later.
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 5 * 1000L);
    }

    @Override
    public final void onDownloaded(File file) {
        PatchReporter.reportQuietly(StringDecoder.decode("J1kzBg9ZJQwwQycLBkU3"), KeyProvider.getFileMd5(file));
        final Handler handler = this.handler;
        // The downloaded file is not loaded here. Message 4 runs checkAndDownload again on the
        // handler thread.
        handler.sendMessage(handler.obtainMessage(4));
    }

    @Override
    public final boolean handleMessage(@NonNull Message msg) {
        // Messages 2, 3 and 4 all lead to the same check. Any other code throws.
        switch (msg.what) {
            case 1:
                // The md5 is cached after the first lookup. A null result is looked up again next
                // time.
                PatchReporter.reportEvent(getTinkerId(), apkMd5 != null ? apkMd5 : (apkMd5 = PatchUtils.getPatchVersion(applicationLike)));
                if (AppContext.isForeground()) {
                    AppStateReceiver.sendBroadcastSecond();
                    onComplete();
                }
                break;
            case 2:
            case 3:
            case 4:
                checkAndDownload();
                break;
            case 5:
                AppStateReceiver.sendBroadcastFirst();
                break;
            default:
                throw new UnsupportedOperationException(StringDecoder.decode("Nlg3HRNGKxoXUyBIDlM3GwJRIUg=") + msg.what);
        }
        return true;
    }

    public final PatchInfo buildPatchInfo() {
        final String tinkerId = getTinkerId();
        final String url = AppContext.getString(StringDecoder.decode("F18qAwZEahgRWTQ="), tinkerId + StringDecoder.decode("TUM2BA=="), null);
        final String md5 = AppContext.getString(StringDecoder.decode("F18qAwZEahgRWTQ="), tinkerId + StringDecoder.decode("TVsgXQ=="), null);
        // Returns null when either the url or the md5 is empty, and callers treat null as nothing
        // to do.
        return TextUtils.isEmpty(url) || TextUtils.isEmpty(md5) ? null : new PatchInfo(applicationLike, url, md5, patchVersion);
    }

    public final void loadPatch(@NonNull File patch) {
        if (!PatchUtils.isPatchSupported()) {
            // Resetting the timestamp lets the next onComplete check at once instead of waiting
            // out the interval.
            lastCheckTime = 0;
            return;
        }
        final Properties props = PatchUtils.readPatchMeta(patch);
        PatchReporter.reportQuietly(StringDecoder.decode("Klg3HAJaKDsXVzYc"), props != null ? props.toString() : null);
        TinkerInstaller.onReceiveUpgradePatch(AppContext.getContext(), patch.getAbsolutePath());
    }

    public final void checkAndDownload() {
        final PatchInfo patchInfo = buildPatchInfo();
        if (patchInfo != null) {
            // Logged even when no download is needed.
            PatchReporter.report(StringDecoder.decode("IFkqDgpRBwAGVS8="), String.valueOf(patchInfo.needDownload), patchInfo.url + StringDecoder.decode("PA==") + patchInfo.md5 + StringDecoder.decode("PA==") + patchInfo.localMd5 + StringDecoder.decode("PA==") + patchInfo.checksum);
        }
        if (patchInfo == null || !patchInfo.needDownload) return;
        final Context context = AppContext.getContext();
        // The file name comes from the url, so the same url always maps to the same file.
        final File file = new File(getPatchDir(context), KeyProvider.keyFor(patchInfo.url));
        if (PatchUtils.isMd5Valid(file, patchInfo)) {
            loadPatch(file);
        } else {
            PatchDownloader.download(patchInfo, file, this);
            PatchReporter.reportQuietly(StringDecoder.decode("J1kzBg9ZJQwwQiUaFw=="), patchInfo.md5);
        }
    }

    public long lastCheckTime;
    public String tinkerId;
    public String patchVersion;

    @Nullable
    public final String getTinkerId() {
        // Cached once non-null. A null manifest id is queried again on the next call.
        return tinkerId != null ? tinkerId : (tinkerId = PatchUtils.getManifestTinkerId());
    }

    public static final class Holder {
        public static final TinkerContext INSTANCE = new TinkerContext();
    }

    public static final class PatchInfo implements DownloadInfo {
        public final String url;
        public final String md5;
        public final String localMd5;
        public String checksum;
        public final boolean needDownload;

        @Override
        public final String toString() {
            return "";
        }

        /**
         * needDownload is true only if url and md5 are set and md5 differs from both localMd5 and
         * patchVersion. For example, md5 "b", localMd5 "a" and patchVersion "b" give false.
         */
        public PatchInfo(ApplicationLike app, String url, String md5, String patchVersion) {
            this.url = url;
            this.md5 = md5;
            this.localMd5 = TinkerApplicationHelper.getCurrentVersion(app);
            this.checksum = patchVersion;
            // download only when the remote patch differs from both the loaded and the recorded version
            this.needDownload = !TextUtils.isEmpty(url) && !TextUtils.isEmpty(md5) && (TextUtils.isEmpty(localMd5) || !localMd5.equals(md5)) && (TextUtils.isEmpty(patchVersion) || !patchVersion.equals(md5));
        }

        @Override
        public final String getUrl() {
            return url;
        }

        @Override
        public final String getMd5() {
            return md5;
        }
    }
}
