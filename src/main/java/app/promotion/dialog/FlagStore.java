package app.promotion.dialog;

import app.storage2.KeyValueStore;
import app.startup3.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlagStore {

    public static final Editor instance = new Editor(null);

    public static final class Editor {

        public Editor() {
        }

        public Editor(DefaultConstructorMarker marker) {
            this();
        }

        public final void setFlag(boolean flag) {
            KeyValueStore.instance.put(StringDecoder.decode(""), flag);
        }
    }
}
