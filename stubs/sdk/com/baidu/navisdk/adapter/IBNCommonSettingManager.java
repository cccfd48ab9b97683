// Stand-in for the Baidu Navigation SDK's IBNCommonSettingManager: navigation settings (plate, node clicks, charging).
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.struct.BNChargingPreferInfo;

public interface IBNCommonSettingManager {
    void setCarNum(String carNum, int plateType);

    void setNodeClick(boolean clickable);

    void setChargingPreferInfo(BNChargingPreferInfo info);
}
