package app.patch.util;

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
public final class TinkerLoadListener extends uc2.uce.ua4.ua5.ua5.ua3 {

    public TinkerLoadListener(Context base) {
        super(base);
    }

    @Override
    public final void ¢(Intent intent) {
        super.¢(intent);
    }

    @Override
    public final void ¢(File file, int error) {
        super.¢(file, error);
        PatchReporter.logInfo(uc2.ucf.uc2.uc4.uc0_2.¢("JVctBCdTMAkKWg=="), uc2.ucf.uc2.uc4.uc0_2.¢("IF4hCwhmJQsIVyMNJVctBA=="), String.valueOf(error));
    }

    @Override
    public final void ¢(File file, SharePatchInfo patchInfo, String oldVersion) {
        super.¢(file, patchInfo, oldVersion);
        PatchReporter.logInfo(uc2.ucf.uc2.uc4.uc0_2.¢("JVctBCdTMAkKWg=="), uc2.ucf.uc2.uc4.uc0_2.¢("IF4hCwhgIRoQXysGJVctBA=="), oldVersion);
    }

    @Override
    public final void ¢(File file, File file1, String s, int i) {
        super.¢(file, file1, s, i);
        PatchReporter.logInfo(uc2.ucf.uc2.uc4.uc0_2.¢("JVctBCdTMAkKWg=="), uc2.ucf.uc2.uc4.uc0_2.¢("Jk4wGgJVMC4CXyg="), String.valueOf(i));
    }

    @Override
    public final void ¢(File file, String s, String version) {
        super.¢(file, s, version);
        PatchReporter.logInfo(uc2.ucf.uc2.uc4.uc0_2.¢("JVctBCdTMAkKWg=="), uc2.ucf.uc2.uc4.uc0_2.¢("M1cwCwt/Kg4MdSsaEUM0HAZS"), s + uc2.ucf.uc2.uc4.uc0_2.¢("PA==") + version);
    }

    @Override
    public final void ¢(File file, Throwable t) {
        super.¢(file, t);
        // The throwable's message may be null and is passed on unchanged.
        PatchReporter.logInfo(uc2.ucf.uc2.uc4.uc0_2.¢("JVctBCdTMAkKWg=="), uc2.ucf.uc2.uc4.uc0_2.¢("M1cwCwtzPAsGRjABDFg="), t.getMessage());
    }

    @Override
    public final void ¢(File file, List<File> files, Throwable t) {
        super.¢(file, files, t);
        PatchReporter.logInfo(uc2.ucf.uc2.uc4.uc0_2.¢("JVctBCdTMAkKWg=="), uc2.ucf.uc2.uc4.uc0_2.¢("J1M8JxNCAgkKWg=="), t.getMessage());
    }

    @Override
    public final void ¢(File file, boolean result, long cost) {
        super.¢(file, result, cost);
        // The properties are read before the success branch below deletes the file.
        Properties props = PatchUtils.readProperties(file);
        // The result only picks which of two report keys is used. If no properties could be read,
        // null is reported.
        PatchReporter.logError(uc2.ucf.uc2.uc4.uc0_2.¢(result ? "M1cwCwt3NBgPTxcdAFUhGxA=" : "M1cwCwt3NBgPTwIJClohDA=="), props != null ? props.toString() : null);
        // a successfully applied patch file is no longer needed
        if (result) file.delete();
        // Cleared on both success and failure.
        PatchUtils.clearProperties();
    }
}
