/*
 * Shows the signed-in driver's profile tab and opens most personal screens from it.
 * onActivityCreated calls init, queryDriverInfoList and queryStatus. onResume and
 * setUserVisibleHint repeat the queries, so name, avatar, delivery figures, score and verification
 * badge follow the server. Tapping the avatar opens a photo picker with request code 0.
 * onActivityResult then passes the chosen file to udapteImage for compression and to load for the
 * multipart upload. The fragment shares login name, token and avatar URL with other screens
 * through preferences and static Config fields. Async callbacks check mUnbinder, which is null
 * after onDestroyView, before touching bound views.
 */
package com.wj.ps.home.fragment;

import android.net.Uri;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wj.ps.bean.request.RequestData;
import com.wj.ps.Config;
import com.wj.ps.ConfigAction;
import com.wj.ps.R;
import com.wj.ps.bean.Area;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.RzBean;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.common.view.CircleBitmapDisplayer;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.customview.GlideEngine;
import com.wj.ps.dialog.PermissionDpUtils;
import com.wj.ps.freetime.FreeTimeActivity;
import com.wj.ps.home.HealthCertificateActivity;
import com.wj.ps.home.activity.TrainingLearningActivity;
import com.wj.ps.home.webactivity.IntegraActivity;
import com.wj.ps.homeadd.MyQRCodeActivity;
import com.wj.ps.income.CarStickerActivity;
import com.wj.ps.income.InComeDetailActivity;
import com.wj.ps.income.MyIncomeActivity;
import com.wj.ps.income.RefuelingActivity;
import com.wj.ps.person.CorrectAddressActivity;
import com.wj.ps.person.DesiredBusinessActivity;
import com.wj.ps.person.ErrorDeliveryActicity;
import com.wj.ps.person.HelpScanActivity;
import com.wj.ps.person.MyBankCardActivity;
import com.wj.ps.person.MyContractActivity;
import com.wj.ps.person.MyOrderNewActivity;
import com.wj.ps.person.PayMoneyActivity;
import com.wj.ps.person.PersonActivity;
import com.wj.ps.person.RzActivity;
import com.wj.ps.person.TotalBoxActivity;
import com.wj.ps.person.perfectinformation.PerfectInformationActivity;
import com.wj.ps.receipt.ReceiptActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.share.ShareActivity;
import com.wj.ps.sign.SignActivity;
import com.wj.ps.utils.AutoScrollTextView;
import com.wj.ps.utils.LiveEventBusUtils;
import com.wj.ps.utils.ViewUtils;
import com.wj.ps.utils.dialog.DialogNewYesInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements OnHotelChangedListener so the base fragment can call onChanged, which reloads the
 * avatar from the shared Config.personIcon.
 */
public class PersonFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {

