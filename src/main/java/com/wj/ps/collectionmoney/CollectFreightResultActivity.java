/*
 * Result screen shown after a freight collection succeeds. It sets fixed title and success text,
 * then inspects the app's activity stack once to decide where to go when the user leaves.
 * getActivitiy sets two flags during onCreate. Both the back area and the button call getFinish,
 * which reads those flags. If a batch screen was found, an event is posted and this screen closes.
 * Otherwise, if the collection screen was found, the home screen is brought forward with an extra.
 * In every other case this screen simply closes.
 */
package com.wj.ps.collectionmoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.utils.ActivityStackManger;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class CollectFreightResultActivity extends BaseActivity {
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mResult)
    TextView mResult;
    @BindView(R.id.bt_button)
    Button btButton;
    /**
     * Shared stack from ActivityStackManger, read only inside getActivitiy.
     */
    private Stack<Activity> stack;
    /**
     * Set to 1 when a stack entry's text names the batch screen. getFinish checks it before
     * mBooleanReceivables, so it wins when both are set.
     */
    int mBooleanBatch=0;
    int mBooleanReceivables=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectfreightresult);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle.setText("代收运费");
        mResult.setText("收款成功");
        getActivitiy();
    }

    /**
     * Matching relies on Activity.toString(), whose default form starts with the fully qualified
     * class name, so a substring test finds the class. The else-if is applied per entry: one entry
     * sets at most one flag, but different entries can set both. Flags are only ever set to 1 and
     * never reset.
     */
    public void getActivitiy() {
        stack = ActivityStackManger.getInstance().getStack();
        for (int i = 0;i<stack.size();i++){
            Activity activity = stack.get(i);
            Log.e("当前启动的","---------所有activity---: "+activity.toString());
            String activityText = activity.toString();
            if(activityText.indexOf("com.wj.ps.home.BatchActivity")!=-1){
                mBooleanBatch=1;
            } else if(activityText.indexOf("com.wj.ps.collectionmoney.CollectFreightActivity")!=-1){
                mBooleanReceivables=1;
            }
        }
    }
    @OnClick({R.id.bt_button, R.id.mBack})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_button:
                getFinish();
                break;
            case R.id.mBack:
                getFinish();
                break;
        }
    }
    /**
     * Example: a stack holding both the batch screen and the collection screen sets both flags.
     * The first branch runs, so only the event is posted and no home intent is sent.
     */
    public void getFinish(){
        if (mBooleanBatch==1){
            // Subscribers receive this plain string as the event, so it must match whatever they
            // compare against.
            EventBus.getDefault().post( "CollectFreightResultActivity");
            finish();

        }else if(mBooleanReceivables==1){
            setIntent();
            finish();
        } else {
            finish();
        }
    }
    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses the home instance only if it is already on top. In that case
     * it gets this extra through onNewIntent instead of being recreated.
     */
    private void setIntent() {
        Intent intent = new Intent(this,HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("messageType","18");
        startActivity(intent);

    }
}
