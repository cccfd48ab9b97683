/*
 * Shows one photo with its address, data, time and plate number drawn onto it, and lets the user
 * confirm a removal request that is sent back to the launching screen. onCreate sets the layout,
 * binds the views, swaps the title bar's right text for an image button and then builds the
 * stamped bitmap in initView. The photo path and its text come from a ReportingAnomaliesDataBean
 * passed as a Serializable extra under "mPath", along with its index under "mPosition". Confirming
 * the dialog opened from the right image returns that index with result code 1001.
 */
package com.wj.ps.home.supplementsheet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.supplementorder.ReportingAnomaliesDataBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.utils.ImagePhotoUtil;

public class PicturePreviewActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mRightImage)
    ImageView mRightImage;
    @BindView(R.id.mPreView_Photo)
    ImageView mPreViewPhoto;

    /**
     * Index received from the launching screen, returned unchanged when removal is confirmed; it
     * is 0 if the extra is absent.
     */
    private int mPosition;
    private ReportingAnomaliesDataBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picturepreview);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        mTitle.setText("预览");
        mRightEnter.setVisibility(View.GONE);
        mRightImage.setVisibility(View.VISIBLE);
        mRightImage.setImageDrawable(this.getResources().getDrawable(R.drawable.r_ydele));
        initView();
    }

    private void initView() {
        getWindowManager().getDefaultDisplay().getWidth();
        // The extra must be present, since every field read below dereferences mBean.
        mBean = (ReportingAnomaliesDataBean) getIntent().getSerializableExtra("mPath");
        mPosition = getIntent().getIntExtra("mPosition",0);
        String address = mBean.getAddress();
        String data = mBean.getData();
        String time = mBean.getTime();
        String platenumber = mBean.getPlatenumber();

        // Compression and rotation happen before any text is drawn, so the text lands on the final
        // orientation instead of being turned with the photo.
        Bitmap sourceBit = BitmapFactory.decodeFile(mBean.getPath());
        sourceBit = ImagePhotoUtil.getImagCcompress(sourceBit);//压缩图片
        sourceBit = ImagePhotoUtil.ImgUpdateDirection(sourceBit, mBean.getPath());//旋转图片

        Bitmap mZImg;
        Bitmap mZImg1;
        Bitmap mZImg2;
        Bitmap mZImg4;

        // Each of the four steps passes the previous bitmap to drawTextToLeftBottom, so the text
        // accumulates on one image in the order address, data, time, plate number, with the last
        // numeric argument 120, 160, 200 and 250 in turn. An empty field still runs its step with
        // an empty string, so the chain never skips a bitmap.
        if (StringUtils.isEmpty(address)) {
            mZImg = ImagePhotoUtil.drawTextToLeftBottom(context, sourceBit, "", 30,
                    context.getResources().getColor(R.color.white),
                    20, 120);
        } else {
            mZImg = ImagePhotoUtil.drawTextToLeftBottom(context, sourceBit, address, 30,
                    context.getResources().getColor(R.color.white),
                    20, 120);
        }

        if (StringUtils.isEmpty(data)) {
            mZImg1 = ImagePhotoUtil.drawTextToLeftBottom(context, mZImg, "", 30,
                    context.getResources().getColor(R.color.white),
                    20, 160);
        } else {
            mZImg1 = ImagePhotoUtil.drawTextToLeftBottom(context, mZImg, data, 30,
                    context.getResources().getColor(R.color.white),
                    20, 160);
        }

        if (StringUtils.isEmpty(time)) {
            mZImg2 = ImagePhotoUtil.drawTextToLeftBottom(context, mZImg1, "", 45,
                    context.getResources().getColor(R.color.white),
                    20, 200);
        } else {
            mZImg2 = ImagePhotoUtil.drawTextToLeftBottom(context, mZImg1, time, 45,
                    context.getResources().getColor(R.color.white),
                    20, 200);
        }

        if (StringUtils.isEmpty(platenumber)) {
            mZImg4 = ImagePhotoUtil.drawTextToLeftBottom(context, mZImg2, "", 40,
                    context.getResources().getColor(R.color.white),
                    20, 250);
        } else {
            mZImg4 = ImagePhotoUtil.drawTextToLeftBottom(context, mZImg2, platenumber, 40,
                    context.getResources().getColor(R.color.white),
                    20, 250);
        }

        // Only the final bitmap, carrying all four texts, is displayed.
        mPreViewPhoto.setImageBitmap(mZImg4);
    }

    @OnClick({R.id.mBack, R.id.mRightImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack: {
                finish();
                break;
            }

            // Cancel passes a null listener, which only closes the dialog and sets no result.
            case R.id.mRightImage: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否删除当前照片");
                builder.setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The launching screen receives mPosition with code 1001 in
                                // onActivityResult, whereas leaving through mBack finishes without
                                // setting any result.
                                Intent intent = new Intent();
                                intent.putExtra("mPosition", mPosition);
                                setResult(1001, intent);
                                finish();
                            }
                        })
                        .show();
                break;
            }
        }
    }
}