    /**
     * Zero matches the literal request code passed to the photo album and to
     * startActivityForResult, and the code that onActivityResult checks.
     */
    public static final int REQUEST_CODE = 0;
    @BindView(R.id.person)
    ImageView person;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.customerName)
    TextView tvName;
    @BindView(R.id.incomeDay)
    TextView incomeDay;
    @BindView(R.id.deliveryCount)
    TextView deliveryCount;
    @BindView(R.id.deliveryMileage)
    TextView deliveryMileage;
    @BindView(R.id.errorNum)
    TextView errorNum;
    @BindView(R.id.contractStatus)
    TextView contractStatus;
    /**
     * Company name from the latest successful driver info response, forwarded to the settings
     * screen; it stays null until that response arrives.
     */
    private String mSubordinate;
    /**
     * Set in onCreateView and set back to null in onDestroyView; network callbacks treat null as
     * "views are gone" and skip UI updates.
     */
    private Unbinder mUnbinder;
    /**
     * Built once in onCreate and shared by every avatar load: images are cached and drawn as
     * circles, with a default person drawable for an empty URL or a failed load.
     */
    DisplayImageOptions options;
    @BindView(R.id.mIntegral)
    AutoScrollTextView mIntegral;
    @BindView(R.id.mImageView)
    ImageView mImageView;
    @BindView(R.id.mIntegralLayout)
    RelativeLayout mIntegralLayout;
    /**
     * Latest score from the server, handed to setRollTextView as the animation target.
     */
    private int integralIndex;
    @BindView(R.id.rz_none)
    TextView rz_none;
    @BindView(R.id.rzcommit)
    Button rzcommit;
    @BindView(R.id.rz_status)
    ImageView rz_status;
    @BindView(R.id.rz_true)
    LinearLayout rz_true;
    @BindView(R.id.mCode)
    TextView mCode;
    @BindView(R.id.mBusiness)
    LinearLayout mBusiness;
    @BindView(R.id.mInformation)
    RelativeLayout mInformation;
    @BindView(R.id.tv_box_num)
    TextView tv_box_num;
    @BindView(R.id.goMyIncome)
    TextView goMyIncome;
    @BindView(R.id.iv_rect)
    ImageView iv_rect;
    /**
     * Last verification record from queryStatus; setRzStatus reads it and is only called when it
     * is non-null.
     */
    RzBean rzBean;
    @BindView(R.id.bank_new)
    TextView bankNew;
    @BindView(R.id.Refueling)
    LinearLayout Refueling;
    @BindView(R.id.im_im)
    ImageView im_im;
    @BindView(R.id.iv_receipt)
    ImageView ivReceipt;

    /**
     * 是否已开启车贴上传功能
     */
    private boolean uploadCarPasterIsOpen;
    /**
     * Copied from the driver info response on every successful query.
     */
    boolean inComeVersion;
    String key = "0";


    public static PersonFragment newInstance(String param1) {
        return new PersonFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder keeps the last value for each option, so the repeated cacheInMemory(true)
        // has no further effect.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .displayer(new CircleBitmapDisplayer())
                .showImageForEmptyUri(R.drawable.ic_person_person)  // resource or drawable
                .showImageOnFail(R.drawable.ic_person_person)  // resource or drawable
                .cacheInMemory(true)
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person, container, false);
        // Binding must follow inflation and come before the visibility checks below, which read
        // bound views.
        mUnbinder = ButterKnife.bind(this, view);
        // isVis[0] becomes true after the value-added service entry is first tapped; reading it
        // here keeps its indicator hidden when the view is recreated, and the default false keeps
        // it visible for new users.
        boolean isVis = PreferencesUtils.getBoolean(getActivity(), Config.isVis[0], false);
        if (isVis) {
            iv_rect.setVisibility(View.GONE);
        }

        // Same pattern for the receipt entry: isVis[1] is stored true on its first tap.
        boolean isVis1 = PreferencesUtils.getBoolean(getActivity(), Config.isVis[1], false);
        if (isVis1) {
            ivReceipt.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Returns nextInt(max) reduced modulo (max - min + 1) plus min; for min 1 and max 10, nextInt
     * gives 0..9, the modulus 10 keeps 0..9, so the result is 1..10. max must be positive or
     * nextInt throws, and max - min + 1 must not be zero.
     */
    public int Ram(int min, int max) {
        //随机
        Random random = new Random();
        return random.nextInt(max) % (max - min + 1) + min;

    }

    /**
     * One ButterKnife click handler for every listed view id; each case configures the shared
     * Intent with a target screen and extras, then starts it.
     */
    @OnClick({R.id.fm_box, R.id.goPayMoney, R.id.goRZ, R.id.goMyIncome, R.id.myTest, R.id.person, R.id.priceDetail, R
            .id.myContract, R.id.order, R.id.invite, R.id.setting, R.id.help, R.id.rzcommit, R.id.error, R.id
            .mCorrectAddress, R.id.clockin, R.id.driverTaskRe, R.id.mHealthCertificate, R.id.mIntegralLayout, R.id
            .mStudyLayout, R.id.mBusiness, R.id.mCode, R.id.tv_box_num, R.id.mHelpLiayout,
            R.id.bank_new, R.id.Refueling, R.id.Freetime, R.id.money, R.id.car, R.id.mInformation, R.id
            .ll_service, R.id.ll_receipt})
    void onClickPerson(View view) {
        // A single Intent is created per click and filled only by the case that matches.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.Refueling:
                intent.setClass(getActivity(), RefuelingActivity.class);
                startActivity(intent);
                break;

            case R.id.bank_new:
                // Records that the bank card entry has been visited before opening it.
                PreferencesUtils.putBoolean(getActivity(), Config.isVis[2], true);
                intent.setClass(getActivity(), MyBankCardActivity.class);
                startActivity(intent);
                break;

            case R.id.Freetime:
                intent.setClass(getActivity(), FreeTimeActivity.class);
                startActivity(intent);
                break;

            // Both the box entry and the box count store SHOWBOX as true and hide im_im, matching
            // init, which shows im_im only while SHOWBOX is false; both open the box screen with
            // orderOperateSate "1".
            case R.id.fm_box://点击装框的时候默认 show默认点过 装框管理
                SPUtils.getInstance().put(Config.SHOWBOX, true);
                im_im.setVisibility(View.GONE);
                intent.setClass(getActivity(), TotalBoxActivity.class);
                intent.putExtra("orderOperateSate", "1");
                startActivity(intent);
                break;
            case R.id.tv_box_num:
                SPUtils.getInstance().put(Config.SHOWBOX, true);
                im_im.setVisibility(View.GONE);
                intent.setClass(getActivity(), TotalBoxActivity.class);
                intent.putExtra("orderOperateSate", "1");
                startActivity(intent);
                break;

            //查询我的订单
            case R.id.order:
                intent.setClass(getActivity(), MyOrderNewActivity.class);
                intent.putExtra("orderOperateSate", "1");
                startActivity(intent);
                break;
            case R.id.help:
                // FragmentActivity acts as a web page container here: it receives a title and a
                // url extra.
                intent.setClass(getActivity(), FragmentActivity.class);
                intent.putExtra("title", getString(R.string.help));
                intent.putExtra("url", "http://portal.example//h5/help.html");
                startActivity(intent);
                break;

            case R.id.mHelpLiayout:
                intent.setClass(getActivity(), HelpScanActivity.class);
                startActivity(intent);
                break;

            case R.id.error:
                intent.setClass(getActivity(), ErrorDeliveryActicity.class);
                startActivity(intent);
                break;

            case R.id.car:
                intent.setClass(getActivity(), FragmentActivity.class);
                intent.putExtra("title", getString(R.string.sendText));
                // The page address is whatever Config.server returns for the given base, with
                // "h5/" appended.
                intent.putExtra("url", Config.server("http://203.0.113.10:8080/") + "h5/");
                startActivity(intent);
                break;

            case R.id.person:
                // A dialog first asks the user to allow storage access for the avatar feature; the
                // album opens only when the callback receives true.
                PermissionDpUtils.getInstance().setOpinionCode(getActivity(), new DialogNewYesInterface<Boolean>() {
                    @Override
                    public void onConfirm(Boolean aBoolean) {
                        if (aBoolean) {
                            // The album shows a camera button, allows one pick, turns off the
                            // puzzle menu, and delivers its result under request code 0 to
                            // onActivityResult.
                            EasyPhotos.createAlbum(getActivity(), true, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快），图片加载引擎
                                    .setFileProviderAuthority("com.wj.ps.fileprovider")
                                    .setCount(1)
                                    .setCameraLocation(0)
                                    .setPuzzleMenu(false).start(0);
                        }
                    }
                }, "头像功能需要使用到您的存储权限是否同意？");

                break;

            case R.id.setting:
                intent.setClass(getActivity(), PersonActivity.class);
                //传递公司名称
                intent.putExtra("mSubordinate", mSubordinate);
                // Uses request code 0, the same code as the photo album, so a RESULT_OK from the
                // settings screen also enters the avatar branch in onActivityResult.
                startActivityForResult(intent, 0);
                break;

            case R.id.goPayMoney:
                intent.setClass(getActivity(), PayMoneyActivity.class);
                startActivityForResult(intent, 0);
                break;

            case R.id.clockin:
                // Login name and token are passed through Uri.encode so characters like & or =
                // inside them cannot split the query; for example "a&b" becomes "a%26b".
                String url = "https://portal.example//h5/contacts.html?loginName" + "=" +
                        Uri.encode(PreferencesUtils.getString(getActivity(), "loginName")) + "&token" + "=" + Uri.encode(Config.token);
                intent.setClass(getActivity(), FragmentActivity.class);
                intent.putExtra("title", getString(R.string.my_income_ph));
                intent.putExtra("url", url);
                startActivity(intent);
                break;

            case R.id.goMyIncome:
                // uploadCarPasterIsOpen stays false until a driver info response sets it, so taps
                // before that response show the "not yet open" toast.
                if (uploadCarPasterIsOpen) {
                    intent.setClass(getActivity(), CarStickerActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "暂未开启，敬请期待！", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.priceDetail:
                intent.setClass(getActivity(), InComeDetailActivity.class);
                //传递月份字符串
                intent.putExtra("month", Config.date);
                startActivity(intent);
                break;

            case R.id.myContract:
                intent.setClass(getActivity(), MyContractActivity.class);
                startActivityForResult(intent, 0);
                break;

            case R.id.myTest:
                intent.setClass(getActivity(), MyIncomeActivity.class);
                startActivity(intent);
                break;

            case R.id.invite:
                intent.setClass(getActivity(), ShareActivity.class);
                startActivity(intent);
                break;

            case R.id.rzcommit:
                // Both the commit button and the goRZ entry open the same verification screen.
                intent.setClass(getActivity(), RzActivity.class);
                startActivity(intent);
                break;

            case R.id.driverTaskRe:
                intent.setClass(getActivity(), SignActivity.class);
                startActivity(intent);

                break;

            case R.id.goRZ:
                intent.setClass(getActivity(), RzActivity.class);
                startActivity(intent);
                break;

            case R.id.test:
                intent.setClass(getActivity(), FragmentActivity.class);
                intent.putExtra("title", "myTest");
                startActivity(intent);
                break;

            case R.id.mCode:
                intent.setClass(getActivity(), MyQRCodeActivity.class);
                startActivity(intent);
                break;

            case R.id.mCorrectAddress:
                intent.setClass(getActivity(), CorrectAddressActivity.class);
                startActivity(intent);
                break;

            case R.id.mBusiness:
                intent.setClass(getActivity(), DesiredBusinessActivity.class);
                startActivity(intent);
                break;

            case R.id.mInformation:
                intent.setClass(getActivity(), PerfectInformationActivity.class);
                startActivity(intent);
                break;

            case R.id.mHealthCertificate:
                intent.setClass(getActivity(), HealthCertificateActivity.class);
                startActivity(intent);
                break;

            case R.id.mIntegralLayout:
                intent.setClass(getActivity(), IntegraActivity.class);
                startActivity(intent);
                break;

            case R.id.mStudyLayout:
                intent.setClass(getActivity(), TrainingLearningActivity.class);
                startActivity(intent);
                break;

            case R.id.money:
                // The URL is built like the clock-in one: the encoded login name and token become
                // query parameters.
                String urls = "https://portal.example//h5/income.html?loginName" + "=" +
                        Uri.encode(PreferencesUtils.getString(getActivity(), "loginName")) + "&token" + "=" + Uri.encode(Config.token);
                intent.setClass(getActivity(), FragmentActivity.class);
                intent.putExtra("title", getString(R.string.my_income_title));
                intent.putExtra("url", urls);
                startActivity(intent);
                break;

            case R.id.yy:
                intent.setClass(getActivity(), FragmentActivity.class);
                intent.putExtra("title", getString(R.string.yysq));
                intent.putExtra("url", "https://portal.example/h5/warehouse_reserve_batch" +
                        ".html?token=" + Uri.encode(Config.token) + "&loginName=" + Uri.encode(PreferencesUtils.getString(getContext(), "loginName")));
                startActivity(intent);
                break;
            case R.id.ll_service: {
                //已经点过了图标
                PreferencesUtils.putBoolean(getActivity(), Config.isVis[0], true);
                iv_rect.setVisibility(View.GONE);
                //增值服务
                String urlService = "https://portal.example//h5/added_service.html?loginName" + "=" +
                        Uri.encode(PreferencesUtils.getString(getActivity(), "loginName")) + "&token" + "=" + Uri.encode(Config.token);
                intent.setClass(getActivity(), FragmentActivity.class);
                intent.putExtra("title", getString(R.string.my_service));
                intent.putExtra("url", urlService);
                startActivity(intent);
                break;
            }
            case R.id.ll_receipt: {
                // Same persisted flag pattern as the service entry, using isVis[1] for the receipt
                // indicator.
                PreferencesUtils.putBoolean(getActivity(), Config.isVis[1], true);
                ivReceipt.setVisibility(View.GONE);
                //电子回单
                intent.setClass(getActivity(), ReceiptActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //外部返回头像回显
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                // With setCount(1) the list normally holds one photo; each entry is still
                // compressed and uploaded in turn.
                for (int i = 0; i < resultPhotos.size(); i++) {
                    Photo photo = resultPhotos.get(i);
                    Log.e("头像", photo.path);
                    // Keeps the path of the most recently handled photo.
                    filePhoto = photo.path;
                    udapteImage(new File(photo.path));
                }
            }
        }
    }

    String filePhoto;
    /**
     * Shows the progress dialog, then compresses the image with Luban. Files under 100 KB, per
     * ignoreBy(100), are passed through unchanged. Success hands the result to load, which
     * dismisses the dialog in its callbacks. Failure shows a toast and dismisses the dialog here.
     */
    void udapteImage(File file) {
        showProgressDialog();
        Luban.with(getContext()).load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Keeps the compressed file in the files field before uploading it.
                        files = file;
                        load(files);//图片上传服务
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommonUI.showFailToast(getActivity(), "图片上传失败");
                        dismissProgressDialog();
                    }
                }).launch();
    }

    /**
     * Last compressed avatar file produced by udapteImage.
     */
    File files;
    //图片上传方法
    Call<Results<Token>> calluploadImage;
    /**
     * Uploads the file as a multipart body under the current login name. On success it sets
     * Config.personIcon to the image path built from the returned file name. The avatar view is
     * redrawn only when that name is non-empty. A server error shows its message, and a network
     * failure shows a generic failure toast.
     */
    public void load(File file) {

        // The stored login name is trimmed so stray spaces do not reach the upload request.
        String loginName = PreferencesUtils.getString(getActivity(), "loginName").trim();
        Map<String, RequestBody> partMap = null;
        try {
            partMap = new HashMap<>();
            // A null file leaves the part map empty, and the request is still sent.
            if (file != null) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The key adds a closing quote and a filename clause to the part name; for a file
                // a.jpg it reads file";filename="a.jpg, so a header that quotes the key also
                // carries the file name.
                partMap.put("file" + "\";filename=\"" + file.getName(), fileBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        calluploadImage = RestClient.getService().uploadImagePerson(loginName, partMap);
        // Retrofit runs the request in the background; on Android its callbacks come back on the
        // main thread, where the view and dialog calls below run.
        calluploadImage.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();
                Results<Token> body = response.body();
                dismissProgressDialog();
                if (body != null) {
                    if (body.isSuccess) {
                        Token result = body.result;
                        // Updating the shared Config field lets onChanged and other screens show
                        // the new avatar.
                        Config.personIcon = "http://portal.example//img/" + result.fileName;
                        if (!TextUtils.isEmpty(result.fileName)) {
                            ImageLoader.getInstance().displayImage(Config.personIcon, person, options);
                        }
                    } else {
                        CommonUI.showFailToast(getActivity(), body.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                CommonUI.showFailToast(getActivity(), "图片上传失败");
            }
        });
    }

    /**
     * Kept so onDestroyView can cancel a pending driver info request.
     */
    Call<Results<Area>> resultInfoList;

    /**
     * 个人信息
     */
    void queryDriverInfoList() {
        FreeTime freeTime = new FreeTime();
        freeTime.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        RequestData data = RestClient.getData("/api/v2/order/driverInfo", freeTime);
        resultInfoList = RestClient.getService().queryDriverInfo(data);
        resultInfoList.enqueue(new Callback<Results<Area>>() {
            @Override
            public void onResponse(Call<Results<Area>> call, Response<Results<Area>> response) {
                if (response.body() != null) {
                    Results<Area> results = response.body();
                    // The whole result goes to IsLogin from the base class before its success flag
                    // is checked.
                    IsLogin(results);
                    if (results.isSuccess) {
                        // One span instance is reused for all four figures, so each number is
                        // drawn at 1.5 times its unit's size.
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
                        Area area = results.result;
                        mSubordinate = area.companyName;
                        uploadCarPasterIsOpen = area.uploadCarPasterIsOpen;
                        inComeVersion = area.incomeVersion;
                        if (mUnbinder == null) {
                            return;
                        }

                        // The span covers only the digits; for incomeDay 12 the text is "12天" and
                        // positions 0 to 2 are enlarged, leaving the unit at normal size.
                        SpannableString incomeDay = new SpannableString(area.incomeDay + "天");
                        //大小
                        incomeDay.setSpan(sizeSpan, 0, ("" + area.incomeDay).length(), Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        PersonFragment.this.incomeDay.setText(incomeDay);

                        SpannableString deliveryCount = new SpannableString(area.deliveryCount + "趟");
                        //大小
                        deliveryCount.setSpan(sizeSpan, 0, ("" + area.deliveryCount).length(), Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        PersonFragment.this.deliveryCount.setText(deliveryCount);

                        SpannableString deliveryMileage = new SpannableString(area.deliveryMileage + "公里");
                        //大小
                        deliveryMileage.setSpan(sizeSpan, 0, ("" + area.deliveryMileage).length(), Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        PersonFragment.this.deliveryMileage.setText(deliveryMileage);

                        SpannableString todayReturnBasketAmount = new SpannableString(area.todayReturnBasketAmount + "个");
                        //大小
                        todayReturnBasketAmount.setSpan(sizeSpan, 0, ("" + area.todayReturnBasketAmount).length(), Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_box_num.setText(todayReturnBasketAmount);

                        // Counts above 99 need three or more digits, so the badge text drops to
                        // 8sp; lower counts use 10sp, and zero hides the badge entirely.
                        if (area.deliveryNodeExceptionNum > 99) {
                            errorNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f);
                        } else {
                            errorNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                        }
                        errorNum.setText(area.deliveryNodeExceptionNum + "");
                        errorNum.setVisibility(area.deliveryNodeExceptionNum == 0 ? View.GONE : View.VISIBLE);
                        //头像
                        Config.personIcon = area.imgUrl;
                        if (!TextUtils.isEmpty(area.imgUrl)) {
                            ImageLoader.getInstance().displayImage(area.imgUrl, person, options);
                        }

                        //运费
                        price.setText(area.estimatedReceipts + "");
                        //合同更新
                        contractStatus.setText(area.contractVerifyInfoAuditDesc);
                        //积分 mIntegralLayout

                        if (area.getShowDriverScoreFlag() == 1) {
                            if (area.getShowDriverScoreScoreFlag() == 1 && !SPUtils.getInstance().getBoolean("integral" +
                                    " ")) {
                                LiveEventBusUtils.getInstance().setDriverInfo("");
                            }
                            integralIndex = area.scoreInt;
                            mIntegralLayout.setVisibility(View.VISIBLE);
                            mIntegral.setTextColor(getActivity().getResources().getColor(R.color.text_333));
                            // The counter animation runs only after setUserVisibleHint has set
                            // ConfigAction.isVisibleToUser to true.
                            if (ConfigAction.isVisibleToUser) {
                                setRollTextView(integralIndex);
                            }
                            //"scoreLevel":"一星"
                            if (StringUtils.equals(area.scoreLevel, "一星")) {
                                mImageView.setImageResource(R.mipmap.image_hy_1);
                            } else if (StringUtils.equals(area.scoreLevel, "二星")) {
                                mImageView.setImageResource(R.mipmap.image_hy_2);
                            } else if (StringUtils.equals(area.scoreLevel, "三星")) {
                                mImageView.setImageResource(R.mipmap.image_hy_3);
                            } else if (StringUtils.equals(area.scoreLevel, "四星")) {
                                mImageView.setImageResource(R.mipmap.image_hy_4);
                            } else if (StringUtils.equals(area.scoreLevel, "五星")) {
                                mImageView.setImageResource(R.mipmap.image_hy_5);
                            }
                        } else {
                            mIntegralLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showLong(response.body().errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Area>> call, Throwable t) {
                // Network failures are only logged, so the last shown values stay on screen.
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * Compares the new score with the last one stored under "Roll ". Width fits the larger number.
     * Mode is UP for a rise and DOWN_AND_UP for a fall. The difference becomes the speed. For
     * example, old 80 and new 95 size the view for "95", select UP and schedule 80 to 95 at speed
     * 15. Equal scores just show the value and return.
     */
    private void setRollTextView(int indexNnew) {
        int index;
        int indexOld = SPUtils.getInstance().getInt("Roll ", 0);
        if (indexNnew > indexOld) {
            ViewUtils.setViewWidth(mIntegral, indexNnew + "");
            index = indexNnew - indexOld;
            mIntegral.setMode(AutoScrollTextView.Mode.UP);
            Log.e("滚动", "__" + indexOld + "__" + indexNnew + "__" + index);
        } else if (indexNnew < indexOld) {
            ViewUtils.setViewWidth(mIntegral, indexOld + "");
            index = indexOld - indexNnew;
            Log.e("滚动", "__减___" + indexOld + "__" + indexNnew + "__" + index);
            mIntegral.setMode(AutoScrollTextView.Mode.DOWN_AND_UP);
        } else if (indexNnew == indexOld) {
            ViewUtils.setViewWidth(mIntegral, indexOld + "");
            Log.e("滚动", "__相等___");
            mIntegral.setNumber(indexOld);
            mIntegral.setTargetNumber(indexOld);
            return;
        } else {
            index = 0;
        }
        // Both number and target start at the old value, so the view holds still until the delayed
        // runnable sets the real target.
        mIntegral.setNumber(indexOld);
        mIntegral.setTargetNumber(indexOld);
        setHandler(index, indexOld, indexNnew);
        // The new score is stored only on a change, so the next call animates from this value,
        // even after a restart, since SPUtils persists it.
        SPUtils.getInstance().put("Roll ", indexNnew);
    }

    /**
     * Posts a runnable with a 900 ms delay on a Handler bound to the calling thread's looper, then
     * sets speed, start and end on the counter. It returns early when ButterKnife has cleared
     * mIntegral after unbinding.
     */
    private void setHandler(final int speedNumber, final int start, final int end) {
        Handler handler = new Handler(); //延时操作
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIntegral == null) {
                    return;
                }
                // Negative speeds are turned positive; setRollTextView passes only non-negative
                // differences.
                int abs = speedNumber < 0 ? Math.abs(speedNumber) : speedNumber;
                mIntegral.setSpeed(abs);
                mIntegral.setNumber(start);
                mIntegral.setTargetNumber(end);
            }
        }, 900);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        queryDriverInfoList();
        queryStatus();
    }

    /**
     * Shows the stored login name and shows the box indicator im_im only until a box entry has
     * been tapped.
     */
    void init() {
        tvName.setText(PreferencesUtils.getString(getActivity(), "loginName"));
        boolean showbox = SPUtils.getInstance().getBoolean(Config.SHOWBOX);
        if (!showbox) {
            im_im.setVisibility(View.VISIBLE);
        } else {
            im_im.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (resultInfoList != null) {
            resultInfoList.cancel();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onChanged() {
        if (!TextUtils.isEmpty(Config.personIcon)) {
            ImageLoader.getInstance().displayImage(Config.personIcon, person, options);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !PreferencesUtils.getBoolean(getContext(), "RZSTATUS")) {
            queryStatus();
        }
        if (isVisibleToUser) {
            if (!ConfigAction.isVisibleToUser) {
                ConfigAction.isVisibleToUser = isVisibleToUser;
            }
            queryDriverInfoList();
        }
    }

    /**
     * Holds the latest verification status call.
     */
    Call<Results<RzBean>> rzCall;

    /**
     * Posts the login name to the user check endpoint. Success stores the record and, while views
     * are bound, updates the badge through setRzStatus. Server errors show a toast, and failures
     * are logged. Both callbacks dismiss the progress dialog.
     */
    void queryStatus() {
        FreeTime freeTime = new FreeTime();
        freeTime.loginName = PreferencesUtils.getString(getContext(), "loginName");
        RequestData data = RestClient.getData("/api/user/info/check", freeTime);
        rzCall = RestClient.getService().queryRzStatus(data);
        rzCall.enqueue(new Callback<Results<RzBean>>() {
            @Override
            public void onResponse(Call<Results<RzBean>> call, Response<Results<RzBean>> response) {
                dismissProgressDialog();
                if (response.body() != null) {
                    Results<RzBean> results = response.body();
                    IsLogin(results);
                    if (results.isSuccess) {
                        rzBean = results.result;
                        if (rzBean != null && mUnbinder != null) {
                            LogUtils.e("正在审核中");
                            setRzStatus();
                        }
                    } else {
                        ToastUtils.showLong(response.body().errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<RzBean>> call, Throwable t) {
                dismissProgressDialog();
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * Maps the audit flag to button text, button background, text colour and status image. Flag 0
     * keeps the defaults. Flags 1 and 2 use a highlighted background with white text. 999 marks
     * passed and hides rz_none. Any other flag gets the in-review image with the highlighted
     * background but default text colour.
     */
    public void setRzStatus() {

        /**
         * 个人信息审核标记，0-审核中，1-未认证，2-未通过，999-已通过
         */

        boolean isrz = false;
        // Defaults are a white background with primary text colour, which flags 0 and 999 keep.
        String buttonText = "查看详情";
        int bg = R.color.white;
        int color = R.color.primary_text;
        int img = R.drawable.person_shz;
        if (rzBean.getAuditFlag() == 0) {
            buttonText = "查看详情";
            isrz = false;
            img = R.drawable.person_shz;
        } else if (rzBean.getAuditFlag() == 1) {

            buttonText = "立即认证";
            isrz = false;
            img = R.drawable.person_wrz;
            bg = R.drawable.bg_button_normal_ye;
            color = R.color.white;
        } else if (rzBean.getAuditFlag() == 2) {

            buttonText = "重新认证";
            isrz = false;
            img = R.drawable.person_wtg;
            bg = R.drawable.bg_button_normal_ye;
            color = R.color.white;
        } else if (rzBean.getAuditFlag() == 999) {
            buttonText = "查看详情";
            isrz = true;
            img = R.drawable.person_ytg;
            // Storing RZSTATUS true stops the status re-queries in onResume and
            // setUserVisibleHint.
            PreferencesUtils.putBoolean(getContext(), "RZSTATUS", true);
        } else {
            buttonText = "查看详情";
            isrz = false;
            img = R.drawable.person_shz;
            bg = R.drawable.bg_button_normal_ye;
        }
        // rz_none is visible for every flag except 999.
        rz_none.setVisibility(isrz ? View.GONE : View.VISIBLE);
        rzcommit.setText(buttonText);
        rzcommit.setBackgroundResource(bg);
        rzcommit.setTextColor(getResources().getColor(color));
        rz_status.setImageResource(img);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!PreferencesUtils.getBoolean(getContext(), "RZSTATUS")) {
            queryStatus();
        }
    }
}
