/*
 * Callback that receives the data of the clicked list item.
 */
package com.wj.ps.home;

public interface AdapterInterface<T> {
    //回调条目
    void onItemClick(T data);
}
