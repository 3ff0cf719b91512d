/*
 * An app event observer that sends message 3 to the TinkerContext handler when one decoded event
 * name arrives, and ignores every other event.
 */
package app.patch.util;

import app.core.env.AppContext;
import app.startup3.StringDecoder;

public final class PatchEventListener implements AppContext.EventObserver {

    @Override
    public final void onEvent(String event) {
        if (StringDecoder.decode("").equals(event)) {
            TinkerContext sc = TinkerContext.getInstance();
            sc.handler.sendEmptyMessage(3);
        }
    }
}
