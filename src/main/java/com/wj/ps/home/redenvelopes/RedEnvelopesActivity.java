/*
 * Shows a red-packet campaign screen: it loads the user's counters and a scrolling list of recent
 * winners from the server, and lets the user draw a red packet and share a link through the WeChat
 * SDK. A draw takes up to three steps. When openidFlag equals mIndex, a WeChat authorization
 * request goes out first, and a user code that later arrives on the EventBus leads to the
 * qualification call; otherwise qualification runs at once. A successful qualification opens a
 * dialog whose tap starts the frame animation and the open call, and the handler later closes it
 * and shows the amount won. Every server call goes through RestClient with the login name stored
 * in preferences.
 */
package com.wj.ps.home.redenvelopes;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.NetworkUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.RedEnvelopesBean;
import com.wj.ps.bean.RedEnvelopesDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.carousel.XMarqueeView;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.customview.FrameAnimation;
import com.wj.ps.home.adapter.MarqueeViewAdapter;
import com.wj.ps.person.DesiredBusinessActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.WXUtils;
import com.wj.ps.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedEnvelopesActivity extends BaseActivity {
    @BindView(R.id.marquee3)
    XMarqueeView marquee3;
    @BindView(R.id.mLuckDraw)
    ImageView mLuckDraw;
    @BindView(R.id.mStrategy)
    ImageView mStrategy;
    @BindView(R.id.mExtract)
    TextView mExtract;
    @BindView(R.id.mDetailed)
    TextView mDetailed;
    @BindView(R.id.mOnLine)
    TextView mOnLine;
    @BindView(R.id.mRMB)
    TextView mRMB;
    @BindView(R.id.mAnswer)
    TextView mAnswer;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.mBack)
    TextView mBack;
    @BindView(R.id.mFriendCircle)
    TextView mFriendCircle;
    @BindView(R.id.mFriend)
    TextView mFriend;

    /**
     * Notices for the marquee, one per recent winner record. The list is cleared and refilled on
     * each successful list load.
     */
    private ArrayList<String> mDatas = new ArrayList<>();
    private MarqueeViewAdapter adapter;
    /**
     * User code received from the EventBus. It is sent with the qualification and open requests,
     * and stays null until an event delivers a non-empty value.
     */
    String mUserCode;
    private IWXAPI api;
    /**
     * Compared with mIndex (1) when the draw button is tapped: equal means a WeChat authorization
     * is requested first. The server sets it on each list load, and a qualification response other
     * than error 14001 resets it to 0.
     */
    private int openidFlag;
    private String activityUrl;
    private String activityType;
    private String redPacketHelpUrl;
    private String webpageUrl;
    private String description;
    private String titleFriend;
    private String title;

    private String totalReceiveAmount;
    private int openRedPacketCount;
    private String onlineTimeToday;
    /**
     * Number of draws the user may make, taken from getQualificationCount and shown by
     * setCounterTexts.
     */
    private int mFrequency;
    private AlertDialog mAlertDialog;
    private String amount;
    private SpannableString sStr;
    private SpannableString sStr2;
    private FrameAnimation mFrameAnimation;
    /**
     * Default top padding used when the status bar height reads as 0 or less; initView adds 20 to
     * whichever value wins.
     */
    private int mPaddingHeight = 72;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redenvelopes);
        ButterKnife.bind(this);
        // Registration must happen before any user code is posted, or userEventBus would miss it.
        // It is undone in onDestroy.
        EventBus.getDefault().register(this);
        BarUtils.setStatusBarColor(this,ColorUtils.getColor(R.color.transparent));
        // The API object has to exist before a draw tap can call setSendRequest, and the views and
        // adapter must be ready before getData's callback writes to them; that is why the calls
        // run in this order.
        setWX();
        initView();
        getData();
    }

    private void initView() {
        // Worked example: a status bar of 63 px gives a top padding of 63 + 20 = 83; a reported
        // height of 0 keeps the default and gives 72 + 20 = 92.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            mPaddingHeight = statusBarHeight;
        }
        mImage.setPadding(0, mPaddingHeight + 20, 0, 0);
        adapter = new MarqueeViewAdapter(this);
        marquee3.setAdapter(adapter);
        // Share link, titles and description used by both share buttons here and by the buttons in
        // the amount dialog.
        webpageUrl = "http://redpacket.example/h5/redpacket-share/share.html";
        description = "优运司机APP ，在线不仅可以接单，还可以领现金红包哦！机会难得，尽快参与！！";
        titleFriend = "优运四周年，在线就能领红包了！！";
        title = "我正在优运司机APP抽现金红包，已到账！";
    }

    @OnClick({R.id.mAnswer, R.id.mBack, R.id.mDetailed, R.id.mFriend, R.id.mFriendCircle, R.id.mLuckDraw, R.id.mStrategy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mAnswer:
                // The activity link opens either a native screen or the web strategy page, chosen
                // by activityType. Both use request code 1000, so onActivityResult can reload the
                // data when they return 1001.
                if ("native".equals(activityType)) {
                    startActivityForResult(new Intent(this, DesiredBusinessActivity.class),1000);
                } else {
                    startActivityForResult(new Intent(this, RedEnvelopesStrategyActivity.class).putExtra("url", activityUrl),1000);
                }
                break;
            case R.id.mBack:
                finish();
                break;
            case R.id.mDetailed:
                startActivity(new Intent(this, DetailedActivity.class));
                break;
            case R.id.mFriend:
                if (!WXUtils.isWXAppInstalled(this)) {
                    Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The current epoch milliseconds are appended as a query string, so shares made at
                // different milliseconds carry different links. The amount dialog's share buttons
                // send the bare link.
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                String mUrl = webpageUrl + "?" + timeInMillis;
                Intent intent = new Intent(this, WXEntryActivity.class);
                // Flag "1" goes with titleFriend for the mFriend button, while the mFriendCircle
                // branch below sends flag "2" with title. WXEntryActivity reads these extras.
                intent.putExtra("flag", "1");
                intent.putExtra("webpageUrl", mUrl);
                intent.putExtra("title", titleFriend);
                intent.putExtra("description", description);
                startActivity(intent);
                break;
            case R.id.mFriendCircle:
                if (!WXUtils.isWXAppInstalled(this)) {
                    Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                long timeInMillis1 = Calendar.getInstance().getTimeInMillis();
                String mUrl1 = webpageUrl + "?" + timeInMillis1;
                Intent intent1 = new Intent(this, WXEntryActivity.class);
                intent1.putExtra("flag", "2");
                intent1.putExtra("webpageUrl", mUrl1);
                intent1.putExtra("title", title);
                intent1.putExtra("description", description);
                startActivity(intent1);
                break;
            case R.id.mLuckDraw:
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With openidFlag at 1 the draw first asks WeChat for authorization; the resulting
                // user code comes back through userEventBus, which then calls setQualification.
                if (openidFlag == mIndex) {
                    setSendRequest();
                } else {
                    setQualification();
                }
                break;
            case R.id.mStrategy:
                startActivity(new Intent(this, RedEnvelopesStrategyActivity.class).putExtra("url", redPacketHelpUrl));
                break;
        }
    }

    private void setWX() {
        // Creates the WeChat API object for Config.APP_ID and registers the app. setSendRequest
        // depends on this object.
        api = WXAPIFactory.createWXAPI(this, Config.APP_ID, true);
        api.registerApp(Config.APP_ID);
    }

    public void setSendRequest() {
        if (!WXUtils.isWXAppInstalled(this)) {
            Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // Authorization request with scope snsapi_userinfo. The state string "redenvelopes"
        // travels with the request so its response can be matched to this screen.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "redenvelopes";
        api.sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pages started from mAnswer use request code 1000; a result code of 1001 from
        // them reloads the counters and the marquee.
        if (requestCode == 1000 && resultCode == 1001){
            getData();
        }
    }

    public void getData() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress dialog is closed on both the response and the failure path. A null body
        // closes it without any message.
        showProgressDialog();

        RedEnvelopesBean redbean = new RedEnvelopesBean();
        redbean.loginName = PreferencesUtils.getString(this, "loginName");
        RestClient.getService().getRedEnvelopes(RestClient.getData("/api/redpacket/list", redbean)).enqueue(new Callback<Results<RedEnvelopesDataBean>>() {
            @Override
            public void onResponse(Call<Results<RedEnvelopesDataBean>> call, Response<Results<RedEnvelopesDataBean>> response) {
                dismissProgressDialog();
                Results<RedEnvelopesDataBean> results = response.body();
                if (results != null) {
                    // Any error code other than Config.CODE only shows errorMsg and leaves the
                    // previous screen state untouched.
                    if (results.errorCode == Config.CODE) {

                        // The list is cleared only on success, so a failed load keeps the old
                        // notices.
                        mDatas.clear();

                        RedEnvelopesDataBean result = results.result;
                        String activityName = result.getActivityName();
                        activityUrl = result.getActivityUrl();
                        redPacketHelpUrl = result.getRedPacketHelpUrl();
                        openidFlag = result.getOpenidFlag();
                        activityType = result.getActivityType();
                        result.getAnswerFlag();
                        int activityFlag = result.getActivityFlag();

                        mAnswer.setText(activityName);
                        mAnswer.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                        // The activity link is shown only when activityFlag equals mIndex (1); any
                        // other value hides it.
                        if (activityFlag == mIndex) {
                            mAnswer.setVisibility(View.VISIBLE);
                        } else {
                            mAnswer.setVisibility(View.GONE);
                        }

                        mFrequency = result.getQualificationCount();
                        onlineTimeToday = result.getOnlineTimeToday();
                        openRedPacketCount = result.getOpenRedPacketCount();
                        totalReceiveAmount = result.getTotalReceiveAmount();

                        setCounterTexts();

                        List<RedEnvelopesDataBean.RedPacketRecordVoListBean> redPacketRecordVoList = result.getRedPacketRecordVoList();

                        // Each record becomes "<username>领取了<amount>元"; an amount of "1.5" yields
                        // "…领取了1.5元".
                        if (redPacketRecordVoList.size() > 0){
                            for (int i = 0; i < redPacketRecordVoList.size(); i++) {
                                String amount = redPacketRecordVoList.get(i).getAmount();
                                String username = redPacketRecordVoList.get(i).getUsername();
                                String notice = username + "领取了" + amount + "元";
                                mDatas.add(notice);
                            }

                            // Example: 5 notices set the visible item count to 3, while 2 notices
                            // set it to 2 and call setFlippingLessCount(false).
                            if (mDatas.size() > 3){
                                marquee3.setItemCount(3);
                            }else {
                                marquee3.setItemCount(mDatas.size());
                                marquee3.setFlippingLessCount(false);
                            }

                        }

                        // When the new list is empty, the adapter is not updated and keeps
                        // whatever data it had.
                        if (mDatas.size() > 0){
                            adapter.setData(mDatas);
                        }

                    }else {
                        ToastUtils.showLong(results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<RedEnvelopesDataBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Subscribe
    public void userEventBus(String userCode){
        if (!StringUtils.isEmpty(userCode)){
            this.mUserCode = userCode;
            setQualification();
        }
    }

    /**
     * Asks the server whether the user may draw, sending the login name and mUserCode. On success
     * it opens the draw dialog from setDialog.
     */
    public void setQualification(){
        showProgressDialog();
        RedEnvelopesBean redbean = new RedEnvelopesBean();
        redbean.loginName = PreferencesUtils.getString(this, "loginName");
        redbean.userCode = mUserCode;
        RestClient.getService().getRedEnvelopes(RestClient.getData("/api/redpacket/qualification", redbean)).enqueue(new Callback<Results<RedEnvelopesDataBean>>() {
            @Override
            public void onResponse(Call<Results<RedEnvelopesDataBean>> call, Response<Results<RedEnvelopesDataBean>> response) {
                dismissProgressDialog();
                Results<RedEnvelopesDataBean> results = response.body();
                if (results != null){
                    if (results.errorCode == Config.CODE){
                        // Setting openidFlag to 0 means the next draw tap skips the WeChat
                        // authorization and calls this method directly.
                        openidFlag = 0;
                        setDialog();
                    }else if (results.errorCode == 14001) {
                        ToastUtils.showLong(results.errorMsg);
                    }else {
                        openidFlag = 0;
                        ToastUtils.showLong(results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<RedEnvelopesDataBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Builds the non-cancelable draw dialog, stores it in mAlertDialog and wires its two images.
     * The close icon stops any animation first; the red-packet image starts the animation and the
     * open call.
     */
    public void setDialog() {
        //Dialog
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_demolitionredenvelopes, null);
        mAlertDialog = new AlertDialog.Builder(RedEnvelopesActivity.this).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(mView);
        // Because the dialog cannot be canceled, only mDismiss or the open-call paths in
        // setLuckDraw and handler close it.
        mAlertDialog.setCancelable(false);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = mAlertDialog.getWindow().getAttributes();
        // A null background removes the default dialog frame, so only the inflated layout shows.
        mAlertDialog.getWindow().setBackgroundDrawable(null);
        mAlertDialog.getWindow().setAttributes(params);

        final ImageView animation = mView.findViewById(R.id.animation_iv);

        ImageView mDismiss = mView.findViewById(R.id.mDismiss);
        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopAnim();
                mAlertDialog.dismiss();
            }
        });
        animation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(RedEnvelopesActivity.this)){
                    Toast.makeText(RedEnvelopesActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                // canOpen stops a second tap from starting another open request while one is
                // pending. It is set back to true only by the open failure paths or by the delayed
                // message in handler.
                if (canOpen) {
                    canOpen = false;
                    startAnim(animation);
                    setLuckDraw();
                }
            }
        });

    }

    boolean canOpen = true;

    /**
     * Sends the open request without a progress dialog, since the frame animation plays meanwhile.
     * On success the counters are saved and the handler finishes the flow after 1000 ms; every
     * failure path stops the animation, re-enables taps and dismisses mAlertDialog.
     */
    public void setLuckDraw(){
        RedEnvelopesBean redbean = new RedEnvelopesBean();
        redbean.loginName = PreferencesUtils.getString(this, "loginName");
        redbean.userCode = mUserCode;
        RestClient.getService().getRedEnvelopes(RestClient.getData("/api/redpacket/open", redbean)).enqueue(new Callback<Results<RedEnvelopesDataBean>>() {
            @Override
            public void onResponse(Call<Results<RedEnvelopesDataBean>> call, Response<Results<RedEnvelopesDataBean>> response) {
                Results<RedEnvelopesDataBean> results = response.body();
                if (results != null){
                    if (results.errorCode == Config.CODE){
                        // Retrofit on Android delivers callbacks on the main thread, as the
                        // handler does, so the fields assigned below are already set when the
                        // delayed message runs.
                        handler.sendEmptyMessageDelayed(1,1000);

                        RedEnvelopesDataBean result = results.result;
                        mFrequency = result.getQualificationCount();
                        totalReceiveAmount = result.getTotalReceiveAmount();
                        openRedPacketCount = result.getOpenRedPacketCount();
                        // Kept in the field so the handler can pass it to setDialogRMB.
                        amount = result.getAmount();

                    }else {
                        stopAnim();
                        canOpen = true;
                        mAlertDialog.dismiss();
                        ToastUtils.showLong(results.errorMsg);
                    }
                } else {
                    stopAnim();
                    canOpen = true;
                    mAlertDialog.dismiss();
                    ToastUtils.showLong("网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<RedEnvelopesDataBean>> call, Throwable t) {
                stopAnim();
                canOpen = true;
                mAlertDialog.dismiss();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Shows the amount won in a non-cancelable dialog that only its close icon dismisses. The
     * parameter and the three local views shadow the fields of the same names, so the texts here
     * change the dialog and not the main screen.
     */
    public void setDialogRMB(String amount){

        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_redenvelopes, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(mView);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        alertDialog.getWindow().setBackgroundDrawable(null);
        alertDialog.getWindow().setAttributes(params);

        TextView mRMB = mView.findViewById(R.id.mRMB);
        TextView mFriend = mView.findViewById(R.id.mFriend);
        TextView mFriendCircle = mView.findViewById(R.id.mFriendCircle);

        ImageView mDismiss = mView.findViewById(R.id.mDismiss);
        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        // An amount of "2.88" is shown as "2.88元".
        mRMB.setText(amount + "元");

        mFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!WXUtils.isWXAppInstalled(RedEnvelopesActivity.this)) {
                    Toast.makeText(RedEnvelopesActivity.this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(RedEnvelopesActivity.this, WXEntryActivity.class);
                intent.putExtra("flag", "1");
                intent.putExtra("webpageUrl", webpageUrl);
                intent.putExtra("title", titleFriend);
                intent.putExtra("description", description);
                RedEnvelopesActivity.this.startActivity(intent);

            }
        });
        mFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!WXUtils.isWXAppInstalled(RedEnvelopesActivity.this)) {
                    Toast.makeText(RedEnvelopesActivity.this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(RedEnvelopesActivity.this, WXEntryActivity.class);
                intent.putExtra("flag", "2");
                intent.putExtra("webpageUrl", webpageUrl);
                intent.putExtra("title", title);
                intent.putExtra("description", description);
                RedEnvelopesActivity.this.startActivity(intent);

            }
        });


    }

    /**
     * Copies the stored counters to the screen. For mFrequency 3 and openRedPacketCount 1 the hint
     * reads "可抽取3次，已抽1次". It runs after a list load and again from the handler after an open.
     */
    public void setCounterTexts() {

        String mExtractHint = "可抽取" + mFrequency + "次，已抽" + openRedPacketCount + "次";
        mExtract.setText(mExtractHint);
        mRMB.setText(totalReceiveAmount);
        mOnLine.setText(onlineTimeToday);

    }

    /**
     * Value compared with openidFlag and activityFlag; 1 selects the authorization path and shows
     * the activity link.
     */
    int mIndex = 1;
    // 资源数值数组
    // 用来保存动画资源的引用
    private int[] mImgResIds = new int[]{R.mipmap.icon_open_red_packet1, R.mipmap.icon_open_red_packet2,
            R.mipmap.icon_open_red_packet3, R.mipmap.icon_open_red_packet4, R.mipmap.icon_open_red_packet5,
            R.mipmap.icon_open_red_packet6, R.mipmap.icon_open_red_packet7, R.mipmap.icon_open_red_packet7,
            R.mipmap.icon_open_red_packet8, R.mipmap.icon_open_red_packet9, R.mipmap.icon_open_red_packet4,
            R.mipmap.icon_open_red_packet10, R.mipmap.icon_open_red_packet11,};

    /**
     * Runs on the main thread. Message 1 is sent only by a successful open call, and it re-enables
     * taps, refreshes the counters, stops the animation, closes the draw dialog and shows the
     * amount dialog, in that order.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                canOpen = true;
                setCounterTexts();
                stopAnim();
                mAlertDialog.dismiss();
                setDialogRMB(amount);
            }
            super.handleMessage(msg);
        };
    };

    // 开始动画
    public void startAnim(ImageView mIvOpen){
        /**
         * FrameAnimation 逐帧动画
         * 构造参数:
         * mIvOpen为 动画载体 即要显示动画的控件
         * mImgResIds为 资源id集合
         * 125     间隔时间 毫秒为单位
         * */
        mFrameAnimation = new FrameAnimation(mIvOpen, mImgResIds, 125, true);
        // Only the pause callback changes the view: it puts back the first frame's image as the
        // background.
        mFrameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
            //开始
            public void onAnimationStart() {
                Log.i("", "start");
            }

            //结束
            public void onAnimationEnd() {
                Log.i("", "end");
            }

            //重复
            public void onAnimationRepeat() {
                Log.i("", "repeat");
            }

            //暂停
            public void onAnimationPause() {
                mIvOpen.setBackgroundResource(R.mipmap.icon_open_red_packet1);
            }
        });

    }

    // 停止动画
    public void stopAnim(){
        // The null check makes repeated calls harmless, such as the close icon's call after the
        // handler has already stopped the animation.
        if (mFrameAnimation != null){
            // 释放资源
            mFrameAnimation.release();
            mFrameAnimation = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops a pending message 1, so an open that succeeds just before the screen closes does
        // not try to show dialogs afterward.
        handler.removeMessages(1);
    }
}
