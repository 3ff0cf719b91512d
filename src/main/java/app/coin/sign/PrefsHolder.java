package app.coin.sign;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.storage2.KeyValueStore;
import app.startup3.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrefsHolder {

    static {
        // decoded only for its side effect, the value is not kept
        StringDecoder.decode("");
    }

    public static final Prefs INSTANCE = new Prefs(null);

    public static final String dateKey = StringDecoder.decode("");
    public static final String doneDateKey = StringDecoder.decode("");

    public static final class Prefs {
        public Prefs() {
        }

        public /* synthetic */ Prefs(DefaultConstructorMarker marker) {
            this();
        }

        public final int getLimit() {
            return KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 50);
        }

        public final void setLimit(int limit) {
            setShown(false);
            KeyValueStore.INSTANCE.putInt(StringDecoder.decode(""), limit);
        }

        public final void setEnabled(boolean isEnabled) {
            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode(""), isEnabled);
        }

        public final void setShown(boolean isOpened) {
            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode(""), isOpened);
        }

        public final boolean isShown() {
            return KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""));
        }

        // The flag only counts for the day stored under dateKey; on another day it is reset.
        public final boolean isShownToday() {
            String dateStored = KeyValueStore.INSTANCE.getString(PrefsHolder.getDateKey(), "");
            long currentTime = System.currentTimeMillis();
            String today = new SimpleDateFormat(StringDecoder.decode(""), Locale.US).format(new Date(currentTime));
            if (!Intrinsics.areEqual(dateStored, today)) {
                KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode(""), false);
                return false;
            }
            return KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
        }

        public final void setOptedOut() {
            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode(""), true);
        }

        public final boolean isOptedOut() {
            return KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
        }

        public final void setDismissed() {
            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode(""), true);
        }

        public final boolean isDismissed() {
            return KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
        }

        public final void mark() {
            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode(""), true);
        }

        public final boolean isDone() {
            return KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
        }

        public final boolean isMarked() {
            return KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
        }

        public final void saveDateStamp() {
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);
            String today = sdf.format(new Date(currentTime));
            KeyValueStore companion = KeyValueStore.INSTANCE;
            companion.putString(PrefsHolder.getDateKey(), today);
            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode(""), true);
        }

        public final void markDone() {
            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode(""), true);
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);
            String today = sdf.format(new Date(currentTime));
            KeyValueStore companion = KeyValueStore.INSTANCE;
            companion.putString(PrefsHolder.getDoneDateKey(), today);
        }

        // The names the coin tab and the dialogs call.
        public final int getCount() {
            return getLimit();
        }

        public final int getTaskCount() {
            return getLimit();
        }

        public final void onLeftCountReached(int limit) {
            setLimit(limit);
        }

        public final void markSignDone() {
            markDone();
        }

        public final void onBubbleShown() {
            setDismissed();
        }

        public final boolean isBubbleReady() {
            return isDismissed();
        }

        public final void onLottieShown() {
            setOptedOut();
        }

        public final boolean isBubbleLocked() {
            return isOptedOut();
        }

        public final boolean isGuideDone() {
            return isDone();
        }

        public final void setFlag(boolean isEnabled) {
            setEnabled(isEnabled);
        }
    }

    public static final String getDoneDateKey() {
        return doneDateKey;
    }

    public static final String getDateKey() {
        return dateKey;
    }
}
