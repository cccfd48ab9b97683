// Stand-in for the Umeng push SDK's IUmengRegisterCallback: the older name of the registration
// callback, accepted by PushAgent.register() like UPushRegisterCallback.
package com.umeng.message;

import com.umeng.message.api.UPushRegisterCallback;

public interface IUmengRegisterCallback extends UPushRegisterCallback {
}
