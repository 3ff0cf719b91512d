package app.patch2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.patch.callback.PatchListener;

public class PatchHolder {

    public static PatchListener listener;

    static {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public static PatchListener getListener() {
        return listener;
    }

    public static void setListener(PatchListener patchListener) {
        listener = patchListener;
    }
}
