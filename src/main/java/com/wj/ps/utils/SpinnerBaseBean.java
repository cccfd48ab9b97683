/*
 * Base type for spinner items, whose subclasses supply the text to display.
 */
package com.wj.ps.utils;

public abstract class SpinnerBaseBean {

    /**
     * 获取显示的内容
     */
    public abstract String getTitle();

}
