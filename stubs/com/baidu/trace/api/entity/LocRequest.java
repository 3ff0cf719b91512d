// Stand-in for the Baidu Trace SDK (com.baidu.trace), which is not served here: only the members
// this program calls. It records the device location fixes (Android LocationManager) for the
// started entity and answers latest-point and real-time queries from them.
package com.baidu.trace.api.entity;

public class LocRequest {
    private final long serviceId;

    public LocRequest(long serviceId) { this.serviceId = serviceId; }

    public long getServiceId() { return serviceId; }
}
