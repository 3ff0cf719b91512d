/*
 * Keeps a process-wide map from OkHttp calls to string tags.
 */
package app.net.tag;

import androidx.annotation.AnyThread;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;

public class CallTagStore {
    /**
     * Weak keys let a Call's entry disappear once the call is otherwise unreachable, and the
     * synchronized wrapper serialises access from any thread.
     */
    public static Map<Call, String> tags = Collections.synchronizedMap(new WeakHashMap<>());

    @AnyThread
    public static String getTag(Call call) {
        // Returns null when the call has no tag.
        return tags.get(call);
    }
}
