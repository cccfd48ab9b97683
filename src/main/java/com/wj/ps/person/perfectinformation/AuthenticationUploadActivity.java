/*
 * Shows a screen titled with vehicle information whose rows open a plate-colour picker dialog or
 * start two other activities. onCreate inflates the layout, binds views with ButterKnife, then
 * runs initView, which sets the title and fills list. A tap on the colour row builds a
 * bottom-anchored dialog that shows list in a RecyclerView. list is shared by every dialog opened
 * from this activity instance.
 */
package com.wj.ps.person.perfectinformation;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.person.adapter.VehicleInformationDialogAdapter;

import java.util.ArrayList;

/**
 * 上传认证资料 Activity
 */
public class AuthenticationUploadActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mColorText)
    TextView mColorText;
    @BindView(R.id.mColorLayout)
    LinearLayout mColorLayout;
    @BindView(R.id.mConductorText)
    TextView mConductorText;
    @BindView(R.id.mConductorLayout)
    LinearLayout mConductorLayout;
    @BindView(R.id.mPhotouploadText)
    TextView mPhotouploadText;
    @BindView(R.id.mPhotouploadLayout)
    LinearLayout mPhotouploadLayout;
    @BindView(R.id.mCommit)
    Button mCommit;

    /**
     * Rows for the colour dialog. It is filled once in initView and handed to each new adapter, so
     * it holds four entries for the life of this activity.
     */
    ArrayList<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticationupload);
        // Binding must follow setContentView so the ids resolve in the inflated layout, and must
        // precede initView, which writes to mTitle.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 设置标题并填充对话框列表数据
     */
    private void initView() {
        mTitle.setText("车辆信息");

        //测试数据
        for (int i = 0; i < 4; i++) {
            // Adds the same address on each of the four passes, so the dialog shows four rows.
            list.add("http://pic16.nipic.com/20111006/6239936_092702973000_2.jpg");
        }
    }

    @OnClick({R.id.mBack, R.id.mColorLayout, R.id.mConductorLayout, R.id.mPhotouploadLayout})
    public void onViewClicked(View view) {
        // Each case matches one id from the @OnClick list. Any other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mColorLayout: // 车牌颜色
                setLicensePlateColor();
                break;
            case R.id.mConductorLayout: // 车辆类型
                startActivity(new Intent(AuthenticationUploadActivity.this, VehicleTypeActivity.class));
                break;
            case R.id.mPhotouploadLayout: // 上传图片
                startActivity(new Intent(AuthenticationUploadActivity.this, VehicleInformationActivity.class));
                break;
        }
    }

    /**
     * 车牌颜色dialog
     */
    private void setLicensePlateColor() {
        // Inflated with no parent, so the root element's layout params are not applied; the window
        // size is set below instead.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_licenseplatecolor, null, false);
        final AlertDialog mAlertDialogTurnIn = new AlertDialog.Builder(AuthenticationUploadActivity.this).create();
        // The AlertDialog installs its own content when first shown, so show must come before
        // setContentView or the custom view would be replaced.
        mAlertDialogTurnIn.show();
        mAlertDialogTurnIn.getWindow().setContentView(view);
        mAlertDialogTurnIn.getWindow().setGravity(Gravity.BOTTOM);//显示的位置
        //设置大小
        Display display = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        // Integer math with the multiply done first: on a 1920-pixel-high display, 1920*2 = 3840
        // and 3840/5 = 768 pixels.
        int height = display.getHeight()*2/5;
        WindowManager.LayoutParams params = mAlertDialogTurnIn.getWindow().getAttributes(); //获取对话框当前的参数值
        params.width = display.getWidth();
        params.height = height; //高度设置为屏幕的2/5
        // Removes the window's default background, so only the inflated layout's own background is
        // drawn.
        mAlertDialogTurnIn.getWindow().setBackgroundDrawable(null);
        mAlertDialogTurnIn.getWindow().setAttributes(params);

        ImageView mCancel = view.findViewById(R.id.mCancel);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // A new adapter is created for each dialog, and every one shares the same list instance.
        VehicleInformationDialogAdapter mVehicleInformationDialogAdapter = new VehicleInformationDialogAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        mVehicleInformationDialogAdapter.setList(list);
        mRecyclerView.setAdapter(mVehicleInformationDialogAdapter);
        mVehicleInformationDialogAdapter.notifyDataSetChanged();

        //关闭
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialogTurnIn.dismiss();
            }
        });

        // 点击RecyclerView 回调点击的item
        mVehicleInformationDialogAdapter.setVehicleInformation(new VehicleInformationDialogAdapter.VehicleInformationListener() {
            // Selecting any row closes the dialog, the same way the cancel icon does.
            @Override
            public void onDialog(String item) {
                mAlertDialogTurnIn.dismiss();
            }
        });
    }
}
