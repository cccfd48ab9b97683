/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.wj.ps.bean;

public class FoundOrderDataBean {
}
