/*
 * Popup that shows a single image, chosen by the resource id given at construction. It is sized to
 * wrap that image and has a transparent background.
 */
package com.wj.ps.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.wj.ps.R;

public class TipsPop extends PopupWindow {

    private LayoutInflater inflater;
    private int imageId;

    public TipsPop(Context context, int imageId) {
        super(context);
        inflater = LayoutInflater.from(context);
        // imageId must be stored before init runs, because init reads it to fill the image view.
        this.imageId = imageId;
        init();
    }

    private void init() {
        View view = inflater.inflate(R.layout.popu_tips, null);
        ImageView im_im = view.findViewById(R.id.im_im);
        im_im.setImageResource(imageId);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
