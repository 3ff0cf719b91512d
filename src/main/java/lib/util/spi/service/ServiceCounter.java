/*
 * Iterating the loader instantiates each provider it finds, so counting has the cost and the
 * failures of loading them.
 */
package lib.util.spi.service;

import java.util.ServiceLoader;

/** How many implementations a service loader finds. */
public final class ServiceCounter {

    public static int countProviders(ServiceLoader<?> loader) {
        int count = 0;
        for (Object ignored : loader) {
            count++;
        }
        return count;
    }
}
