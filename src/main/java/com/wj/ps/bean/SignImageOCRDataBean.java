package com.wj.ps.bean;

import java.io.Serializable;

/**
 * Result of recognising a signed receipt photo; result "3" means the photo passed.
 */
public class SignImageOCRDataBean implements Serializable {
    private String uuid;
    private String type;
    private String result;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
