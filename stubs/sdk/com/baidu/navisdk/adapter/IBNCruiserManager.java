// Stand-in for the Baidu Navigation SDK's IBNCruiserManager: the free-driving (cruise) mode.
package com.baidu.navisdk.adapter;

public interface IBNCruiserManager {
    boolean isCruiserStarted();

    void stopCruise();
}
