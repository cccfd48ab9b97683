// Stand-in for the Baidu Navigation SDK's IBaiduNaviManager: starts the navigation engine and tells
// whether it is initialised.
package com.baidu.navisdk.adapter;

import android.content.Context;

public interface IBaiduNaviManager {
    boolean isInited();

    void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener);

    /** Told how the engine start and its licence check went. */
    interface INaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed(int errCode);
    }
}
