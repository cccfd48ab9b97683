/*
 * A callback pair: onResult receives a typed value and onError receives a message.
 */
package com.wj.ps.utils;

public interface ResultInterface<T> {
    void onResult(T result);
    void onError(String error);
}
