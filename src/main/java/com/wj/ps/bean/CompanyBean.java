/*
 * Serializable pair of a numeric company ID and its name.
 */
package com.wj.ps.bean;

import java.io.Serializable;

public class CompanyBean implements Serializable {
    public int companyId;
    public String companyName;
}
