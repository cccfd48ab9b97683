package com.wj.ps.utils;

/**
 * Hands one result of type T back to the caller.
 */
public interface InterfaceCallback<T> {
    void callback(T value);
}
