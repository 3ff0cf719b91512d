// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served here: only the members
// this program calls; a plain view that keeps the overlays, marker and camera it is given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;

    /**
     * Only stores the context, whereas the SDK's initialize also checks the API key.
     */
    public static void initialize(Context context) { sContext = context; }

    public static boolean isInitialized() { return sContext != null; }
}
