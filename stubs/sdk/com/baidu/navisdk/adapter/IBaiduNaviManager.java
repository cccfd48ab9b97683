// Stand-in for the Baidu Navigation SDK's IBaiduNaviManager: whether the navigation engine is initialised.
package com.baidu.navisdk.adapter;

public interface IBaiduNaviManager {
    boolean isInited();
}
