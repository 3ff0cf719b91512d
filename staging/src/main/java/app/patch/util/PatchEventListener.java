package app.patch.util;

import app.base.runtime.AppContext;
import lib.text.codec.strings.StringDecoder;

public final class PatchEventListener implements AppContext.EventObserver {

    @Override
    public final void onEvent(String event) {
        if (StringDecoder.decode("").equals(event)) {
            TinkerContext sc = TinkerContext.getInstance();
            sc.handler.sendEmptyMessage(3);
        }
    }
}
