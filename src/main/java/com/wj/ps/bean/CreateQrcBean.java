package com.wj.ps.bean;

import java.util.List;

/**
 * The handover QR code's content: the code number, the send-car and the orders handed over.
 */
public class CreateQrcBean {
    public String qrcNo;
    public int sendCarId;
    public List<Integer> selOrderIds;
}
