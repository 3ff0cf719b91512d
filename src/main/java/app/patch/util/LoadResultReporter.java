/*
 * A Tinker load reporter that keeps the library's default handling for every load event and adds a
 * stats event for some failures. Each override calls the superclass first, so Tinker's own
 * reporting and cleanup still happen. It then sends a phase, detail fields, and the stored patch
 * version and path through PatchReporter. Missing files, load exceptions and digest mismatches go
 * through report with two details, while interpreter and package-check failures go through
 * reportEvent with one. The remaining overrides only delegate.
 */
package app.patch.util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import app.startup3.StringDecoder;

@SuppressLint("LongLogTag")
public final class LoadResultReporter extends DefaultLoadReporter {

    public LoadResultReporter(Context context) {
        super(context);
    }

    @Override
    public void onLoadPatchListenerReceiveFail(File file, int loadCode) {
        super.onLoadPatchListenerReceiveFail(file, loadCode);
    }

    @Override
    public void onLoadFileNotFound(File patchFile, int patchVersion, boolean success) {
        super.onLoadFileNotFound(patchFile, patchVersion, success);
        // The path and version are sent as text; the version is converted with String.valueOf.
        PatchReporter.report(StringDecoder.decode(""), patchFile.getAbsolutePath(), String.valueOf(patchVersion));
    }

    @Override
    public void onLoadException(Throwable throwable, int loaderError) {
        super.onLoadException(throwable, loaderError);
        // With a null throwable the message field is left out, because report skips null details.
        PatchReporter.report(StringDecoder.decode(""),
                String.valueOf(loaderError), throwable != null ? throwable.getMessage() : null);
    }

    @Override
    public void onLoadInterpret(int exceptionValue, Throwable throwable) {
        super.onLoadInterpret(exceptionValue, throwable);
        // Only one detail is sent; the version and path come from PatchReporter's stored values.
        PatchReporter.reportEvent(StringDecoder.decode(""), throwable != null ? throwable.getMessage() : null);
    }

    @Override
    public void onLoadResult(File rawPatchFile, int rawLen, long cost) {
        super.onLoadResult(rawPatchFile, rawLen, cost);
    }

    @Override
    public void onLoadFileMd5Mismatch(File patchDirFile, int e) {
        super.onLoadFileMd5Mismatch(patchDirFile, e);
        // The integer from the loader is sent as decimal text next to the directory path.
        PatchReporter.report(StringDecoder.decode(""),
                patchDirFile.getAbsolutePath(), String.valueOf(e));
    }

    @Override
    public void onLoadPackageCheckFail(File patchFile, int patchVersion) {
        super.onLoadPackageCheckFail(patchFile, patchVersion);
        // Only the version number is added here; the path field comes from PatchReporter.setInfo.
        PatchReporter.reportEvent(StringDecoder.decode(""), String.valueOf(patchVersion));
    }

    @Override
    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchFile) {
        super.onLoadPatchInfoCorrupted(oldVersion, newVersion, patchFile);
    }

    @Override
    public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchFile, String installMsg) {
        super.onLoadPatchVersionChanged(oldVersion, newVersion, patchFile, installMsg);
    }

    @Override
    public boolean retryPatch() {
        // Keeps the library's default retry decision unchanged.
        return super.retryPatch();
    }

    @Override
    public void checkAndCleanPatch() {
        super.checkAndCleanPatch();
    }
}
