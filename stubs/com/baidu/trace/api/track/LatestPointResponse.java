// Stand-in for the Baidu Trace SDK (com.baidu.trace), which is not served here: only the members
// this program calls. It records the device location fixes (Android LocationManager) for the
// started entity and answers latest-point and real-time queries from them.
package com.baidu.trace.api.track;

import com.baidu.trace.model.Point;

public class LatestPointResponse {
    private final int tag;
    private final int status;
    private final String message;
    private final Point latestPoint;

    public LatestPointResponse(int tag, int status, String message, Point latestPoint) {
        this.tag = tag;
        this.status = status;
        this.message = message;
        this.latestPoint = latestPoint;
    }

    public int getTag() { return tag; }
    public int getStatus() { return status; }
    public String getMessage() { return message; }
    public Point getLatestPoint() { return latestPoint; }
}
