// Stand-in for the Baidu Trace (Yingyan) SDK's Trace: the service id and entity (tracked object) name of a trace.
package com.baidu.trace;

public class Trace {
    private final long serviceId;
    private final String entityName;
    private final boolean isNeedObjectStorage;

    public Trace(long serviceId, String entityName, boolean isNeedObjectStorage) {
        this.serviceId = serviceId;
        this.entityName = entityName;
        this.isNeedObjectStorage = isNeedObjectStorage;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }

    public boolean isNeedObjectStorage() {
        return isNeedObjectStorage;
    }
}
