// Stand-in for the Baidu Trace SDK (com.baidu.trace), which is not served here: only the members
// this program calls. It records the device location fixes (Android LocationManager) for the
// started entity and answers latest-point and real-time queries from them.
package com.baidu.trace.model;

public class ProcessOption {
    private boolean needDenoise;
    private int radiusThreshold;

    public void setNeedDenoise(boolean needDenoise) { this.needDenoise = needDenoise; }
    public boolean isNeedDenoise() { return needDenoise; }
    public void setRadiusThreshold(int radiusThreshold) { this.radiusThreshold = radiusThreshold; }
    /** Fixes with a worse accuracy (metres) than this are left out; 0 keeps all. */
    public int getRadiusThreshold() { return radiusThreshold; }
}
