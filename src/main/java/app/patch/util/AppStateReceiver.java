/*
 * Tracks how many activities are started in this process and, once the app sits in the background
 * with none started, ends the process after a one-minute delay. register, initHandler and
 * registerActivityCallbacks all attach the one shared instance, so counters, flag and handler are
 * common to every path. A stop in the main process schedules message 16 on a dedicated thread.
 * When it fires with still no activity started, a package-scoped broadcast goes out, and a
 * receiving process kills itself if it has no started activity either.
 */
package app.patch.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import app.core.env.AppContext;
import app.patch2.PatchHolder;
import app.patch2.PatchManager;
import app.startup3.StringDecoder;

/**
 * 监听应用的后台状态，在应用切后台(1分钟)且没有已启动的Activity的情况下杀掉进程
 */
@SuppressLint("LongLogTag")
public final class AppStateReceiver extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {

    /**
     * Every registration and lifecycle callback targets this singleton, so its counters and
     * handler are shared by all of them.
     */
    public static AppStateReceiver instance = new AppStateReceiver();
    /**
     * Started minus stopped activities, clamped at zero; zero or less means none is started. It is
     * written by lifecycle callbacks and read on the kill thread.
     */
    public transient int activityCount = 0;
    public int stopCount = 0;
    /**
     * Stays false until onReceive sees one of its first two actions, so scheduleKill does nothing
     * before then.
     */
    public boolean killEnabled = false;
    /**
     * Null until initHandler runs; scheduleKill skips scheduling while it is null.
     */
    public Handler handler;
    public Runnable killRunnable = new Runnable() {
        @Override
        public void run() {
            PatchUtils.killProcess();
        }
    };

    /**
     * 主进程额外监听第一个广播，所有进程都监听第二个广播
     */
    public static void register() {
        // Only the main process adds this extra filter, while every process registers the one
        // below.
        if (AppContext.inMainProcess()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decode(""));
            registerNotExported(filter);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        registerNotExported(filter);
    }

    public static void registerActivityCallbacks() {
        Application context = AppContext.getApplication();
        if (context != null) {
            context.registerActivityLifecycleCallbacks(instance);
        }
    }

    /**
     * 启动处理延迟消息的线程，并监听其余的广播
     */
    public static void initHandler() {
        AppStateReceiver receiver = instance;
        ShadowHandlerThread thread = new ShadowHandlerThread(StringDecoder.decode(""),
                StringDecoder.decode(""));
        ShadowThread.setThreadName(thread, StringDecoder.decode(""));
        thread.start();
        // The inner class is bound to this instance, so the handler reads the same activityCount
        // as the callbacks.
        receiver.handler = receiver.new KillHandler(thread.getLooper());
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        registerNotExported(filter);
    }

    public static void sendBroadcastFirst() {
        Context context = AppContext.getContext();
        Intent intent = new Intent(StringDecoder.decode(""));
        // setPackage limits delivery to this app's own receivers, in whichever of its processes
        // they are registered.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendBroadcastSecond() {
        Context context = AppContext.getContext();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        --activityCount;
        // A stop with no matching start would drive the count to -1. Clamping to 0 lets the next
        // start bring it back to 1.
        activityCount = Math.max(activityCount, 0);
        // Counted even when no patch is installed, so the 10th and 20th stops reach onComplete
        // only if installation holds at that moment.
        ++stopCount;
        if (!PatchManager.isInstalled()) {
            return;
        }
        if (stopCount % 10 == 0) {
            // Activity的onStop每执行10次会进入这里
            PatchHolder.getListener().onComplete();
        }
        // Other processes never schedule a kill themselves; they act only on the broadcast.
        if (AppContext.inMainProcess()) {
            scheduleKill();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ++activityCount;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (StringDecoder.decode("").equals(action)) {
            killEnabled = true;
            scheduleKill();
        } else if (StringDecoder.decode("").equals(action)) {
            killEnabled = true;
            boolean currentVisible = true;
            // A new thread runs the kill, so onReceive returns without blocking on it.
            if (currentVisible && activityCount <= 0) {
                Thread thread = new ShadowThread(killRunnable,
                        StringDecoder.decode(""));
                ShadowThread.setThreadName(thread, StringDecoder.decode(""));
                thread.start();
            }
        } else {
            // Reached by any other action in the registered filters, such as those added in
            // initHandler.
            PatchHolder.getListener().onComplete();
        }
    }

    public final void scheduleKill() {
        if (killEnabled && activityCount <= 0 && handler != null) {
            // Removing the pending message first makes repeated stops restart one 60000 ms (60 *
            // 1000) timer instead of queueing several kills.
            handler.removeMessages(16);
            handler.sendEmptyMessageDelayed(16, 60 * 1000);
        }
    }

    public final class KillHandler extends Handler {

        public KillHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            // Recheck is needed because onActivityStarted does not cancel the pending message, so
            // an activity may have started during the minute.
            if (AppStateReceiver.this.activityCount > 0) {
                return;
            }
            // Broadcasting instead of killing here lets each process that receives it decide by
            // its own activity count.
            AppStateReceiver.sendBroadcastSecond();
        }
    }

    static void registerNotExported(IntentFilter filter) {
        // From API 33 the RECEIVER_NOT_EXPORTED flag keeps other apps' broadcasts from reaching
        // this receiver.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            AppContext.getContext().registerReceiver(instance, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before 33, only senders that hold this app's signature permission reach it.
            AppContext.getContext().registerReceiver(instance, filter,
                    app.broadcast.TelemetryManager.notExportedPermission(AppContext.getContext()), null);
        }
    }
}
