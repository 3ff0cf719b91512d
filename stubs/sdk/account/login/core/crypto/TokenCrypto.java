// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
// Binds content to the signed-in user: HMAC-SHA256 of the content keyed by the user's token, in hex.
package sdk.account.login.core.crypto;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import sdk.account.login.core.bean.UserInfo;

public class TokenCrypto {
    public static String process(Context context, UserInfo user, String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(user.token.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder out = new StringBuilder();
        for (byte b : mac.doFinal(content.getBytes(StandardCharsets.UTF_8))) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
