package app.channel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.analytics.EventTracker;
import app.coin.task2.TaskBootstrap;
import app.init3.AppInitializer;
import app.init3.InitListener;
import app.ui.CenterPromptActivity;
import app.ui.CountdownDialogActivity;
import app.ui.TopPromptActivity;
import app.startup3.StringDecoder;

public final class ChannelManager {
    public static final String KEY = StringDecoder.decode("");
    public static final ChannelManager INSTANCE = new ChannelManager();
    public static final ChannelManager instance = INSTANCE;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ArrayList<String> activityNames = new ArrayList();
    public static int status = -1;

    public final void start() {
        fillActivityNames();
        TaskBootstrap.INSTANCE.start();
        handler.postDelayed(() -> {
            init();
        }, 15*1000L);
    }

    public final void setActive(boolean flag) {

    }

    public final void fillActivityNames() {
        activityNames.clear();
        activityNames.add(CenterPromptActivity.class.getName());
        activityNames.add(TopPromptActivity.class.getName());
        activityNames.add(CountdownDialogActivity.class.getName());
    }

    public final void registerListener() {
        AppInitializer.instance.init(KEY, new InitListener() {
        });
    }

    public final ArrayList<String> getActivityNames() {
        return activityNames;
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        ChannelManager.status = status;
    }

    // 查找本应用的启动Activity，上报事件后将其启动
    public final void report(Context context, String event, String event2) {
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        Intent mIntent = new Intent(StringDecoder.decode(""));
        mIntent.addCategory(StringDecoder.decode(""));
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List stepInfos = packageManager.queryIntentActivities(mIntent, PackageManager.GET_ACTIVITIES);
        Iterator iterator = stepInfos.iterator();
        String stepInfo = null;
        while (iterator.hasNext()) {
            ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo.packageName.equals(packageName)) {
                stepInfo = activityInfo.name;
                break;
            }
        }
        boolean stepInfoEmpty = true;
        if (stepInfo != null && stepInfo.length() != 0) {
            stepInfoEmpty = false;
        }
        if (stepInfoEmpty) {
            return;
        }
        mIntent.setComponent(new ComponentName(packageName, stepInfo));
        EventTracker.track$default(event, event2, null, null, null, null, null, null, null, null, null, 2044, null);
        context.startActivity(mIntent);
    }

    public static final void init() {
        INSTANCE.registerListener();
    }
}
