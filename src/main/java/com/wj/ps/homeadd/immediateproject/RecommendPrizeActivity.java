/*
 * Runs the referral-reward screen: a banner of award messages, three colored totals, a
 * remaining-count text and a background image. All of it comes from one request made in onCreate
 * with the stored login name. The response also stores a share link, title and content in fields.
 * The bottom dialog later puts these into intents for WXEntryActivity, with flag "1" from mFriend
 * and "2" from mFriendCircle. setVisibility hides the main sections on failure, and mDetailed
 * opens DetailedActivity. The pending call is kept so onDestroy can cancel it, and onFailure
 * ignores that cancellation.
 */
package com.wj.ps.homeadd.immediateproject;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.superluo.textbannerlibrary.TextBannerView;
import com.umeng.analytics.MobclickAgent;
import com.wj.ps.bean.request.RequestData;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.MessageDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.order.MesModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.WXUtils;
import com.wj.ps.wxapi.WXEntryActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/****
 *
 *   推荐有奖
 ****/
public class RecommendPrizeActivity extends BaseActivity {
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.marquee3)
    TextBannerView tvBanner;
    @BindView(R.id.mDriver)
    TextView mDriver;
    @BindView(R.id.mCustomer)
    TextView mCustomer;
    @BindView(R.id.mLJRmb)
    TextView mLJRmb;
    @BindView(R.id.mImagebackground)
    ImageView mImagebackground;
    @BindView(R.id.lll)
    LinearLayout lll;
    @BindView(R.id.mCommit)
    TextView mCommit;
    @BindView(R.id.mDetailed)
    TextView mDetailed;
    @BindView(R.id.mTNumber)
    TextView mTNumber;
    @BindView(R.id.mLinearLayout_1)
    LinearLayout mLinearLayout_1;
    @BindView(R.id.mll)
    LinearLayout mll;

    /**
     * Share fields copied from the last successful response. They stay null until then, so sharing
     * earlier sends null extras.
     */
    private String webpageUrl;
    private String title;
    private String titleFriend;
    private String description;
    /**
     * Held so onDestroy can cancel the request if the screen closes before the response arrives.
     */
    private Call<Results<MessageDataBean>> messageCall;
