/*
 * Builds a summary from the formatted current time, the stored "loginName" preference, both list
 * sizes and the relation flag, joined by "__", and only logs it. For example, 3 images, false and
 * 2 entries give a string ending in "__3__false__2".
 */
package com.wj.ps.utils;

import android.app.Activity;
import android.util.Log;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.wj.ps.bean.ImageBean;

import java.util.ArrayList;

public class UMengUtils {

    public static void setUMeng(Activity activity, ArrayList<ImageBean> mImagesList, ArrayList<String> ts_list, boolean isRelation) {

        String summary = TimeUtil.getDataFormMillis(System.currentTimeMillis()) + "__" + PreferencesUtils.getString(activity, "loginName") +
                "__" + mImagesList.size() + "__" + isRelation + "__" + ts_list.size();
        Log.e("提交", "______" + summary);
        mImagesList.size();
        ts_list.size();


    }
}
