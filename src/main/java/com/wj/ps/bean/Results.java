/*
 * Generic public-field holder pairing a success flag and error details with a T-typed result.
 */
package com.wj.ps.bean;

/**
 * 服务器返回的结果
 */
public class Results<T> {
    public boolean isSuccess;
    public String errorMsg;
    public int errorCode;
    public T result;
}
