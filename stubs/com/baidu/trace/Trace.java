// Stand-in for the Baidu Trace SDK (com.baidu.trace), which is not served here: only the members
// this program calls. It records the device location fixes (Android LocationManager) for the
// started entity and answers latest-point and real-time queries from them.
package com.baidu.trace;

public class Trace {
    private final long serviceId;
    private final String entityName;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public long getServiceId() { return serviceId; }
    public String getEntityName() { return entityName; }
}