/***
 * 查看数据
 * @param savedInstanceState
 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendprize);
        ButterKnife.bind(this);;
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent));
        mTitle.setText("推荐有奖");
        // Logs an analytics event for opening this screen, tagged with Config.companyName.
        MobclickAgent.onEvent(RecommendPrizeActivity.this, "RecommendPrizeActivity", Config.companyName);
        initView();
        setMessage();
    }

    @OnClick({R.id.mBack,R.id.mCommit,R.id.mDetailed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mCommit:
                setDialog();
                break;
            case R.id.mDetailed:
                startActivity(new Intent(RecommendPrizeActivity.this, DetailedActivity.class));
                break;
        }
    }

    private void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner animates only while the screen is in the foreground. onResume starts it even
        // before data arrives, and the callback stops it again when there are fewer than two
        // messages.
        tvBanner.startViewAnimator();
    }
    @Override
    protected void onStop() {
        super.onStop();
        tvBanner.stopViewAnimator();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here makes onFailure run with isCanceled() true, and that path returns early.
        if (messageCall != null) {
            messageCall.cancel();
        }
        super.onDestroy();
    }
    //对话框
    public void setDialog() {
        // Each tap on mCommit builds a new dialog. It is shown first, and only then does its
        // window get the custom view, bottom gravity, the dialog_alpha animation, full screen
        // width and a null background.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_recommendprize, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_alpha);//添加动画
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        //获取dialog的参数
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth();//宽度为屏幕的宽度
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(lp);
        TextView mFriend = v.findViewById(R.id.mFriend);
        TextView mFriendCircle = v.findViewById(R.id.mFriendCircle);
        mFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both share options check for WeChat first and stop with a toast when it is
                // missing, so WXEntryActivity is never started without it.
                boolean wxAppInstalled = WXUtils.isWXAppInstalled(RecommendPrizeActivity.this);
                if (!wxAppInstalled) {
                    Toast.makeText(RecommendPrizeActivity.this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                MobclickAgent.onEvent(RecommendPrizeActivity.this, "Friend_ID", Config.companyName);
                Intent intent = new Intent(RecommendPrizeActivity.this, WXEntryActivity.class);
                //标记
                intent.putExtra("flag", "1");
                // The two options differ only in the flag, the analytics event name and which
                // title field they send. The response sets both title fields to the same share
                // title.
                intent.putExtra("webpageUrl", webpageUrl);
                intent.putExtra("title", titleFriend);
                intent.putExtra("description", description);
                startActivity(intent);
            }
        });
        mFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean wxAppInstalled = WXUtils.isWXAppInstalled(RecommendPrizeActivity.this);
                if (!wxAppInstalled) {
                    Toast.makeText(RecommendPrizeActivity.this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                MobclickAgent.onEvent(RecommendPrizeActivity.this, "FriendCircle___ID", Config.companyName);
                Intent intent = new Intent(RecommendPrizeActivity.this, WXEntryActivity.class);
                //标记
                intent.putExtra("flag", "2");
                intent.putExtra("webpageUrl", webpageUrl);
                intent.putExtra("title", title);
                intent.putExtra("description", description);
                startActivity(intent);
            }
        });


    }


    //设置TextView颜色
    public void setTextColor(int type,String content) {
        // Renders the whole text at 26 dp and picks the target view and color by type. Types 1
        // (mDriver) and 2 (mCustomer) use #654d17, and any other value styles mLJRmb in #EB5F00.
        // Example: setTextColor(3, "120") shows "120" in #EB5F00 at 26 dp in mLJRmb.
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#654d17"));
        ForegroundColorSpan foregroundColorSpanU = new ForegroundColorSpan(Color.parseColor("#EB5F00"));
        //设置文字大小
        spannableString.setSpan(new AbsoluteSizeSpan(26, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (type == 1) {
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDriver.setText(spannableString);
        } else if (type == 2) {
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mCustomer.setText(spannableString);
        } else {
            spannableString.setSpan(foregroundColorSpanU, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mLJRmb.setText(spannableString);
        }


    }

    //获取数据
    public void setMessage() {
        showProgressDialog();
        MesModel model = new MesModel();
        model.loginName = PreferencesUtils.getString(this, "loginName");
        RequestData data = RestClient.getData("/api/activity/activity", model);
        messageCall = RestClient.getService().getMessage(data);
        messageCall.enqueue(new Callback<Results<MessageDataBean>>() {
            @Override
            public void onResponse(Call<Results<MessageDataBean>> call, Response<Results<MessageDataBean>> response) {
                dismissProgressDialog();
                Results<MessageDataBean> results = response.body();
                if (null != results) {
                    if (results.errorCode == Config.CODE) {
                        MessageDataBean result = results.result;
                        if (null != result) {
                            if (result.getAwardList() != null && result.getAwardList().size() > 0) {
                                List<String> awardList = result.getAwardList();
                                // A single message cannot rotate, so the animator that onResume
                                // may already have started is stopped and the item shows without
                                // moving. With two or more messages, the animator starts only
                                // after the data is set.
                                if (awardList.size() < 2) {
                                    tvBanner.stopViewAnimator();
                                    tvBanner.setDatas(awardList);
                                } else {
                                    tvBanner.setDatas(awardList);
                                    tvBanner.startViewAnimator();
                                }
                            }
                            // Appending "" turns each total into a string, whatever type the bean
                            // returns.
                            setTextColor(1,result.getTotalDriver() + "");
                            setTextColor(2,result.getTotalClient() + "");
                            setTextColor(3,result.getTotalAward() + "");
                            mTNumber.setText(result.getRemainContent());
                            // Both memory and disk caching are off, so the background image is
                            // fetched again on every load of this screen.
                            Glide.with(RecommendPrizeActivity.this)
                                    .load(result.getBackgroundImageUrl())
                                    .skipMemoryCache(true)//不使用内存缓存
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不使用磁盘缓存
                                    .into(mImagebackground);

                            webpageUrl = result.getShareUrl();
                            description = result.getShareContent();
                            titleFriend= result.getShareTitle();
                            title = result.getShareTitle() ;
                            // The sections become visible only after every field above is filled,
                            // so the user never sees them half-populated.
                            setVisibility(true);
                        }
                    } else {
                        // A non-success error code hides the sections and shows the server
                        // message. A null body or a null result with a success code changes
                        // nothing except closing the progress dialog.
                        setVisibility(false);
                        CommonUI.showFailToast(RecommendPrizeActivity.this, results.errorMsg);
                    }
                }

            }

            @Override
            public void onFailure(Call<Results<MessageDataBean>> call, Throwable t) {
                // Returning early skips the dialog and view updates for a screen that onDestroy is
                // already tearing down.
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressDialog();
                setVisibility(false);
                ToastUtils.showLong("网络异常,请检测网络");

            }
        });

    }
    //设置
    public void setVisibility(boolean visible) {

        // GONE rather than INVISIBLE, so the hidden sections take no space in the layout.
        if (visible) {
            mLinearLayout_1.setVisibility(View.VISIBLE);
            mll.setVisibility(View.VISIBLE);
            mCommit.setVisibility(View.VISIBLE);
        }else {
            mLinearLayout_1.setVisibility(View.GONE);
            mll.setVisibility(View.GONE);
            mCommit.setVisibility(View.GONE);
        }


    }
}
