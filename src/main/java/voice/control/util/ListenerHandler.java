/*
 * A Handler that forwards each message to a listener held only weakly, so a pending message does
 * not keep the listener alive; messages that arrive after it is collected are dropped.
 */
package voice.control.util;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * 防内存泄漏handler
 */
public class ListenerHandler extends Handler {

    public WeakReference<MessageListener> listenerRef;

    public ListenerHandler(MessageListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (this.listenerRef.get() != null) {
            this.listenerRef.get().handleMessage(msg);
        }
    }

    public interface MessageListener {

        /**
         * 消息处理
         */
        void handleMessage(Message msg);
    }
}
