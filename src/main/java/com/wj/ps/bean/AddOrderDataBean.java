/*
 * Declares an empty type with no fields or methods.
 */
package com.wj.ps.bean;

public class AddOrderDataBean {
}
