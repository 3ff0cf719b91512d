package app.patch.util;

import app.startup3.StringDecoder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;
import java.util.Properties;

/**
 * Every callback calls the superclass first and only then adds a report line, so the superclass
 * behaviour never depends on the logging.
 */
@SuppressLint("LongLogTag")
public final class TinkerLoadListener extends com.tencent.tinker.lib.reporter.DefaultPatchReporter {

    public TinkerLoadListener(Context base) {
        super(base);
    }

    @Override
    public final void onPatchServiceStart(Intent intent) {
        super.onPatchServiceStart(intent);
    }

    @Override
    public final void onPatchPackageCheckFail(File file, int error) {
        super.onPatchPackageCheckFail(file, error);
        PatchReporter.report(StringDecoder.decode("JVctBCdTMAkKWg=="), StringDecoder.decode("IF4hCwhmJQsIVyMNJVctBA=="), String.valueOf(error));
    }

    @Override
    public final void onPatchVersionCheckFail(File file, SharePatchInfo patchInfo, String oldVersion) {
        super.onPatchVersionCheckFail(file, patchInfo, oldVersion);
        PatchReporter.report(StringDecoder.decode("JVctBCdTMAkKWg=="), StringDecoder.decode("IF4hCwhgIRoQXysGJVctBA=="), oldVersion);
    }

    @Override
    public final void onPatchTypeExtractFail(File file, File file1, String s, int i) {
        super.onPatchTypeExtractFail(file, file1, s, i);
        PatchReporter.report(StringDecoder.decode("JVctBCdTMAkKWg=="), StringDecoder.decode("Jk4wGgJVMC4CXyg="), String.valueOf(i));
    }

    @Override
    public final void onPatchInfoCorrupted(File file, String s, String version) {
        super.onPatchInfoCorrupted(file, s, version);
        PatchReporter.report(StringDecoder.decode("JVctBCdTMAkKWg=="), StringDecoder.decode("M1cwCwt/Kg4MdSsaEUM0HAZS"), s + StringDecoder.decode("PA==") + version);
    }

    @Override
    public final void onPatchException(File file, Throwable t) {
        super.onPatchException(file, t);
        // The throwable's message may be null and is passed on unchanged.
        PatchReporter.report(StringDecoder.decode("JVctBCdTMAkKWg=="), StringDecoder.decode("M1cwCwtzPAsGRjABDFg="), t.getMessage());
    }

    @Override
    public final void onPatchDexOptFail(File file, List<File> files, Throwable t) {
        super.onPatchDexOptFail(file, files, t);
        PatchReporter.report(StringDecoder.decode("JVctBCdTMAkKWg=="), StringDecoder.decode("J1M8JxNCAgkKWg=="), t.getMessage());
    }

    @Override
    public final void onPatchResult(File file, boolean result, long cost) {
        super.onPatchResult(file, result, cost);
        // The properties are read before the success branch below deletes the file.
        Properties props = PatchUtils.readPatchMeta(file);
        // The result only picks which of two report keys is used. If no properties could be read,
        // null is reported.
        PatchReporter.reportQuietly(StringDecoder.decode(result ? "M1cwCwt3NBgPTxcdAFUhGxA=" : "M1cwCwt3NBgPTwIJClohDA=="), props != null ? props.toString() : null);
        // a successfully applied patch file is no longer needed
        if (result) file.delete();
        // Cleared on both success and failure.
        PatchReporter.setInfo("", "");
    }
}
