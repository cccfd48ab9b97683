// Stand-in for the Baidu Navigation SDK's IBNaviViewListener: clicks and gestures on the guide page.
package com.baidu.navisdk.adapter;

public interface IBNaviViewListener {
    enum Action { ContinueNavi, OpenSetting, Exit }

    void onNaviTurnClick();

    void onFloatViewClicked();

    void onNaviSettingClick();

    void onMapMoved();

    void onMapClicked(double x, double y);

    void onFullViewButtonClick(boolean isFullView);

    void onFullViewWindowClick(boolean isFullView);

    void onMainInfoPanCLick();

    void onZoomLevelChange(int level);

    void onRefreshBtnClick();

    void onBottomBarClick(Action action);

    void onNaviBackClick();
}
