/*
 * Plays a waiting animation while a contract is created, then opens MyContractActivity after three
 * seconds. A Handler carries the delay: onCreate queues one message, handleMessage starts the next
 * screen, and onDestroy clears the queue so that leaving early opens nothing.
 */
package com.wj.ps.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

public class CreateContractActivity extends BaseActivity {
    @BindView(R.id.ani)
    ImageView ani;
    @BindView(R.id.wait_buy_Li)
    LinearLayout waitBuyLi;

    AnimationDrawable mLoadAnim;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startActivity(new Intent(CreateContractActivity.this, MyContractActivity.class));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_contract);
        ButterKnife.bind(this);
        setTitle("生成合同");
        // setBackground needs API 16; on older versions the view keeps its existing background,
        // which the next line casts to AnimationDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ani.setBackground(ContextCompat.getDrawable(this, R.drawable.wait_create_contract_anim));
        }
        mLoadAnim = (AnimationDrawable) ani.getBackground();
        mLoadAnim.start();
        // handleMessage does not check the message code 1; any message starts MyContractActivity.
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
