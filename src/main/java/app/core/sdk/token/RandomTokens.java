/*
 * Builds tokens of lowercase letters and digits, each character drawn on its own from a
 * SecureRandom.
 */
package app.core.sdk.token;

import java.security.SecureRandom;

/** Random letter-and-digit tokens (the splash request id is made from one). */
public final class RandomTokens {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomToken(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // There are 36 characters, so a token of length 8 has 36^8 possible values. Length 0
            // gives an empty string, and a negative length throws from the StringBuilder capacity.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
