package com.wj.ps.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.wj.ps.R;
import com.wj.ps.bean.RegionAddressSelectDataBean;

import java.util.List;

/**
 * Bottom popups.
 */
public class PopupU {

    public interface OnRegionListener {
        void onRegionListener(String province, String city, String area);
    }

    /**
     * Province / city / area picker over the bottom 60% of the screen. type 1 opens on the given
     * previous selection, type 0 starts at the province list. Picking an area reports the three
     * names and closes the popup; the close mark closes it without a report.
     */
    public static PopupWindow showRegionView(Context context, List<RegionAddressSelectDataBean> list, int type,
                                             String province, String city, String area,
                                             final OnRegionListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_region, null);
        RegionPopupWindow regionView = view.findViewById(R.id.regionPopupWindow);
        regionView.provinceDatas = list;
        regionView.setHistory(type, province, city, area);

        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);

        regionView.setOnForkClickListener(new RegionPopupWindow.OnForkClickListener() {
            @Override
            public void onForkClick() {
                popupWindow.dismiss();
            }
        });
        regionView.setOnRpwItemClickListener(new RegionPopupWindow.OnRpwItemClickListener() {
            @Override
            public void onRpwItemClick(String selectedProvince, String selectedCity, String selectedArea) {
                if (listener != null) {
                    listener.onRegionListener(selectedProvince, selectedCity, selectedArea);
                }
                popupWindow.dismiss();
            }
        });

        View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : view;
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }
}
