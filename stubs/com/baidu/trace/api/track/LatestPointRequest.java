// Stand-in for the Baidu Trace SDK (com.baidu.trace), which is not served here: only the members
// this program calls. It records the device location fixes (Android LocationManager) for the
// started entity and answers latest-point and real-time queries from them.
package com.baidu.trace.api.track;

import com.baidu.trace.model.ProcessOption;

public class LatestPointRequest {
    private final int tag;
    private final long serviceId;
    private final String entityName;
    private ProcessOption processOption;

    public LatestPointRequest(int tag, long serviceId, String entityName) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public int getTag() { return tag; }
    public long getServiceId() { return serviceId; }
    public String getEntityName() { return entityName; }
    public void setProcessOption(ProcessOption option) { this.processOption = option; }
    public ProcessOption getProcessOption() { return processOption; }
}
