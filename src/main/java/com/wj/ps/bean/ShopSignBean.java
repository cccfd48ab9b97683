/*
 * Two strings, an out-of-range flag and a ticket, read and written only through plain accessors.
 */
package com.wj.ps.bean;

public class ShopSignBean {
    //outRange 区域内/外 Y/N ,ticket
    private String outRange,ticket;

    public String getOutRange() {
        return outRange;
    }

    public void setOutRange(String outRange) {
        this.outRange = outRange;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
