/*
 * Pairs a string count with a ReceiptList list; both start null.
 */
package com.wj.ps.bean;

import java.util.List;

public class ReceiptListResult {

    public String unfinishedNumber;
    public List<ReceiptList> waitUploadList;

}
