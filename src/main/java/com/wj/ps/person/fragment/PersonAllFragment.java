/*
 * Lets a user fill in bank details and upload five document photos, then submit them for audit.
 * When the view is created, an audit-info request fills the bank fields and the per-slot status
 * rows according to auditFlag. Picking a photo stores the slot number (1 to 5) in type and opens a
 * single-photo picker. onActivityResult uploads the chosen file, and the upload callback reads
 * type and filePhoto when the response arrives. On success it stores the server fileName in that
 * slot's *Url field and shows the local image. Submit needs all five URLs and three bank fields
 * before it posts infoAll.
 */
package com.wj.ps.person.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.bean.request.InfoAll;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.customview.GlideEngine;
import com.wj.ps.service.RestClient;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonAllFragment extends BaseFragment {

    /**
     * No arguments bundle is set; all data comes from getInfo after the view exists.
     */
    public static PersonAllFragment newInstance() {
        PersonAllFragment fragment = new PersonAllFragment();
        return fragment;
    }

    @BindView(R.id.view_v)
    View viewV;
    @BindView(R.id.tv_number)
    EditText tvNumber;
    @BindView(R.id.tv_why)
    TextView tvWhy;
    @BindView(R.id.numberView)
    LinearLayout numberView;
    @BindView(R.id.whyView)
    LinearLayout whyView;
    @BindView(R.id.receiptView)
    LinearLayout receiptView;
    @BindView(R.id.y_a)
    EditText yA;
    @BindView(R.id.y_b)
    EditText yB;
    @BindView(R.id.y_c)
    EditText yC;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.t_a)
    TextView tA;
    @BindView(R.id.i_a)
    ImageView iA;
    @BindView(R.id.a)
    ImageView a;
    @BindView(R.id.f_a)
    FrameLayout fA;
    @BindView(R.id.t_b)
    TextView tB;
    @BindView(R.id.i_b)
    ImageView iB;
    @BindView(R.id.f_b)
    FrameLayout fB;
    @BindView(R.id.b)
    ImageView b;
    @BindView(R.id.t_c)
    TextView tC;
    @BindView(R.id.i_c)
    ImageView iC;
    @BindView(R.id.f_c)
    FrameLayout fC;
    @BindView(R.id.c)
    ImageView c;
    @BindView(R.id.t_d)
    TextView tD;
    @BindView(R.id.i_d)
    ImageView iD;
    @BindView(R.id.f_d)
    FrameLayout fD;
    @BindView(R.id.d)
    ImageView d;


    @BindView(R.id.z_l_a)
    LinearLayout zLA;
    @BindView(R.id.z_t_a)
    TextView zTA;
    @BindView(R.id.z_i_a)
    ImageView zIA;
    @BindView(R.id.z_f_a)
    FrameLayout zFA;


    @BindView(R.id.z_l_b)
    LinearLayout zLB;
    @BindView(R.id.z_t_b)
    TextView zTB;
    @BindView(R.id.z_i_b)
    ImageView zIB;
    @BindView(R.id.z_f_b)
    FrameLayout zFB;


    @BindView(R.id.z_l_c)
    LinearLayout zLC;
    @BindView(R.id.z_t_c)
    TextView zTC;
    @BindView(R.id.z_i_c)
    ImageView zIC;
    @BindView(R.id.z_f_c)
    FrameLayout zFC;


    @BindView(R.id.z_l_d)
    LinearLayout zLD;
    @BindView(R.id.z_t_d)
    TextView zTD;
    @BindView(R.id.z_i_d)
    ImageView zID;
    @BindView(R.id.z_f_d)
    FrameLayout zFD;


    @BindView(R.id.z_l_e)
    LinearLayout zLE;
    @BindView(R.id.z_t_e)
    TextView zTE;
    @BindView(R.id.z_i_e)
    ImageView zIE;
    @BindView(R.id.z_f_e)
    FrameLayout zFE;


    @BindView(R.id.t_e)
    TextView tE;
    @BindView(R.id.i_e)
    ImageView iE;
    @BindView(R.id.e)
    ImageView e;


    /**
     * Each holds the fileName returned by a successful upload for one slot (1 to 5 in that order).
     * Each stays null until then, which submit's checks reject.
     */
    private String drivingLicenseUrl;
    private String driverLicenceUrl;
    private String identityCardUrl;
    private String personCarUrl;
    private String bankPhotoUrl;


    /**
     * infoAll is reused across submits, and each submit overwrites its fields. baseBase carries
     * only loginName for the audit-info query.
     */
    InfoAll infoAll = new InfoAll();
    BaseModel baseBase = new BaseModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personall, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the response handler can write into yA, yB, yC and the status
        // rows.
        getInfo();

    }

    private Unbinder bind;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cancelled Retrofit call reports through onFailure. Each onFailure here returns on
        // isCanceled, so leaving the screen shows no error toast.
        if (callgetInfo != null) {
            callgetInfo.cancel();
        }
        if (calluploadImage != null) {
            calluploadImage.cancel();
        }
        if (callUdapteInfo != null) {
            callUdapteInfo.cancel();
        }
        // Nulling bind keeps a later pass from unbinding twice.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }

    }

    /**
     * The frames f_a to f_e always open the picker for slots 1 to 5. The rows z_l_a to z_l_e open
     * it only when their label reads "重新上传", which setView or setStatus sets after an upload or
     * when auditFlag is "2".
     */
    @OnClick({R.id.f_a, R.id.f_b, R.id.f_c, R.id.f_d, R.id.f_e, R.id.btn_submit, R.id.z_l_a, R.id.z_l_b, R.id.z_l_c, R.id.z_l_d, R.id.z_l_e})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.f_a:
                setType(1);
                break;
            case R.id.f_b:
                setType(2);
                break;
            case R.id.f_c:
                setType(3);
                break;
            case R.id.f_d:
                setType(4);
                break;
            case R.id.f_e:
                setType(5);
                break;
            case R.id.btn_submit:
                // Checks run in this order and stop at the first empty value, so only one toast
                // shows. The *Url fields are set only by a successful upload, so every image must
                // upload before submit goes through.
                if (check(drivingLicenseUrl, "行驶证不能为空")) {
                    return;
                }
                if (check(driverLicenceUrl, "驾驶证不能为空")) {
                    return;
                }
                if (check(identityCardUrl, "身份证不能为空")) {
                    return;
                }
                if (check(personCarUrl, "人车照片不能为空")) {
                    return;
                }
                if (check(bankPhotoUrl, "银行卡不能为空")) {
                    return;
                }

                // Bank fields are read only after all five image URLs pass. Empty strings fail
                // check the same way as null.
                String bankCard = yA.getText().toString();
                String accountName = yB.getText().toString();
                String bankSubBranch = yC.getText().toString();

                if (check(bankCard, "银行卡不能为空")) {
                    return;
                }
                if (check(accountName, "开户名不能为空")) {
                    return;
                }
                if (check(bankSubBranch, "银行及支行不能为空")) {
                    return;
                }
                // infoAll is filled only once every check has passed, so a rejected submit sends
                // nothing.
                infoAll.bankAaccountName = accountName;
                infoAll.bankCard = bankCard;
                infoAll.bankSubBranch = bankSubBranch;
                infoAll.driverLicenceImgUrl = driverLicenceUrl;
                infoAll.drivingLicenseImgUrl = drivingLicenseUrl;
                infoAll.identityCardImgUrl = identityCardUrl;
                infoAll.personCarImgUrl = personCarUrl;
                infoAll.bankPhotoNewImgUrl = bankPhotoUrl;
                udapteInfo();
                break;
            case R.id.z_l_a:
                // A row's label is "重新上传" only after a slot was uploaded or the audit asked for
                // re-upload. Any other label leaves the tap without effect.
                if (zTA.getText().equals("重新上传")) {
                    setType(1);
                }
                break;
            case R.id.z_l_b:
                if (zTB.getText().equals("重新上传")) {
                    setType(2);
                }
                break;
            case R.id.z_l_c:
                if (zTC.getText().equals("重新上传")) {
                    setType(3);
                }
                break;
            case R.id.z_l_d:
                if (zTD.getText().equals("重新上传")) {
                    setType(4);
                }
                break;
            case R.id.z_l_e:
                if (zTE.getText().equals("重新上传")) {
                    setType(5);
                }
                break;
        }
    }

    /**
     * Returns true and shows msg when value is null or empty. Callers stop on true. For example,
     * check("", "...") toasts and returns true.
     */
    boolean check(String value, String msg) {
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    public static final int REQUEST_CODE = 0x00;
    /**
     * 0 until a slot is chosen. setType sets it to 1 to 5, and the upload callback reads it when
     * the response arrives, not when the upload started.
     */
    private int type = 0;
    /**
     * Local path of the last picked photo, displayed by setImage once its upload succeeds.
     */
    String filePhoto;

    /**
     * type must be stored before the picker starts, because the result and the upload callback use
     * it to choose the slot. The picker allows one photo, has the puzzle menu off, and uses the
     * app's file provider authority for camera captures.
     */
    void setType(int type) {
        this.type = type;
        EasyPhotos.createAlbum(PersonAllFragment.this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.wj.ps.fileprovider")
                .setCount(1)
                .setCameraLocation(0)
                .setPuzzleMenu(false)
                .start(REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, does nothing and leaves type as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE:
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    ArrayList<String> localPaths = new ArrayList<>();
                    // Each picked path overwrites filePhoto and starts its own upload, and
                    // calluploadImage keeps only the newest call. setCount(1) limits a pick to one
                    // photo.
                    for (int i = 0; i < resultPhotos.size(); i++) {
                        localPaths.add(resultPhotos.get(i).path);
                    }
                    for (String path : localPaths) {
                        filePhoto = path;
                        udapteImage(new File(path));
                    }
                    break;
            }
        }
    }


    void udapteImage(File file) {
        showProgressDialog();
        String loginName = PreferencesUtils.getString(getActivity(), "loginName");
        // With a null file the map stays empty and the request is sent without a file part.
        Map<String, RequestBody> map = null;
        try {
            map = new HashMap();
            if (file != null) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The key splices a filename into the part name. For photo.jpg the key is
                // file";filename="photo.jpg, which, once quoted as a part name, reads as a field
                // named file with filename photo.jpg.
                map.put("file\";filename=\"" + file.getName(), fileBody);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        calluploadImage = RestClient.getService().uploadImagePerson(loginName.trim(), map);
        calluploadImage.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();
                Results<Token> results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    // On success the slot chosen by type is updated. setView hides its frame and
                    // row and sets the label to "重新上传". setImage then runs second and re-shows the
                    // frame with the local photo, so the frame ends visible and the row stays
                    // hidden. The server fileName goes into that slot's URL, for example type 3
                    // into identityCardUrl.
                    if (results.isSuccess) {
                        Token result = results.result;
                        if (type == 1) {
                            setView(zFA, zLA, R.drawable.ic_fail_nor, "重新上传", zIA, zTA, View.GONE);
                            setImage(tA, iA, a, zFA, filePhoto);
                            drivingLicenseUrl = result.fileName;
                        } else if (type == 2) {
                            setView(zFB, zLB, R.drawable.ic_fail_nor, "重新上传", zIB, zTB, View.GONE);
                            setImage(tB, iB, b, zFB, filePhoto);
                            driverLicenceUrl = result.fileName;
                        } else if (type == 3) {
                            setView(zFC, zLC, R.drawable.ic_fail_nor, "重新上传", zIC, zTC, View.GONE);
                            setImage(tC, iC, c, zFC, filePhoto);
                            identityCardUrl = result.fileName;
                        } else if (type == 4) {
                            setView(zFD, zLD, R.drawable.ic_fail_nor, "重新上传", zID, zTD, View.GONE);
                            personCarUrl = result.fileName;
                            setImage(tD, iD, d, zFD, filePhoto);
                        } else if (type == 5) {
                            setView(zFE, zLE, R.drawable.ic_fail_nor, "重新上传", zIE, zTE, View.GONE);
                            bankPhotoUrl = result.fileName;
                            setImage(tE, iE, e, zFE, filePhoto);
                        }
                    } else {
                        // Server-side errors show errorMsg. A null body, which Retrofit returns
                        // for non-2xx replies, shows nothing.
                        ToastUtils.showLong(results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                // Cancellation comes from onDestroyView, so no toast is shown then. Other
                // failures, such as network errors, show the upload-failed toast.
                if (call.isCanceled()) {
                    return;
                }
                CommonUI.showFailToast(getActivity(), "图片上传失败");
            }
        });
    }

    /**
     * Kept so that onDestroyView can cancel them. Each field holds only the most recent call of
     * its kind.
     */
    Call<Results<Token>> calluploadImage;
    Call<Results<Token>> callUdapteInfo;
    Call<Results<Token>> callgetInfo;

    void udapteInfo() {
        showProgressDialog();
        // loginName is read from preferences for each submit, so it always matches the currently
        // stored login.
        infoAll.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        // Posts infoAll to the perfect-info path through the service's updateInfo method.
        callUdapteInfo = RestClient.getService().updateInfo(RestClient.getData("/api/user/perfect/info", infoAll));
        callUdapteInfo.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();
                Results<Token> results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    if (results.isSuccess) {
                        // On success a dialog confirms the update, and its button closes the
                        // screen.
                        isShowSucess();
                    } else {
                        ToastUtils.showLong(results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                if (call.isCanceled()) {
                    return;
                }
                CommonUI.showFailToast(getActivity(), "更新失败");
            }
        });
    }

    void getInfo() {
        showProgressDialog();
        baseBase.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        // The audit-info query also goes through updateInfo, with a different path and a model
        // that holds only loginName.
        callgetInfo = RestClient.getService().updateInfo(RestClient.getData("/api/user/audit/info", baseBase));
        callgetInfo.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();
                Results<Token> results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    if (results.isSuccess) {
                        Token result = results.result;
                        // The returned Token fills the bank fields and sets the status rows from
                        // auditFlag.
                        setView(result);
                    } else {
                        ToastUtils.showLong(results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                if (call.isCanceled()) {
                    return;
                }
                CommonUI.showFailToast(getActivity(), "更行失败");
            }
        });
    }

    /**
     * Fills yA from cardNo, yB from accountName and yC from bankName. auditFlag must be non-null.
     * "999" and "0" hide submit and lock the fields. "2" shows "重新上传" on every row and unlocks the
     * fields. "3" only unlocks them. Any other value leaves the views unchanged.
     */
    void setView(Token token) {
        yA.setText(token.cardNo);
        yB.setText(token.accountName);
        yC.setText(token.bankName);

        if (token.auditFlag.equals("999")) {
            btnSubmit.setVisibility(View.GONE);
            setFocusable(false);
            setStatus(R.drawable.ic_finish_nor, "审核通过", View.VISIBLE);
        } else if (token.auditFlag.equals("0")) {
            btnSubmit.setVisibility(View.GONE);
            setFocusable(false);
            setStatus(R.drawable.ic_check_nor, "审核中", View.VISIBLE);
        } else if (token.auditFlag.equals("2")) {
            setStatus(R.drawable.ic_fail_nor, "重新上传", View.VISIBLE);
            setFocusable(true);
        } else if (token.auditFlag.equals("3")) {
            setFocusable(true);
        }
    }

    /**
     * Focusable false keeps the three bank fields from taking focus, so they cannot be typed into
     * while an audit is pending or passed.
     */
    void setFocusable(boolean focusable) {
        yA.setFocusable(focusable);
        yB.setFocusable(focusable);
        yC.setFocusable(focusable);
    }

    /**
     * Applies one icon, label and visibility to all five status rows. For example, auditFlag "0"
     * shows every row as "审核中" with the check icon.
     */
    void setStatus(int color, String status, int visibility) {
        setView(zFA, zLA, color, status, zIA, zTA, visibility);
        setView(zFB, zLB, color, status, zIB, zTB, visibility);
        setView(zFC, zLC, color, status, zIC, zTC, visibility);
        setView(zFD, zLD, color, status, zID, zTD, visibility);
        setView(zFE, zLE, color, status, zIE, zTE, visibility);
    }

    /**
     * The OK button sets RESULT_OK on the host activity and finishes it, so whoever started it can
     * tell the info was updated.
     */
    void isShowSucess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("完善信息");
        builder.setMessage("更新信息成功");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                getActivity().setResult(getActivity().RESULT_OK);
                getActivity().finish();
            }
        });
        builder.show();
    }

    /**
     * a and b are the slot's placeholder text and icon, which are hidden. i shows the photo and f
     * is made visible. The path is URI-decoded before display.
     */
    void setImage(View a, View b, ImageView i, View f, String url) {
        a.setVisibility(View.GONE);
        b.setVisibility(View.GONE);
        i.setVisibility(View.VISIBLE);
        f.setVisibility(View.VISIBLE);
        displayFromSDCard(Uri.decode(url), i);
    }

    public void displayFromSDCard(String filePath, ImageView imageView) {

        filePath = "file://" + filePath;

        ImageLoader.getInstance().displayImage(filePath, imageView);
    }

    /**
     * Sets both containers' visibility, the icon and the label. The text colour is chosen by
     * label: "审核中" gives #EB6000, "审核通过" gives #52B666 and "重新上传" gives #ffff00. Every label this
     * class passes matches one of the three.
     */
    void setView(View f, View la, int color, String status, ImageView io, TextView to, int visibility) {
        f.setVisibility(visibility);
        la.setVisibility(visibility);

        io.setImageResource(color);
        to.setText(status);

        to.setTextColor(Color.parseColor((status.equals("审核中") ? "#EB6000" : (status.equals("审核通过") ? "#52B666" : (status.equals("重新上传") ? "#ffff00" : "#52B66")))));
    }


    private Bitmap compressBitmap(String filePath, byte[] data, Context context, Uri uri, int maxSize, boolean isPic) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = null;
        if (maxSize > 0) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            decodeBitmap(filePath, data, context, uri, options);
            int actualW = options.outWidth;
            if (!isPic) {
                Math.max(actualW, options.outHeight);
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = maxSize;
        }

        try {
            bitmap = decodeBitmap(filePath, data, context, uri, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private Bitmap decodeBitmap(String filePath, byte[] data, Context context, Uri uri, BitmapFactory.Options opts) {
        Bitmap newBitmap = null;
        if (filePath != null) {
            newBitmap = BitmapFactory.decodeFile(filePath, opts);
        } else if (data != null) {
            newBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        } else if (uri != null) {
            ContentResolver contentResolver = context.getContentResolver();
            InputStream inputStream = null;
            try {
                inputStream = contentResolver.openInputStream(uri);
                newBitmap = BitmapFactory.decodeStream(inputStream, null, opts);
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newBitmap;
    }
}
