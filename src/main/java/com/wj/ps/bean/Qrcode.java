package com.wj.ps.bean;

import java.io.Serializable;

/**
 * QR code image address returned for a fuel-station order.
 */
public class Qrcode implements Serializable {
    private String qrCodeUrl;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
}
