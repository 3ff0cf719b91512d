// Stand-in for the update SDK, which is not served here: keeps the pending update of each package, asks the
// update server (base URL from the system property stepcount.update.url) for a newer version and
// hands what it finds to the triggers.
package core.upgrade.manager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import base.config.session.UpdateSession;
import core.upgrade.manager.patch.PatchApplier;
import core.upgrade.model.UpdateInfo;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import update.PackageAddedReceiver;
import update.UpdateReceiver;

public class UpdateManager {
    static final UpdateManager INSTANCE = new UpdateManager();
    public static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    static final OkHttpClient CLIENT = new OkHttpClient();

    private UpdateSession session = new UpdateSession() {
        @Override
        public boolean isEnabled(Context context) {
            return true;
        }
    };

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK: its receivers, then a check as the main screen starts. */
    public static void init(Application app, UpdateSession session) {
        INSTANCE.session = session;
        UpdateReceiver.register(app);
        PackageAddedReceiver.register(app);
        app.sendBroadcast(new Intent("org.neptune.act.mainactivity.start").setPackage(app.getPackageName()));
    }

    public UpdateSession getSession() {
        return session;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("update_sdk", Context.MODE_PRIVATE);
    }

    /** The update waiting for a package, unless it is installed already. */
    public UpdateInfo getPending(Context context, String pkg) {
        UpdateInfo info = UpdateInfo.fromJson(prefs(context).getString(pkg, null));
        if (info != null && info.getStatus(context) == 2) {
            prefs(context).edit().remove(pkg).apply();
            return null;
        }
        return info;
    }

    public void setPending(Context context, String pkg, UpdateInfo info) {
        prefs(context).edit().putString(pkg, info.toJson()).apply();
    }

    /** Asks the server in the background; a newer version becomes pending and goes to the trigger. */
    public void schedule(Context context, String pkg, AutoUpdateTrigger trigger) {
        Context app = context.getApplicationContext();
        WORKER.execute(() -> {
            UpdateInfo info = fetch(app, pkg);
            if (info != null && info.isValid()) {
                UpdateInfo known = getPending(app, pkg);
                if (known != null && known.versionCode == info.versionCode) {
                    info = known;
                } else {
                    setPending(app, pkg, info);
                }
                UpdateInfo found = info;
                new Handler(Looper.getMainLooper()).post(() -> trigger.trigger(found));
            }
        });
    }

    UpdateInfo fetch(Context context, String pkg) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        } catch (Exception ignore) {
        }
        HttpUrl url = HttpUrl.get(System.getProperty("stepcount.update.url", "http://localhost:8793/") + "update")
                .newBuilder().addQueryParameter("pkg", pkg).addQueryParameter("versionCode", String.valueOf(versionCode)).build();
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() ? UpdateInfo.fromJson(response.body().string()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean tryPatch(Context context, UpdateInfo info) {
        return new PatchApplier(context).apply(info);
    }

    /** An update was installed: it is pending no more. */
    public void handlePackage(Context context, UpdateInfo info) {
        prefs(context).edit().remove(info.pkg).apply();
    }
}
