package app.bundle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;

import app.startup3.StringDecoder;
import crash.config.PendingRegistry;
import crash.dialog.CrashReport;
import crash.handler.HandlerWrapper;
import crash.state.FileUtils;
import extension.crash.plugin.CrashPlugin;
import extension.crash.plugin.DeviceInfo;
import bolts.Continuation;
import bolts.Task;

/**
 * Coordinates crash capture, storage, and upload dispatch for the current process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    @VisibleForTesting
    public static CrashHandler instance;

    public static boolean uploadAllowed;

    public static boolean installed;
    public final Context context;
    public PendingRegistry pending;
    public List<CrashPlugin> handlers;
    public Thread.UncaughtExceptionHandler previousHandler;
    public TextCodec collector;
    @VisibleForTesting
    public int crashCount = 0;
    public static long startTimeSeconds = -1;
    public static long startUptimeSeconds = -1;

    public CrashHandler(Context context, PendingRegistry launchParam) {
        this.context = context;
        this.pending = launchParam;
        this.handlers = launchParam.getPlugins();
    }

    public static void reportCaught(Throwable t) {
        instance.handleThrowable(t);
    }

    public static void installForProcess(PendingRegistry launchParam) {
        // 被排除的进程中不安装
        if (isExcludedProcess(launchParam.getOwnProcessName())) {
            return;
        }
        install(launchParam);
    }

    public static boolean isExcludedProcess(@Nullable String processName) {
        if (processName == null) {
            processName = FileUtils.currentProcessName();
        }
        return !TextUtils.isEmpty(processName) && StringDecoder.decode("").equals(processName);
    }

    public static void swallow(Throwable t) {
    }

    public static void verifyHandler() {
        // 此方法用于校验全局异常处理器状态，并重新包装当前的全局异常处理器。
        Thread.UncaughtExceptionHandler foundHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (foundHandler == null) {
            // 如果全局尚未发现有设置的异常处理器，则表示设置出错（不应该）
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        // 不为空的情况，如果CrashHandler未装载完成，则不存在丢失，直接跳过后续注册步骤
        if (instance == null || instance.pending == null) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!isExcludedProcess(null)) {
                // 未被排除的进程中不应出现此情况
                throw new AssertionError(StringDecoder.decode(""));
            }
            return;
        }

        // 记录当前处理器类名后重新包装
        if (foundHandler.getClass().getName().contains(StringDecoder.decode(""))) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + foundHandler.getClass().getName());
        } else {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + foundHandler.getClass().getName());
        }
        Thread.setDefaultUncaughtExceptionHandler(HandlerWrapper.wrap(foundHandler, instance.pending));
    }

    public static void install(PendingRegistry launchParam) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        if (installed) {
            return;
        }
        installed = true;
        instance = new CrashHandler(launchParam.getApplication(), launchParam);
        instance.start();
    }

    @Override
    public void uncaughtException(Thread t, Throwable error) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        Log.e(StringDecoder.decode(""), t != null ? StringDecoder.decode("") + t.getId() : StringDecoder.decode(""), error);
        CrashPlugin.Result result = CrashPlugin.Result.EXIT;
        try {
            result = handleException(t, error);
        } catch (Throwable ignore) {
            if (pending.isBundleEnabled()) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    bundle.putString(StringDecoder.decode(""), FileUtils.currentProcessName());
                    bundle.putString(StringDecoder.decode(""), ignore.getClass().getName());
                    AdSession.send(67247477, bundle);
                } catch (Throwable t2) {
                }
            }
        }

        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        switch (result) {
            case EXIT:
                break;
            case CONTINUE:
                try {
                    Thread.sleep(1000 * 3);
                } catch (Throwable ignore) {
                }
                break;
            default:
                return;
        }

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @VisibleForTesting
    public CrashPlugin.Result handleException(Thread thread, Throwable throwable) {
        long crashTime2 = System.currentTimeMillis();

        // 如果上一次崩溃异常小于10s，则两次崩溃为连续崩溃
        long crashTime1 = SessionManager.get(this.context, StringDecoder.decode(""), 0L);
        SessionManager.setLastCrash(this.context, crashTime2);
        boolean consecutiveCrash = crashTime2 - crashTime1 <= 10 * 1000;
        recordCrash(crashTime2 - crashTime1, consecutiveCrash);

        // 任一插件返回SKIP时，跳过后续逻辑
        CrashPlugin.Result result = notifyPlugins(thread, throwable);
        if (result == CrashPlugin.Result.SKIP) {
            return CrashPlugin.Result.SKIP;
        }

        crashCount += 1;
        if (throwable != null && !consecutiveCrash) {
            // 收集当前线程崩溃信息
            ResourceCache bundle = collect(thread, throwable);

            dispatch(bundle, FileUtils.Mode.CRASH);

            // 将记录写入文件
            writeFiles(bundle);

            flushPlugins();
            return CrashPlugin.Result.CONTINUE;
        } else if (crashCount == 1) {
            return CrashPlugin.Result.EXIT;
        } else {
            // 将异常转交给之前的全局异常处理器
            if (previousHandler != null && !(previousHandler instanceof CrashHandler)) {
                previousHandler.uncaughtException(thread, throwable);
            }
            return CrashPlugin.Result.SKIP;
        }
    }

    public final void reportNative() {
        try {
            Class<?> decode = Class.forName(StringDecoder.decode(""));
            Method method = decode.getDeclaredMethod(StringDecoder.decode(""), Context.class, String.class, String.class);
            method.invoke(decode, context, CrashFiles.getNativeCrashDir(context).getAbsolutePath(), FileUtils.currentProcessName());
        } catch (ClassNotFoundException ignore) {
        } catch (Throwable unknown) {
            swallow(unknown);
        }
    }

    @VisibleForTesting
    public void recordCrash(long interval, boolean consecutiveCrash) {
        String processName = FileUtils.currentProcessName();
        String key = StringDecoder.decode("") + processName;
        int crashCount = SessionManager.get(context, key, 0);
        crashCount = consecutiveCrash ? ++crashCount : 0;
        SessionManager.put(context, key, crashCount);

        if (crashCount <= 10) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), processName);
                bundle.putLong(StringDecoder.decode(""), interval);
                AdSession.send(67301749, bundle);
            } catch (Throwable ignore) {
            }
        }
    }

    public final void handleThrowable(Throwable throwable) {
        if (throwable.getClass().getName().startsWith(StringDecoder.decode(""))) {
            dispatch(collect(Thread.currentThread(), throwable), FileUtils.Mode.FOREIGN);
        } else if (SessionManager.shouldRecord(context)) {
            Task.callInBackground(new Callable<Void>() {
                @Override
                public Void call() {
                    ResourceCache bundle = collect(null, throwable);
                    dispatch(bundle, FileUtils.Mode.BACKGROUND);
                    collector.schedule(1000 * 20);
                    return null;
                }
            });
        }
    }

    public final void writeFiles(ResourceCache bundle) {
        try {
            String sid = bundle.getSessionDir().getName();
            File file = new File(CrashFiles.getStagingDir(this.context, true), sid);
            if (file.exists() || file.mkdir()) {
                try {
                    byte[] buf = bundle.getMemoryStore().getFile(StringDecoder.decode(""));
                    if (buf != null) {
                        FileUtils.writeBytes(buf, new File(file, StringDecoder.decode("")));
                    }
                } catch (Throwable ignore) {
                }
                FileUtils.writeBytes(((ResourceCache.MemoryStore) bundle.getMemoryStore()).buildManifest(), new File(file, StringDecoder.decode("")));
            }
        } catch (Throwable ignore) {
        }
    }

    public final void dispatch(ResourceCache bundle, FileUtils.Mode source) {
        Intent intent;
        if (pending.canShowActivity() && source != FileUtils.Mode.BACKGROUND) {
            intent = new Intent(context, CrashUploadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            putReport(intent, source, bundle, pending);
            try {
                context.startActivity(intent);
            } catch (Throwable throwable) {
                return;
            }
        } else {
            intent = new Intent(context, CrashRecoveryService.class);
            putReport(intent, source, bundle, pending);
            try {
                context.startService(intent);
            } catch (Throwable throwable) {
                return;
            }
        }
        try {
            collector.send();
        } catch (Throwable ignore) {
        }
    }

    public static void putReport(Intent intent, FileUtils.Mode source, ResourceCache bundle, PendingRegistry launchParam) {
        CrashReport crashReport = createReport(source, bundle, launchParam);
        intent.putExtra(StringDecoder.decode(""), crashReport);

        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        int dataSize = parcel.dataSize();
    }

    public static CrashReport createReport(FileUtils.Mode source, ResourceCache bundle, PendingRegistry launchParam) {
        CrashReport crashReport = new CrashReport();
        crashReport.processName = launchParam.getProcessName();
        crashReport.appName = launchParam.getAppName();
        crashReport.dir = FileUtils.resolveDir(launchParam.getAppPackageName(), source);
        crashReport.versionName = launchParam.getVersionName();
        crashReport.versionCode = String.valueOf(launchParam.getVersionCode());
        crashReport.memory = DeviceInfo.availableMemory(launchParam);
        crashReport.storage = DeviceInfo.storageSize(launchParam);
        crashReport.bundle = bundle;
        crashReport.stackTrace = bundle.getStackTrace();
        return crashReport;
    }

    @VisibleForTesting
    public ResourceCache collect(Thread thread, Throwable throwable) {
        ResourceCache bundle = CrashBundleFactory.create(context, throwable);
        for (CrashPlugin plugin : handlers) {
            try {
                plugin.onCollect(bundle, thread, throwable);
            } catch (Throwable ignore) {
            }
        }
        return bundle;
    }

    public final void start() {
        startTimeSeconds = System.currentTimeMillis() / 1000;
        startUptimeSeconds = SystemClock.uptimeMillis() / 1000;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(
                pending.hasCustomHandler() ? HandlerWrapper.wrap(this, pending.getCustomHandler()) : this);
        collector = new TextCodec(context, pending);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                int version = pending.getVersionCode();
                uploadAllowed = SessionManager.isSameVersion(context, pending.getVersionName(), version);
                if (!uploadAllowed) {
                    collector.schedule(5000L);
                } else {
                    SessionManager.setUploadTime(context, System.currentTimeMillis());
                }
                Task.callInBackground(new Callable<Void>() {
                    @Override
                    public Void call() {
                        instance.reportNative();
                        return null;
                    }
                });
                Task.delay(TimeUnit.SECONDS.toMillis(30L)).continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) {
                        try {
                            CrashFiles.deleteStale(context);
                            if (uploadAllowed) {
                                CrashFiles.deleteAll(context);
                            }
                        } catch (Throwable ignore) {
                        }
                        return null;
                    }
                });
            }
        });
    }

    public final CrashPlugin.Result notifyPlugins(Thread thread, Throwable throwable) {
        boolean notifyExit = false;
        boolean notifySkip = false;
        for (CrashPlugin plugin : handlers) {
            CrashPlugin.Result result = CrashPlugin.Result.CONTINUE;
            try {
                result = plugin.onException(thread, throwable);
            } catch (Throwable ignore) {
            }
            switch (result) {
                case EXIT:
                    notifyExit = true;
                    break;
                case SKIP:
                    notifySkip = true;
                    break;
            }
        }
        if (notifyExit) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return notifySkip ? CrashPlugin.Result.SKIP : CrashPlugin.Result.CONTINUE;
    }

    public final void flushPlugins() {
        for (CrashPlugin plugin : handlers) {
            try {
                plugin.onFlush();
            } catch (Throwable ignore) {
            }
        }
    }
}
