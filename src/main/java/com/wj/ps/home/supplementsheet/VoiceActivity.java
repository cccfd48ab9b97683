package com.wj.ps.home.supplementsheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.utils.ToastUtil;

/**
 * 录入收货地址：省、市、区和详细地址，以结果码 1000 返回
 */
public class VoiceActivity extends BaseActivity {

    EditText mProvince;
    EditText mCity;
    EditText mDistrict;
    EditText mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);
        setTitle("收货地址");
        mProvince = findViewById(R.id.mProvince);
        mCity = findViewById(R.id.mCity);
        mDistrict = findViewById(R.id.mDistrict);
        mContent = findViewById(R.id.mContent);
        findViewById(R.id.mSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContent.getText().toString().trim().isEmpty()) {
                    ToastUtil.showError(VoiceActivity.this, "请输入详细地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("mProvince", mProvince.getText().toString().trim());
                intent.putExtra("mCiTty", mCity.getText().toString().trim());
                intent.putExtra("mdistrict", mDistrict.getText().toString().trim());
                intent.putExtra("mContent", mContent.getText().toString().trim());
                setResult(1000, intent);
                finish();
            }
        });
    }
}
