/*
 * Shows one image full screen from the "mPath" intent extra and closes when the image is tapped.
 */
package com.wj.ps.collectionmoney.imagemax;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.StringUtils;
import com.bumptech.glide.Glide;
import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

public class EnlargeImageActivity extends BaseActivity {

    @BindView(R.id.mImageView)
    ImageView mImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enlargeimage);
        // Binding must follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);

        String mPath= getIntent().getStringExtra("mPath");
        // With a null or empty path the view is left blank and Glide is not called.
        if (!StringUtils.isEmpty(mPath)){
            Glide.with(this).load(mPath).into(mImageView);
        }

        // A tap finishes the activity and returns to the previous screen.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
