/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.wj.ps.bean.personal;

public class CertificatesDataBean {
}
