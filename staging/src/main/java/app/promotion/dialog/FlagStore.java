package app.promotion.dialog;

import app.storage2.KeyValueStore;
import app.core.feature.text.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlagStore {

    public static final Editor editor = new Editor(null);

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
