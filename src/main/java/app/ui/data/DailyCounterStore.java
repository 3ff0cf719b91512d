/*
 * Keeps a refill counter in KeyValueStore as three values: a count, the time of the last refill
 * and the day of year it was made. A count saved on another day reads as 0, at most 8 refills a
 * day are allowed, and a new refill unlocks once more than an hour has passed since the last.
 */
package app.ui.data;

import java.util.Calendar;

import app.startup3.StringDecoder;
import app.storage2.KeyValueStore;

public final class DailyCounterStore {
    public static final String KEY_TIMESTAMP = StringDecoder.decode("");
    public static final String KEY_COUNT = StringDecoder.decode("");
    public static final String KEY_DAY;
    /**
     * Single shared instance; all state lives in KeyValueStore rather than in fields.
     */
    public static final DailyCounterStore INSTANCE;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        KEY_DAY = StringDecoder.decode("");
        StringDecoder.decode("");
        INSTANCE = new DailyCounterStore();
    }

    public final int getCount() {
        // refills count per day: a count saved on another day is spent
        if (KeyValueStore.INSTANCE.getInt(KEY_DAY, -1) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) return 0;
        return KeyValueStore.INSTANCE.getInt(KEY_COUNT, 0);
    }

    public final long getTimestamp() {
        return KeyValueStore.INSTANCE.getLong(KEY_TIMESTAMP, 0L);
    }

    public final boolean isLimitReached() {
        // Because the count comes from getCount, the limit lifts on a new day.
        return getCount() >= 8;
    }

    public final boolean isHourElapsed() {
        long timestamp = getTimestamp();
        // With no saved timestamp the default 0 makes this true, so the first refill is open.
        return System.currentTimeMillis() - timestamp > 3600000;
    }

    public final int incrementCount() {
        // Starting from getCount means the first refill of a new day stores 1, whatever
        // yesterday's count was.
        int count = getCount() + 1;
        KeyValueStore.INSTANCE.putInt(KEY_COUNT, count);
        saveTimestamp();
        saveDay();
        return count;
    }

    public final void saveTimestamp() {
        KeyValueStore.INSTANCE.putLong(KEY_TIMESTAMP, System.currentTimeMillis());
    }

    public final void saveDay() {
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        KeyValueStore.INSTANCE.putInt(KEY_DAY, dayOfYear);
    }
}
