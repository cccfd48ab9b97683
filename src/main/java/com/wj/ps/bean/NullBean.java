/*
 * Payload whose only content is a public login name field.
 */
package com.wj.ps.bean;

public class NullBean {
    public String loginName;
}
