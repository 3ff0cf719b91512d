package app.makemoney.mine;

import app.storage2.KeyValueStore;
import app.makemoney.earn.util.StringDecoder;

public final class SettingsHolder {

    public static final TaskSettings TASK_SETTINGS = new TaskSettings();

    /**
     * Each flag reads false until its setter runs. The setters only write true, so nothing here
     * clears a flag.
     */
    public static final class TaskSettings {

        public TaskSettings() {
        }

        /**
         * The getter and setter must pass the same encoded key, or a set flag never reads back as
         * true.
         */
        public final boolean isFlagOne() {
            return KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode("DmktNxBpMzcEaXU="), false);
        }

        public final boolean isFlagTwo() {
            return KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode("DmktNxBpMzcEaXY="), false);
        }

        public final void setFlagOne() {
            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("DmktNxBpMzcEaXU="), true);
        }

        public final void setFlagTwo() {
            KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("DmktNxBpMzcEaXY="), true);
        }
    }
}
