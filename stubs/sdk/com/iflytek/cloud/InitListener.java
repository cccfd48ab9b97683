// Stand-in for the iFlytek speech SDK's InitListener: told the result of creating a synthesizer.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
