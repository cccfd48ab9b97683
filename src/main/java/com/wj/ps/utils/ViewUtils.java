/*
 * Sets a view's width from its unconstrained wrap-content measurement, scaled by the length of
 * type.
 */
package com.wj.ps.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static void setViewWidth(View view, String type) {
        // The view must already have layout params, and type must not be null; otherwise this
        // throws a NullPointerException.
        ViewGroup.LayoutParams params = view.getLayoutParams();//取控件当前的布局参数
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        int w=View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h=View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int width =view.getMeasuredWidth();
        // A type of up to 2 characters keeps the measured width. 3 characters give ×1.3, 4 give
        // ×1.8, 5 give ×2.2, 6 give ×2.7, and longer types give ×3.2. The cast truncates, e.g. a
        // measured 101 with a 3-character type gives 131.
        if (type.length()<=2) {
            width =  view.getMeasuredWidth();//获取宽度
        } else if (type.length()==3) {
            width =(int) (view.getMeasuredWidth()*1.3 );//获取宽度
        }else if (type.length()==4){
            width =(int)( view.getMeasuredWidth()*1.8 );//获取宽度
        }else if (type.length()==5){
            width =(int)( view.getMeasuredWidth()*2.2 );//获取宽度
        }else if (type.length()==6){
            width =(int)( view.getMeasuredWidth()*2.7 );//获取宽度
        }else {
            width =(int)( view.getMeasuredWidth()*3.2 );//获取宽度
        }
        params.width = width;// 设置控件宽度
        view.setLayoutParams(params);
    }
}
