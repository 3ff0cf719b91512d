/*
 * A thread that sleeps and then ends its own process. PatchUtils.startKillProcessIfNeeded starts
 * it only when the restart switch is enabled.
 */
package app.patch.util;

import android.os.SystemClock;

import app.startup3.StringDecoder;

public final class KillProcessThread extends Thread {

    public KillProcessThread() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final void run() {
        // 30 秒后杀掉当前进程
        SystemClock.sleep(6 * 5 * 1000);
        PatchUtils.killProcess();
    }
}
