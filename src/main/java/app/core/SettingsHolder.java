package app.core;

import app.startup3.StringDecoder;
import app.storage2.KeyValueStore;

public final class SettingsHolder {

    public static final class Settings2 {

        public Settings2() {}

        public void setEnabled(boolean value) {
            KeyValueStore.INSTANCE.put(StringDecoder.decode(""), value);
        }

        public boolean isEnabled() {
            return KeyValueStore.INSTANCE.get(StringDecoder.decode(""), false);
        }

    }

    public static final Settings2 INSTANCE = new Settings2();

    // the splash's names for the same flag: the user agreed to the privacy terms
    public static boolean isAgreed() {
        return INSTANCE.isEnabled();
    }

    public static void setAgreed(boolean agreed) {
        INSTANCE.setEnabled(agreed);
    }
}
