package app.startup3;

import android.content.Context;

import app.download.ui.DownloadHelper;
import app.download.ui.MessageDialog;
import app.update.UpdateDialog;
import app.patch.CacheManager;
import core.upgrade.model.UpdateInfo;

import kotlin.jvm.internal.Intrinsics;

import base.config.session.UpdateSession;

/**
 * Delegate passed to the update manager at startup.
 */
public final class AppModuleDelegate extends UpdateSession {

    @Override
    public boolean isEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return true;
    }

    @Override
    public CacheManager createCache() {
        return new DownloadHelper();
    }

    @Override
    public int getLayoutId() {
        return 2131558400;
    }

    @Override
    public UpdateDialog createUi(Context context, UpdateInfo info) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(info, StringDecoder.decode(""));
        return new MessageDialog(context);
    }

    @Override
    public String getDefaultTitle() {
        return "";
    }
}
