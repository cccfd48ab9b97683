/*
 * Extends BaseModel with public fields naming one contract detail and the deposit types to pay
 * for.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

import java.util.List;

public class PayOrderCreateBean extends BaseModel {
    public String contractDetailId;//合同明细ID
    public List<String> depositType;//签约合同押金类型
}
