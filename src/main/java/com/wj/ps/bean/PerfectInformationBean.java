/*
 * Adds nothing to BaseModel; it is a distinct type carrying only inherited fields.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

public class PerfectInformationBean extends BaseModel {
}
