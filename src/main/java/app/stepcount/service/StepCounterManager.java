package app.stepcount.service;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.weldeza.stepcount.stepcounter.IStepCounterInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.model.timestamp.CodeTimestamp;
import app.storage2.KeyValueStore;
import app.startup3.StringDecoder;
import app.ui.StepCounterService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

public final class StepCounterManager {
    public static volatile boolean started;
    public static IStepCounterInterface counterInterface;
    public static int offset;
    public static final String randomOffsetKey;
    public static final String recordKey;
    public static final String prevRecordKey;
    public static final String prevDateKey;
    public static final String prevStepsKey;
    public static final String prevOffsetKey;
    public static final String prevTimeKey;
    public static final String prevLastKey;
    public static final String separator;
    public static final StepCounterManager INSTANCE;
    public static long intervalMillis;
    @SuppressLint("HandlerLeak")
    public static final Handler handler;
    public static final SimpleDateFormat dateFormat;

    // ── 初始化 ──

    static {
        randomOffsetKey = StringDecoder.decode("");
        recordKey = StringDecoder.decode("");
        prevRecordKey = StringDecoder.decode("");
        prevDateKey = StringDecoder.decode("");
        prevStepsKey = StringDecoder.decode("");
        prevOffsetKey = StringDecoder.decode("");
        prevTimeKey = StringDecoder.decode("");
        prevLastKey = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        separator = StringDecoder.decode("");
        INSTANCE = new StepCounterManager();
        intervalMillis = 30 * 60 * 1000L;
        handler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                if (msg.what == 1) {
                    try {
                        final IStepCounterInterface counter = StepCounterManager.getCounterInterface();
                        StepCounterManager.setOffset(INSTANCE, counter != null ? counter.getSteps() : 0);
                        INSTANCE.updateRecord(INSTANCE.getTotalOffset());
                        EventBus.getDefault()
                                .post(new CodeTimestamp(INSTANCE.getTotalOffset(), System.currentTimeMillis()));
                    } catch (Exception ignored) {
                    } finally {
                        removeMessages(1);
                        sendEmptyMessageDelayed(1, StepCounterManager.getIntervalMillis());
                    }
                }
            }
        };
        dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
    }

    public static final IStepCounterInterface getCounterInterface() {
        return counterInterface;
    }

    public static final void setCounterInterface(final IStepCounterInterface counter) {
        counterInterface = counter;
    }

    public static final Handler getHandler() {
        return handler;
    }

    public static final long getIntervalMillis() {
        return intervalMillis;
    }

    // ── 对外方法 ──

    public static final void setOffset(final StepCounterManager manager, final int value) {
        manager.setOffset(value);
    }

    public final Map<String, Integer> getPreviousValues() {
        final Map<String, Integer> result = new LinkedHashMap<String, Integer>();
        final String rec = KeyValueStore.Companion.get(recordKey, "");
        final String prevRec = KeyValueStore.Companion.get(prevRecordKey, "");
        final String prevDate = KeyValueStore.Companion.get(prevDateKey, "");
        final String prevOff = KeyValueStore.Companion.get(prevStepsKey, "");
        final String prevSt = KeyValueStore.Companion.get(prevOffsetKey, "");
        final String prevTm = KeyValueStore.Companion.get(prevTimeKey, "");
        final String prevLt = KeyValueStore.Companion.get(prevLastKey, "");
        if (!(rec == null || ((CharSequence) rec).length() == 0)) {
            final List<String> parts = StringsKt.split(rec, new String[]{separator}, false, 0);
            result.put(parts.get(0), Integer.parseInt(parts.get(1)));
        }
        if (!(prevRec == null || ((CharSequence) prevRec).length() == 0)) {
            final List<String> parts = StringsKt.split(prevRec, new String[]{separator}, false, 0);
            result.put(parts.get(0), Integer.parseInt(parts.get(1)));
        }
        if (!(prevDate == null || ((CharSequence) prevDate).length() == 0)) {
            final List<String> parts = StringsKt.split(prevDate, new String[]{separator}, false, 0);
            result.put(parts.get(0), Integer.parseInt(parts.get(1)));
        }
        if (!(prevOff == null || ((CharSequence) prevOff).length() == 0)) {
            final List<String> parts = StringsKt.split(prevOff, new String[]{separator}, false, 0);
            result.put(parts.get(0), Integer.parseInt(parts.get(1)));
        }
        if (!(prevSt == null || ((CharSequence) prevSt).length() == 0)) {
            final List<String> parts = StringsKt.split(prevSt, new String[]{separator}, false, 0);
            result.put(parts.get(0), Integer.parseInt(parts.get(1)));
        }
        if (!(prevTm == null || ((CharSequence) prevTm).length() == 0)) {
            final List<String> parts = StringsKt.split(prevTm, new String[]{separator}, false, 0);
            result.put(parts.get(0), Integer.parseInt(parts.get(1)));
        }
        if (!(prevLt == null || ((CharSequence) prevLt).length() == 0)) {
            final List<String> parts = StringsKt.split(prevLt, new String[]{separator}, false, 0);
            result.put(parts.get(0), Integer.parseInt(parts.get(1)));
        }
        return result;
    }

    public final void setOffset(final int value) {
        offset = value;
    }

    public final void setIntervalMillis(final long value) {
        if (intervalMillis == value) {
            return;
        }
        handler.removeMessages(1);
        intervalMillis = value;
        if (intervalMillis == 30000L) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessageDelayed(1, intervalMillis);
        }
    }

    public final void start(final Context context) {
        if (started) {
            return;
        }
        try {
            final Intent intent = new Intent(context, StepCounterService.class);
            context.startService(intent);
            context.bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(final ComponentName name, final IBinder service) {
                    StepCounterManager.setCounterInterface(IStepCounterInterface.Stub.asInterface(service));
                    StepCounterManager.getHandler().sendEmptyMessage(1);
                }

                @Override
                public void onServiceDisconnected(final ComponentName name) {
                }
            }, 1);
            handler.sendEmptyMessageDelayed(1, intervalMillis);
        } catch (final Exception ignored) {
        }
        started = true;
    }

    public final int getTotalOffset() {
        return offset + KeyValueStore.Companion.get(randomOffsetKey, 450);
    }

    public final void updateRecord(final int stepCount) {
        final String today = dateFormat.format(new Date());
        final String storedRecord = KeyValueStore.Companion.get(recordKey, "");
        if (storedRecord == null || ((CharSequence) storedRecord).length() == 0) {
            KeyValueStore.Companion.put(randomOffsetKey, Random.Default.nextInt(1000, 2000));
            KeyValueStore.Companion.put(recordKey, today + "/" + stepCount);
        } else {
            final List<String> parts = StringsKt.split(storedRecord, new String[]{separator}, false, 0);
            if (!Intrinsics.areEqual(parts.get(0), (Object) today)) {
                KeyValueStore.Companion.put(randomOffsetKey, Random.Default.nextInt(200, 500));
                KeyValueStore.Companion.put(recordKey, today + "/" + stepCount);
                // 新的一天：历史记录从最旧的一格开始依次后移
                KeyValueStore.Companion.put(prevLastKey, KeyValueStore.Companion.get(prevTimeKey, ""));
                KeyValueStore.Companion.put(prevTimeKey, KeyValueStore.Companion.get(prevOffsetKey, ""));
                KeyValueStore.Companion.put(prevOffsetKey, KeyValueStore.Companion.get(prevStepsKey, ""));
                KeyValueStore.Companion.put(prevStepsKey, KeyValueStore.Companion.get(prevDateKey, ""));
                KeyValueStore.Companion.put(prevDateKey, KeyValueStore.Companion.get(prevRecordKey, ""));
                KeyValueStore.Companion.put(prevRecordKey, storedRecord);
            } else if (Integer.parseInt(parts.get(1)) != stepCount) {
                KeyValueStore.Companion.put(recordKey, today + "/" + stepCount);
            }
        }
    }
}
