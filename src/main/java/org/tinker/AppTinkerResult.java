package org.tinker;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;

import app.patch.util.PatchReporter;

/** Receives Tinker's patch result in the patch process and reports it. */
public class AppTinkerResult extends DefaultTinkerResultService {

    @Override
    public void onPatchResult(PatchResult result) {
        if (result != null) {
            PatchReporter.reportQuietly(result.isSuccess ? "patch_success" : "patch_fail", result.rawPatchFilePath);
        }
        super.onPatchResult(result);
    }
}
