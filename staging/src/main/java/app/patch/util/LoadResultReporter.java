package app.patch.util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

import lib.hotpatch.core.app.reporter.BaseLoadReporter;
import lib.text.codec.strings.StringDecoder;

@SuppressLint("LongLogTag")
public final class LoadResultReporter extends BaseLoadReporter {

    public LoadResultReporter(Context context) {
        super(context);
    }

    @Override
    public void onPatchRejected(File file, int loadCode) {
        super.onPatchRejected(file, loadCode);
    }

    @Override
    public void onFileNotFound(File patchFile, int patchVersion, boolean success) {
        super.onFileNotFound(patchFile, patchVersion, success);
        PatchReporter.report(StringDecoder.decode(""), patchFile.getAbsolutePath(), String.valueOf(patchVersion));
    }

    @Override
    public void onLoadException(Throwable throwable, int loaderError) {
        super.onLoadException(throwable, loaderError);
        PatchReporter.report(StringDecoder.decode(""),
                String.valueOf(loaderError), throwable != null ? throwable.getMessage() : null);
    }

    @Override
    public void onLoadError(int exceptionValue, Throwable throwable) {
        super.onLoadError(exceptionValue, throwable);
        PatchReporter.reportEvent(StringDecoder.decode(""), throwable != null ? throwable.getMessage() : null);
    }

    @Override
    public void onLoadResult(File rawPatchFile, int rawLen, long cost) {
        super.onLoadResult(rawPatchFile, rawLen, cost);
    }

    @Override
    public void onFileMd5Mismatch(File patchDirFile, int e) {
        super.onFileMd5Mismatch(patchDirFile, e);
        PatchReporter.report(StringDecoder.decode(""),
                patchDirFile.getAbsolutePath(), String.valueOf(e));
    }

    @Override
    public void onPackageCheckFailed(File patchFile, int patchVersion) {
        super.onPackageCheckFailed(patchFile, patchVersion);
        PatchReporter.reportEvent(StringDecoder.decode(""), String.valueOf(patchVersion));
    }

    @Override
    public void onInfoCorrupted(String oldVersion, String newVersion, File patchFile) {
        super.onInfoCorrupted(oldVersion, newVersion, patchFile);
    }

    @Override
    public void onVersionChanged(String oldVersion, String newVersion, File patchFile, String installMsg) {
        super.onVersionChanged(oldVersion, newVersion, patchFile, installMsg);
    }

    @Override
    public boolean retryPatch() {
        return super.retryPatch();
    }

    @Override
    public void onReset() {
        super.onReset();
    }
}
