/*
 * Shows the freight amount to collect for one sendCarId, requests a payment QR code for it and
 * polls until the server reports the collection done. onCreate binds views and calls
 * getCollectFreight, which fills the amount and may jump straight to CollectFreightResultActivity.
 * The commit button calls getHttps, which opens the QR dialog and starts a 5-second Timer whose
 * ticks reach getCollectFreightTime through MyHandler on the main thread. On state "999" the timer
 * is cancelled, sendCarId is stored in Config and the result page opens. onResume creates the
 * Timer and onStop cancels it, so polling runs only while the screen is visible.
 */
package com.wj.ps.collectionmoney;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wj.ps.Config;
import com.wj.ps.ConfigAction;
import com.wj.ps.R;
import com.wj.ps.bean.CollectFreightDateBean;
import com.wj.ps.bean.ReceivablesBean;
import com.wj.ps.bean.ReceivablesDataBean;
import com.wj.ps.bean.ReceivablesNewBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.service.RestClientHttps;
import com.wj.ps.utils.ActivityStackManger;
import com.wj.ps.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectFreightActivity extends BaseActivity {

  private ViewGroup.LayoutParams lp;
  @BindView(R.id.mBack)
  LinearLayout mBack;
  @BindView(R.id.mRightImage)
  ImageView mRightImage;
  @BindView(R.id.mRight_Enter)
  TextView mRightEnter;
  @BindView(R.id.mTitle)
  TextView mTitle;
  @BindView(R.id.mExplain)
  TextView mExplain;
  @BindView(R.id.mCommit)
  Button mCommit;
  @BindView(R.id.mNumber)
  TextView mNumber;
  private Timer timer;
  /**
   * Read from the launching intent, 0 when the extra is absent, and sent as a string in every
   * request.
   */
  private int sendCarId;
  /**
   * Amount from getCollectFreight, sent back by getHttps as the received amount; stays empty if
   * that first load returned no value.
   */
  private String collectionGoodsMoneyTotal = "";
  /**
   * One request bean shared by all three request methods, so fields set by getHttps, such as
   * payType, are still present in later polling requests.
   */
  ReceivablesNewBean mReceivablesBean = new ReceivablesNewBean();
  private AlertDialog.Builder builder = null;
  private AlertDialog mAlertDialog = null;
  /**
   * Payment mode sent as payType: 1 or 2, switched by the two icons in the QR dialog.
   */
  private int modeIndex = 1;
  private String sendCarId1111;
  private static final int TIMER_FLAG = 0;
  TimerTask timerTask = null;
  /**
   * Created while the activity is constructed on the main thread, so its messages are handled on
   * that thread.
   */
  private MyHandler mHandler = new MyHandler(this);
  String qrcodeHost;
  int state = 999;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cashondelivery);
    ButterKnife.bind(this);
    // Paired with unregister in onDestroy; needed for userEventBus to receive the result page's
    // event.
    EventBus.getDefault().register(this);
    initView();
  }

  private void initView() {
    // Cleared on entry so a value from an earlier collection does not remain in Config; it is set
    // again only when the collection completes.
    Config.sendCarId = 0;
    sendCarId = getIntent().getIntExtra("sendCarId", 0);
    mTitle.setText("代收运费");
    getCollectFreight();
  }

  @Subscribe
  public void userEventBus(String event) {
    // The result page's event closes this screen as well and hands RESULT_OK to the activity that
    // started it for a result.
    if (StringUtils.isEquals(event, "CollectFreightResultActivity")) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @OnClick({R.id.mBack, R.id.mCommit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.mBack:
        finish();
        break;
      case R.id.mCommit:
        // Commit always starts with mode 1, whatever mode the dialog last used.
        modeIndex = 1;
        getHttps(modeIndex + "");
        break;
    }
  }

  //获取代收运费信息，以便展示
  private void getCollectFreight() {
    // Loads the amount and state once on entry; state "999" means already collected, and the
    // screen then goes straight to the result page just as the polling path does. A null body is
    // ignored silently, while an error code shows the server message.
    showProgressDialog();
    mReceivablesBean.loginName = PreferencesUtils.getString(CollectFreightActivity.this, "loginName");
    mReceivablesBean.sendCarId = sendCarId + "";
    Call<Results<CollectFreightDateBean>> call = RestClient.getService().getCollectFreight(RestClient.getData(ConfigAction.action_CollectFreight, mReceivablesBean));
    call.enqueue(new Callback<Results<CollectFreightDateBean>>() {
      @Override
      public void onResponse(Call<Results<CollectFreightDateBean>> call, Response<Results<CollectFreightDateBean>> response) {
        dismissProgressDialog();
        Results<CollectFreightDateBean> results = response.body();
        if (results == null) {
          return;
        }
        if (results.errorCode == Config.CODE) {
          CollectFreightDateBean dateBean = results.result;

          if (dateBean != null) {
            if (!StringUtils.isEmpty(dateBean.getCollectionGoodsMoneyTotal())) {
              collectionGoodsMoneyTotal = dateBean.getCollectionGoodsMoneyTotal();
              mNumber.setText(collectionGoodsMoneyTotal);
            }
            if (StringUtils.isEquals(dateBean.getCollectionGoodsMoneyState(), "999")) {
              timer.cancel();
              Config.sendCarId = sendCarId;
              Intent intent = new Intent(CollectFreightActivity.this, CollectFreightResultActivity.class);
              startActivity(intent);
              finish();
            }
            if (!StringUtils.isEmpty(dateBean.getSendCarFreight())) {
              mExplain.setText("注：收取运费不包含客户优惠金额，您的实际运费为：" + dateBean.getSendCarFreight() + "元");
            }
          }
        } else {
          ToastUtil.showError(CollectFreightActivity.this, results.errorMsg);
        }
      }

      @Override
      public void onFailure(Call<Results<CollectFreightDateBean>> call, Throwable t) {
        dismissProgressDialog();
        ToastUtil.showError(CollectFreightActivity.this, "网络异常，请检查网络");
      }
    });
  }

  /**
   * Requests a QR code for the current amount and mode through the HTTPS client; success is judged
   * by isSuccess here, not by errorCode as in the freight queries.
   */
  private void getHttps(String modeIndex) {
    showProgressDialog();
    mReceivablesBean.loginName = PreferencesUtils.getString(CollectFreightActivity.this, "loginName");
    mReceivablesBean.sendCarId = sendCarId + "";
    mReceivablesBean.payType = modeIndex;
    mReceivablesBean.collectionGoodsMoneyRcv = collectionGoodsMoneyTotal;
    Call<Results<ReceivablesDataBean>> getQRCode = RestClientHttps.getService().getHttpsQRCode(RestClient.getData(ConfigAction.action_CollectFreight_PaymentCode, mReceivablesBean));
    getQRCode.enqueue(new Callback<Results<ReceivablesDataBean>>() {
      @Override
      public void onResponse(Call<Results<ReceivablesDataBean>> call, Response<Results<ReceivablesDataBean>> response) {
        Results<ReceivablesDataBean> results = response.body();
        dismissProgressDialog();
        if (results != null) {
          if (results.isSuccess) {
            ReceivablesDataBean mDateBean = results.result;
            if (mDateBean != null) {
              // This local shadows the field, so the dialog shows the amount the server returned
              // rather than the one loaded on entry.
              String collectionGoodsMoneyTotal = mDateBean.getCollectionGoodsMoneyTotal();
              String qrcodeUrl = mDateBean.getQrcodeUrl();
              if ("https://".equals(qrcodeUrl.substring(0, 8))) {
                //去除https://
                qrcodeHost = qrcodeUrl.substring(8, 26);
              } else {
                //去除http://
                qrcodeHost = qrcodeUrl.substring(7, 25);
              }
              if ("payqr-host.example".equals(qrcodeHost)) {
                setPopup(collectionGoodsMoneyTotal, qrcodeUrl);
              }
              // Repeated requests reuse the running poll, because setTime schedules only while
              // timerTask is null.
              setTime();
            }
          } else {
            ToastUtils.showLong(results.errorMsg);
          }
        }
      }

      @Override
      public void onFailure(Call<Results<ReceivablesDataBean>> call, Throwable t) {
        dismissProgressDialog();
        ToastUtil.showError(CollectFreightActivity.this, "网络异常，请检查网络");
      }
    });
  }

  //二维码popup
  private void setPopup(String collectionGoodsMoneyTotal, String qrcodeUrl) {
    View view = LayoutInflater.from(CollectFreightActivity.this).inflate(R.layout.popup_peceivables, null, false);
    ImageView mDelete = view.findViewById(R.id.Image_delete);
    TextView mRMB = view.findViewById(R.id.mRMB);
    TextView name = view.findViewById(R.id.name);
    ImageView mImage = view.findViewById(R.id.mImage);
    ImageView mZFB = view.findViewById(R.id.mZFB);
    ImageView mWX = view.findViewById(R.id.mWX);
    // The size span runs from index 1 to the amount's end, leaving the ¥ sign at default size; for
    // "12.50" the text "¥12.50" gets 20 dip on indices 1 to 5.
    SpannableString colorSpan = new SpannableString("¥" + collectionGoodsMoneyTotal);
    //设置字体大小
    colorSpan.setSpan(new AbsoluteSizeSpan(20, true), 1, collectionGoodsMoneyTotal.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    mRMB.setText(colorSpan);
    //设置二维码
    Log.e("content", "----qrcodeUrl：" + qrcodeUrl);
    // Cycles the image's drawable level from 0 to 10000 every 2 seconds without end, animating a
    // level-driven placeholder while the code loads.
    ObjectAnimator animator = ObjectAnimator.ofInt(mImage, "ImageLevel", 0, 10000);
    animator.setDuration(2000);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.start();
    // Both caches are skipped so each request shows the newly issued code instead of an earlier
    // cached one; the load is sized to 300 by 300.
    Glide.with(context).load(qrcodeUrl.replace("https://payqr-host.example/", Config.server("https://payqr-host.example/")))
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(300, 300).placeholder(R.drawable.rotate_gif)
            .dontAnimate()
            .into(mImage);
    // The builder and dialog are made once and reused, so a refresh or mode switch redraws the
    // open dialog instead of stacking a new one.
    if (builder == null) {
      builder = new AlertDialog.Builder(CollectFreightActivity.this);
      mAlertDialog = builder.create();
    }
    // Not cancelable, so back presses and outside taps leave it open; only the close icon
    // dismisses it.
    mAlertDialog.setCancelable(false);
    if (!mAlertDialog.isShowing()) {
      mAlertDialog.show();
    }
    mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    // Set after show() because the dialog installs its default layout when first shown, which
    // would replace a view set earlier.
    mAlertDialog.setContentView(view);
    if (modeIndex == 1) {//支付宝
      mZFB.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ra_zfb));
      mWX.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ra_weix));
    } else {//微信
      mZFB.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ra_zfb_wxz));
      mWX.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ra_weix_xz));
    }
    mDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mAlertDialog.dismiss();
      }
    });
    mImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        getHttps(modeIndex + "");
      }
    });
    // Switching mode requests a fresh code in that mode; the icons are redrawn for the new mode
    // when the response reopens the popup.
    mZFB.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        modeIndex = 1;
        getHttps(modeIndex + "");
      }
    });
    mWX.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        modeIndex = 2;
        getHttps(modeIndex + "");
      }
    });
    //设置dialog大小
    Window dialogWindow = mAlertDialog.getWindow();
    dialogWindow.setGravity(Gravity.CENTER);
    Display display = getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // Width is four fifths of the screen, e.g. 864 px on a 1080 px wide display.
    lp.width = display.getWidth() * 4 / 5;
    dialogWindow.setBackgroundDrawable(null);
    dialogWindow.setAttributes(lp);
  }

  /**
   * Schedules the poll at once and then every 5000 ms. TimerTask runs on the Timer's own thread,
   * so it only posts TIMER_FLAG to mHandler and the request starts on the main thread.
   */
  public void setTime() {
    if (timerTask == null) {
      timerTask = new TimerTask() {
        @Override
        public void run() {
          Message message = new Message();
          message.what = TIMER_FLAG;
          mHandler.sendMessage(message);
        }
      };
      timer.schedule(timerTask, 0, 5000);
    }
  }

  //轮询代收运费状态，完成后跳转结果页
  private void getCollectFreightTime() {
    // Acts only on state "999"; any other state, a null body or an error code leaves the timer
    // running, and each failed tick shows a toast.
    mReceivablesBean.loginName = PreferencesUtils.getString(CollectFreightActivity.this, "loginName");
    mReceivablesBean.sendCarId = sendCarId + "";
    Call<Results<CollectFreightDateBean>> call = RestClient.getService().getCollectFreight(RestClient.getData(ConfigAction.action_CollectFreight, mReceivablesBean));
    call.enqueue(new Callback<Results<CollectFreightDateBean>>() {
      @Override
      public void onResponse(Call<Results<CollectFreightDateBean>> call, Response<Results<CollectFreightDateBean>> response) {
        dismissProgressDialog();
        Results<CollectFreightDateBean> results = response.body();
        if (results != null && results.errorCode == Config.CODE) {
          CollectFreightDateBean dateBean = results.result;

          if (dateBean != null) {

            if (StringUtils.isEquals(dateBean.getCollectionGoodsMoneyState(), "999")) {
              timer.cancel();
              Config.sendCarId = sendCarId;
              Intent intent = new Intent(CollectFreightActivity.this, CollectFreightResultActivity.class);
              startActivity(intent);
              finish();
            }

          }
        }
      }

      @Override
      public void onFailure(Call<Results<CollectFreightDateBean>> call, Throwable t) {
        ToastUtil.showError(CollectFreightActivity.this, "网络异常，请检查网络");
      }
    });
  }

  ///api/order/queryGoodsMoneyPayResult
  public void getHttpTime() {
    ReceivablesBean receivablesBean = new ReceivablesBean();
    receivablesBean.loginName = PreferencesUtils.getString(CollectFreightActivity.this, "loginName");
    receivablesBean.orderNo = sendCarId1111;
    Call<Results<ReceivablesDataBean>> paymentcode = RestClientHttps.getService().getHttpsQRCode(RestClient.getData("/api/order/queryGoodsMoneyPayResult", receivablesBean));
    paymentcode.enqueue(new Callback<Results<ReceivablesDataBean>>() {
      @Override
      public void onResponse(Call<Results<ReceivablesDataBean>> call, Response<Results<ReceivablesDataBean>> response) {
        Results<ReceivablesDataBean> results = response.body();
        IsLogin(results);
        if (results != null) {
          if (results.isSuccess) {
            ReceivablesDataBean mDateBean = results.result;
            if (mDateBean != null) {

            }
          } else {
            ToastUtils.showLong(results.errorMsg);
          }
        }
      }

      @Override
      public void onFailure(Call<Results<ReceivablesDataBean>> call, Throwable t) {

      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    //实例化
    if (timer != null) {
      // A cancelled Timer cannot schedule again, so a new one is made on every resume. If polling
      // had started, the old task is dropped and setTime builds a fresh one, since a cancelled
      // TimerTask cannot be reused either.
      timer.cancel();
    }
    timer = new Timer();
    if (timerTask != null) {
      timerTask = null;
      setTime();
    }
  }

  private class MyHandler extends Handler {
    private final WeakReference<CollectFreightActivity> mActivity;

    MyHandler(CollectFreightActivity activity) {
      mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      // Polls only while the weak reference still yields the activity; other message codes are
      // ignored.
      CollectFreightActivity activity = mActivity.get();
      if (activity != null) {
        switch (msg.what) {
          case TIMER_FLAG:
            //轮询：代收完成
            getCollectFreightTime();
            break;
        }
      }
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Stops polling while the screen is hidden; onResume restarts it only if timerTask was set.
    timer.cancel();
    if (timerTask != null) {
      timerTask.cancel();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops any tick already posted, so no request starts after destruction.
    mHandler.removeCallbacksAndMessages(null);
    EventBus.getDefault().unregister(this);
    ActivityStackManger.getInstance().getStack().clear();//退出后清空
  }

}
