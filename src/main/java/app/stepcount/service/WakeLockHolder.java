/*
 * Keeps at most one partial wake lock for the app. Each call releases and drops any existing lock,
 * then either returns null when the settings say disabled, or creates, acquires and returns a new
 * lock.
 */
package app.stepcount.service;

import android.content.Context;
import android.os.PowerManager;

import java.util.Calendar;

import app.core.env.AppContext;
import app.startup3.StringDecoder;
import app.ui.StepCounterService;

public class WakeLockHolder {
    public static PowerManager.WakeLock wakeLock = null;

    /**
     * Synchronized on the class, so two callers cannot interleave the release and the creation of
     * the shared lock.
     */
    public synchronized static PowerManager.WakeLock acquireWakeLock(Context context)
    {
        if(wakeLock != null)
        {
            if(wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }

        // By this point the old lock has already been released, so calling this while disabled
        // turns the wake lock off.
        if(!AppContext.instance.getSettings().isEnabled())
        {
            return null;
        }

        if(wakeLock == null) {
            try {
                PowerManager powerManager = context.getSystemService(PowerManager.class);
                // 创建部分唤醒锁
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        StepCounterService.class.getName());
                // 允许被引用计数
                wakeLock.setReferenceCounted(true);
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                // Reference counting is on, so this single acquire is balanced by the single
                // release at the start of the next call.
                wakeLock.acquire();
            } catch (Exception e) {
            }
        }

        // If creating or acquiring fails, the exception is swallowed and whatever wakeLock holds
        // is returned, possibly null.
        return wakeLock;
    }
}
