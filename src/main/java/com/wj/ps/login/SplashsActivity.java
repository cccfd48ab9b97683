/*
 * Gates the start: until the stored flag is_privacyAgreementDialog_show is true it only shows
 * PrivacyAgreementDialog, otherwise it opens LoadingActivity and closes itself.
 */
package com.wj.ps.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.wj.ps.R;
import com.wj.ps.dialog.PrivacyAgreementDialog;
import com.wj.ps.utils.TimeUtils;

public class SplashsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashs);
        // A missing flag reads as false, so the first start always shows the dialog.
        boolean is_privacyAgreementDialog_show = SPUtils.getInstance().getBoolean("is_privacyAgreementDialog_show",false);
        if (!is_privacyAgreementDialog_show){
            PrivacyAgreementDialog privacyAgreementDialog = new PrivacyAgreementDialog(this);
            privacyAgreementDialog.show();
        }else {
            Log.e("zltdpda","____00000____"+TimeUtils.MMddHHmmss(TimeUtils.getCurrentTimeMillis()));
            // finish takes the splash off the back stack, so going back from LoadingActivity does
            // not return here.
            startActivity(new Intent(this, LoadingActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
