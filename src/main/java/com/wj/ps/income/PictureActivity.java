/*
 * Full-screen image viewer for an "imagePath" extra. With index 1 (also the default when the extra
 * is absent) the path is read as a local file, decoded, and rotated to match its EXIF orientation
 * before display. Any other index hands the string to Universal Image Loader as a URI. Tapping the
 * image closes the screen.
 */
package com.wj.ps.income;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

import java.io.IOException;

public class PictureActivity extends BaseActivity  {
    @BindView(R.id.picture_image)
    ImageView pictureImage;
    private Bitmap orc_bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        ButterKnife.bind(this);
        String image_url = getIntent().getStringExtra("imagePath");
        // Falls back to 1 when the extra is missing, so callers must pass another value to get the
        // image-loader path.
        int index = getIntent().getIntExtra("index", 1);
        if (index == 1){
            // decodeFile returns null when the file cannot be decoded, and the null checks below
            // then leave the view empty.
            orc_bitmap = BitmapFactory.decodeFile(image_url);
            ImgUpdateDirection(image_url);
        }else {
            loadImage(image_url,pictureImage);
        }
    }


    /**
     * Caches in memory only, with disk caching turned off.
     */
    public static void loadImage(String url, ImageView imageView) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(false)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * 旋转图片
     */
    private void ImgUpdateDirection(String image_url) {
        Log.e("tag", ">>>>>>>>>>>>>开始");
        Log.e("tag", "》》》》》》》》》》》》》》》" + image_url);
        //获取Exif信息
        ExifInterface exif;
        // If the EXIF data cannot be read, the stack trace is printed and the image is shown unrotated.
        try {
            exif = new ExifInterface(image_url);
            Log.i("tag", "exif》》》》》》》》》》》》》》》" + exif);
            //读取图片中相机方向信息
            int degree = 0;
            // An absent tag yields ORIENTATION_UNDEFINED, which leaves degree at 0.
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            // Mirrored or transposed orientations match no case, so only pure 90, 180 and 270
            // rotations are corrected.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
            Matrix matrix = new Matrix();
            if (degree != 0) {
                // 旋转图片
                matrix.postRotate(degree);
                // A 4000x3000 bitmap rotated by 90 comes back 3000x4000, and filtering is on to
                // smooth the resampled pixels.
                orc_bitmap = Bitmap.createBitmap(orc_bitmap, 0, 0, orc_bitmap.getWidth(),
                        orc_bitmap.getHeight(), matrix, true);
            }

            if (null != orc_bitmap) {
                pictureImage.setImageBitmap(orc_bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (null != orc_bitmap) {
                pictureImage.setImageBitmap(orc_bitmap);
            }
        }
    }

    @OnClick(R.id.picture_image)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.picture_image:
                // The image fills the screen, so a tap anywhere on it dismisses the viewer.
                finish();
                break;
        }
    }
}
