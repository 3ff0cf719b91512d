/*
 * Builds an identifier by hashing a random UUID joined with the current time in milliseconds.
 */
package app.weather.util;

import java.util.UUID;

/**
 * 生成唯一UUID
 *
 */

public class UuidUtil {
    public static String generate() {
        String uuid = UUID.randomUUID().toString();
        return HashUtil.hash(uuid + System.currentTimeMillis());
    }
}
