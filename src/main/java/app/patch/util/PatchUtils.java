/*
 * Static helpers around Tinker's patch files and process control. getPatchVersion builds the path
 * of the current patch's version meta file inside the Tinker patch directory, reads one property
 * from it, and strips a fixed prefix through normalizeVersion. Other helpers check a downloaded
 * file's digest against a PatchInfo, list the supported ABIs for library loading, read the
 * manifest Tinker id, and kill the process. The kill happens either at once or, when the restart
 * switch is on, from a thread after a delay.
 */
package app.patch.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowThread;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.Properties;

import app.core.env.AppContext;
import device.env.KeyProvider;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import lib.hotpatch.core.app.helper.PatchConfig;

import app.startup3.StringDecoder;

public class PatchUtils {

    @NonNull
    public static String getPatchVersion(ApplicationLike applicationLike) {
        String version = "";
        String tinkerId = TinkerApplicationHelper.getCurrentVersion(applicationLike);
        // With no current version the method returns an empty string without touching the file
        // system.
        if (!TextUtils.isEmpty(tinkerId)) {
            File file = TinkerApplicationHelper.getTinkerPatchDirectory(applicationLike);
            String patchVersionDirectory = SharePatchFileUtil.getPatchVersionDirectory(tinkerId);
            File patchVersionDirFullPath = new File(file, patchVersionDirectory);
            String patchVersionFile = SharePatchFileUtil.getPatchVersionFile(tinkerId);
            // The path is patch directory, then version directory, then version file, with both
            // names derived from the same id.
            File patchVersionFileFile = new File(patchVersionDirFullPath, patchVersionFile);
            version = readVersion(patchVersionFileFile);
        }
        return version;
    }

    public static String readVersion(File patchVersionFile) {
        String result = "";
        Properties properties = ShareTinkerInternals.fastGetPatchPackageMeta(patchVersionFile);
        // If the meta cannot be read, the properties are null and the result stays empty.
        if (properties != null) {
            result = properties.getProperty(StringDecoder.decode(""), "");
            result = normalizeVersion(result);
        }
        return result;
    }

    @NonNull
    public static String normalizeVersion(@Nullable String src) {
        if (src == null) {
            return "";
        }
        // Drops the first 10 characters only when the value starts with the decoded prefix and is
        // longer than 10. A matching 14-character value keeps its last 4; one of exactly 10 is
        // kept whole.
        if (src.startsWith(StringDecoder.decode("")) && src.length() > 10) {
            return src.substring(10);
        }
        return src;
    }

    public static void killProcess() {
        // Ends the current process at once; no code after this call runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static boolean isMd5Valid(File file, TinkerContext.PatchInfo bean) {
        if (bean == null) {
            return false;
        }
        // Returns false unless the bean exists, needDownload is set and the file passes Tinker's
        // legal-file check; only then is the file's digest computed.
        if (!bean.needDownload) {
            return false;
        }
        if (!SharePatchFileUtil.isLegalFile(file)) {
            return false;
        }
        String actualMd5 = KeyProvider.getFileMd5(file);
        String expectedMd5 = bean.md5;
        // Calling equals on the expected value makes a null actual digest count as a mismatch.
        if (expectedMd5.equals(actualMd5)) {
            return true;
        }
        return false;
    }

    public static Properties readPatchMeta(File patchFile) {
        return ShareTinkerInternals.fastGetPatchPackageMeta(patchFile);
    }

    public static void startKillProcessIfNeeded() {
        Context context = AppContext.getContext();
        PatchConfig switches = PatchConfig.with(context);
        // With restart disabled no thread is started, and the process keeps running.
        if (switches.isRestartEnabled()) {
            KillProcessThread thread = new KillProcessThread();
            ShadowThread.setThreadName(thread, StringDecoder.decode(""));
            thread.start();
        }
    }

    public static boolean isPatchSupported() {
        Context context = AppContext.getContext();
        return TinkerApplicationHelper.isTinkerEnableAll(TinkerContext.getInstance().applicationLike);
    }

    public static String[] getSupportedAbis() {
        // SUPPORTED_ABIS arrived in API 21. Older devices give the primary and secondary ABI, and
        // PatchManager.loadLibrary skips any empty entry.
        if (Build.VERSION.SDK_INT >= 21) {
            return Build.SUPPORTED_ABIS;
        } else {
            return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
    }

    public static String getManifestTinkerId() {
        Context cxt = AppContext.getContext();
        String tinkerId = ShareTinkerInternals.getManifestTinkerID(cxt);
        // Normalized the same way as readVersion; a null id becomes an empty string.
        tinkerId = normalizeVersion(tinkerId);
        return tinkerId;
    }

}
