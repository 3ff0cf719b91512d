// Stand-in for the update SDK, which is not served here: downloads a pending update's APK in the background
// (checking its MD5 when the server gives one) so that installing needs no wait.
package core.upgrade.manager;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import core.upgrade.model.UpdateInfo;
import okhttp3.Request;
import okhttp3.Response;

public class AutoUpdateTrigger {
    protected final Context context;
    protected final String source;

    public AutoUpdateTrigger(Context context, String source) {
        this.context = context.getApplicationContext();
        this.source = source;
    }

    public void trigger(UpdateInfo info) {
        if (!info.hasApk() || info.hasLocalFile()) {
            return;
        }
        UpdateManager.WORKER.execute(() -> {
            File dir = new File(context.getFilesDir(), "update");
            File apk = new File(dir, info.id + ".apk");
            try (Response response = UpdateManager.CLIENT.newCall(new Request.Builder().url(info.url).build()).execute()) {
                if (!response.isSuccessful() || (!dir.isDirectory() && !dir.mkdirs())) {
                    return;
                }
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        md5.update(buf, 0, n);
                        out.write(buf, 0, n);
                    }
                }
                StringBuilder hex = new StringBuilder();
                for (byte b : md5.digest()) {
                    hex.append(String.format("%02x", b));
                }
                if (info.md5 != null && !info.md5.isEmpty() && !info.md5.equalsIgnoreCase(hex.toString())) {
                    apk.delete();
                    return;
                }
                info.localPath = apk.getPath();
                UpdateManager.getInstance().setPending(context, context.getPackageName(), info);
            } catch (Exception e) {
                apk.delete();
            }
        });
    }
}
