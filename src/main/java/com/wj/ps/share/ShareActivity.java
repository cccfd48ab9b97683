/*
 * Shows the driver invitation screen. On creation it binds the views, then requests a share QR
 * code for the stored login name. The reply fills the QR image, the share link and a highlighted
 * reward line. The pending request is kept in call so onDestroy can cancel it along with unbinding
 * the views. A long press on the QR image copies the link, and the invite button opens a page
 * titled with the invite string.
 */
package com.wj.ps.share;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.Common;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 分享页面
 */

public class ShareActivity extends BaseActivity {
    /**
     * Request body for the QR code call, rebuilt each time getShare runs.
     */
    Common orderModel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.code)
    ImageView code;
    private Unbinder bind;
    /**
     * Pending request, held so onDestroy can cancel it.
     */
    Call<Results<Token>> call;

    /**
     * Link copied by a long press on the QR image. It stays empty until a successful reply sets
     * it, so an early long press copies the empty string.
     */
    String shareUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        setTitle("司机邀请");
        // Binding must come after setContentView, since it looks the views up in the layout just
        // set. It must also come before getShare, whose reply writes to tvMoney and code.
        bind = ButterKnife.bind(this);
        getShare(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != bind) {
            bind.unbind();
            bind = null;
        }
        // Cancelling stops the request started in getShare once the screen is gone, after the
        // views have already been unbound.
        if (null != call) {
            call.cancel();
        }
    }

    @OnClick(R.id.btn_invite)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invite:
                // Opens the fragment host screen, passing the invite string resource as its title
                // extra.
                startActivity(new Intent(ShareActivity.this, FragmentActivity.class)
                        .putExtra("title", getString(R.string.invite)));
                break;
        }
    }

    @OnLongClick(R.id.code)
    public boolean OnLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(shareUrl);
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    void getShare(boolean flags) {
        // The dialog is dismissed in both callbacks, whether the request succeeds or fails.
        showProgressDialog();
        orderModel = new Common();
        // The login name is read from preferences under the key loginName and sent as the only
        // field of the request body.
        String loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        orderModel.loginName = loginName;
        call = RestClient.getService().updateVer(RestClient.getData("/api/share/qrcode", orderModel));
        call.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                Results<Token> body = response.body();
                dismissProgressDialog();
                // Called before the success check, so it also receives null or unsuccessful
                // bodies.
                IsLogin(body);
                // A null body or an isSuccess of false leaves the screen unchanged apart from the
                // dismissed dialog.
                if (null != body && body.isSuccess) {
                    Token result = body.result;
                    shareUrl = result.shareUrl;
                    // The QR image loads only when a URL is present; otherwise the view keeps what
                    // it already showed.
                    if (!TextUtils.isEmpty(result.shareQRCodeUrl)) {
                        ImageLoader.getInstance().displayImage(result.shareQRCodeUrl, code);
                    }
                    // The reward amount is formatted into the first_order string resource to build
                    // the highlighted line.
                    String money = String.format(getString(R.string.first_order), result.money);
                    SpannableString moneyText = new SpannableString(money);

                    // Characters from index 2 up to but not including 7, five in all, are enlarged
                    // 1.5 times and coloured. The formatted text must therefore be at least seven
                    // characters long for these fixed bounds.
                    moneyText.setSpan(new RelativeSizeSpan(1.5f), 2, 7,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    moneyText.setSpan(new ForegroundColorSpan(Color.parseColor("#E9611D")), 2, 7,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMoney.setText(moneyText);
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                // A network failure only logs the message and shows a long toast; shareUrl and the
                // views stay as they were.
                LogUtils.e(t.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button closes the screen, and every item still goes on to the
            // superclass handler.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
