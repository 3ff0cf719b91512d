/*
 * Gives the step detectors typed access to their saved state in KeyValueStore.store, with one
 * decoded key per value. Each getter supplies a default that applies until something is saved
 * under that key.
 */
package app.stepcount.service;

import app.storage2.KeyValueStore;
import app.startup3.StringDecoder;

/*
 * KeyValueStore对计步数据的读写封装
 */
public class PrefsStore {
    // 步数
    public static final String savedSteps = StringDecoder.decode("");
    // 启动标记
    public static final String firstReading = StringDecoder.decode("");
    // 上一个日期
    public static final String lastDate = StringDecoder.decode("");
    // 基线
    public static final String savedBaseline = StringDecoder.decode("");
    // 基线标记
    public static final String rebaseFlag = StringDecoder.decode("");
    // 最后读取值
    public static final String lastReading = StringDecoder.decode("");
    // 上一时间
    public static final String lastTime = StringDecoder.decode("");

    // set
    // 设置步数
    public static void setSavedSteps(final float step) {
        KeyValueStore.store.put(savedSteps, step);
    }

    // 设置启动标记
    public static void setFirstReading(boolean isFirst) {
        KeyValueStore.store.put(firstReading, isFirst);
    }

    // 设置日期
    public static void setLastDate(String today) {
        KeyValueStore.store.put(lastDate, today);
    }

    // 设置基线
    public static void setSavedBaseline(float base) {
        KeyValueStore.store.put(savedBaseline, base);
    }

    // 设置基线标记
    public static void setRebaseFlag(boolean isRebase) {
        KeyValueStore.store.put(rebaseFlag, isRebase);
    }

    // 设置读取值
    public static void setLastReading(final float reading) {
        KeyValueStore.store.put(lastReading, reading);
    }

    // 设置上一个读取时间
    public static void setLastTime(long time) {
        KeyValueStore.store.put(lastTime, time);
    }

    // get
    public static String getLastDate() {
        return KeyValueStore.store.get(lastDate, "");
    }

    public static float getLastReading() {
        // Defaults to 0, so with nothing saved, checkRebase in StepMonitor never asks for a
        // rebase.
        return KeyValueStore.store.get(lastReading, 0f);
    }

    public static long getLastTime() {
        // Defaults to 0 until the first save; StepMonitor compares it with elapsed realtime to
        // spot a reboot.
        return KeyValueStore.store.get(lastTime, 0l);
    }

    public static boolean getRebaseFlag() {
        return KeyValueStore.store.get(rebaseFlag, false);
    }

    //注意此处 StepMonitor.Contractor 依旧在执行 isFirstReading()
    public static boolean isFirstReading() {
        // Defaults to true, so a fresh install takes the baseline path on its first sensor event.
        return KeyValueStore.store.get(firstReading, true);
    }

    public static float getSavedSteps() {
        // The total is stored as a float, and both detectors cast it back to int.
        return KeyValueStore.store.get(savedSteps, 0f);
    }

    public static float getSavedBaseline() {
        return KeyValueStore.store.get(savedBaseline, 0f);
    }
}
