// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
// Packs a bundle's string values as Base64 of a JSON object.
package sdk.account.login.core.codec;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class BundleEncoder {
    public static String encode(Context context, Bundle bundle) {
        JSONObject json = new JSONObject();
        try {
            for (String key : bundle.keySet()) {
                json.put(key, bundle.getString(key));
            }
        } catch (Exception ignored) {
        }
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
