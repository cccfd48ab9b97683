/*
 * Shows an image from a URL inside a view built through AbastractDragFloatActionButton.
 * getLayoutId and renderView override that base class: renderView keeps the ImageView found in the
 * given view, and setUrl loads into it.
 */
package com.wj.ps.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wj.ps.R;

/**
 * description：可拖动的浮动图片按钮
 */
public class ImmediateImage extends AbastractDragFloatActionButton {
    private ImageView mImageView;
    /**
     * Starts empty and only holds the last value given to setUrl.
     */
    private String url = "";

    public ImmediateImage(Context context) {
        super(context);
    }

    public ImmediateImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImmediateImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUrl(String url) {
        this.url = url;
        // An empty URL is stored but loads nothing, so whatever image is already shown stays.
        if(!StringUtils.isEmpty(url))
        {
            //不在内存和磁盘中缓存
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .build();
            // Needs renderView to have run first, because mImageView is set only there; with both
            // caches off, each call fetches the image again.
            ImageLoader.getInstance().displayImage(url,mImageView,options);
        }
    }

    @Override
    public void renderView(View view) {
        mImageView = view.findViewById(R.id.mImmediateImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_immediateimage;
    }

}
