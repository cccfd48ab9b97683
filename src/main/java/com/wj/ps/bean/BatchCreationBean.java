package com.wj.ps.bean;

/**
 * 批量抢单
 */
public class BatchCreationBean {
}
