// Stand-in for the Baidu location SDK (com.baidu.location, not served here): the fix listener.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /** Why a fix failed; the stand-in reports none. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
