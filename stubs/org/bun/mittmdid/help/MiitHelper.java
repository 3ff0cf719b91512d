// Stand-in for the MSA OAID helper (device advertising id service), which is not served here.
package org.bun.mittmdid.help;

/** The host has no advertising id service: no OAID is known. */
public class MiitHelper {
    public static String getOAID() {
        return "";
    }
}
