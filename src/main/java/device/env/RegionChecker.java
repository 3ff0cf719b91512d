/*
 * Uses the SIM's country code, falling back to the default locale's country when there is no
 * telephony service or the SIM reports none. It then compares that code case-insensitively with
 * "cn".
 */
package device.env;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/** Whether the device is in the app's home market (by SIM, else by locale). */
public final class RegionChecker {

    public static boolean isDomestic(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return "cn".equalsIgnoreCase(country);
    }
}
