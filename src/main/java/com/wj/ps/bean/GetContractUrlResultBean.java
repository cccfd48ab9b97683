/*
 * Carries one public field, contractUrl, the address of a contract image.
 */
package com.wj.ps.bean;

public class GetContractUrlResultBean {

    /**
     * 合同图片地址
     */
    public String contractUrl;

}
