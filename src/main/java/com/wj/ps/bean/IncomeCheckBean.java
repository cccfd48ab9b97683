/*
 * Request holder extending BaseModel; checkState starts at 1 and dates stays null until set.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

import java.util.List;

public class IncomeCheckBean  extends BaseModel {
   public int checkState=1;
   public List<String>dates;
}
