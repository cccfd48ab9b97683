/*
 * Static helpers for the driver sign-off flow. Each network helper posts a request built by
 * RestClient.getData through Retrofit's asynchronous enqueue and hands the unwrapped result to the
 * generic signInterface callback, or shows a toast. Where a ProgressView is passed in, it is shown
 * before the call and dismissed in both callbacks. getSignOCRCommit copies OCR results onto the
 * caller's ImageBean list by uuid, then checks that positions 0, 1 and 2 carry types "1", "2" and
 * "3". On a pass it calls onNO; on a failed check it opens a retry dialog held in two static
 * fields that setDismiss clears. setEasyPhotos and setHandler build and merge the ImageBean lists
 * this flow uses.
 */
package com.wj.ps.sign;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.ps.R;
import com.wj.ps.bean.ImageBean;
import com.wj.ps.bean.ImageOCRBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.SignBean;
import com.wj.ps.bean.SignImageOCRDataBean;
import com.wj.ps.bean.request.order.OrderModel;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.ProgressView;
import com.wj.ps.utils.dialog.DialogNewInterface;
import com.wj.ps.utils.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUtils {

    /**
     * onResult receives the unwrapped result field only when the server reports isSuccess.
     * onFailure receives the Throwable message only for transport failures, never for a
     * server-side isSuccess of false.
     */
    public interface signInterface<T>{ void onResult(T entity);void onFailure(String msg);}

    /**
     * 获取司机去签收的图片
     * */
    public static void getSign(OrderModel entity, final signInterface<SignBean> signInterface, ProgressView loadingView){
        // The empty text shows the loader without a message. Both callbacks dismiss it, so it
        // cannot stay on screen after the call ends.
        loadingView.show("");
        RestClient.getService().querySign(RestClient.getData("/api/order/goods/detail", entity)).enqueue(new Callback<Results<SignBean>>() {
            @Override
            public void onResponse(Call<Results<SignBean>> call, Response<Results<SignBean>> response) {
                // Retrofit returns a null body for non-2xx responses. In that case only the loader
                // is dismissed and neither signInterface method nor a toast fires.
                Results<SignBean> result = response.body();
                loadingView.dismiss();
                if (result != null){
                    if (result.isSuccess) {
                        signInterface.onResult(result.result);
                    } else {
                        // A server-side failure is only shown as a long toast, so the caller gets
                        // no onFailure for it.
                        ToastUtils.showLong(result.errorMsg);
                    }
                }

            }
            @Override
            public void onFailure(Call<Results<SignBean>> call,Throwable e) {
                LogUtils.e(e.getMessage());
                // The callback runs before the loader is dismissed, so a caller that opens UI here
                // still has the loader showing for an instant.
                signInterface.onFailure(e.getMessage());
                loadingView.dismiss();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * 上传图片给后台，并OCR识别
     * */
    public static void getSignImage(ImageOCRBean entity, final signInterface<SignImageOCRDataBean> signInterface, ProgressView loadingView){
        // Unlike getSign, this call reports a null body with its own toast and shows server errors
        // through the hjq toast library.
        loadingView.show("图片上传中..");
        RestClient.getService().querySignImage(RestClient.getData("/api/v2/order/recognizeImage", entity)).enqueue(new Callback<Results<SignImageOCRDataBean>>() {
            @Override
            public void onResponse(Call<Results<SignImageOCRDataBean>> call, Response<Results<SignImageOCRDataBean>> response) {
                Results<SignImageOCRDataBean> result = response.body();
                loadingView.dismiss();
                if (result != null){
                    if (result.isSuccess) {
                        signInterface.onResult(result.result);
                    } else {
                        // Any exception thrown while showing the error toast is swallowed, so the
                        // callback still returns normally.
                        try {
                            com.hjq.toast.ToastUtils.show(result.errorMsg);
                        } catch (Exception e) {
                        }
                    }
                }else {
                    com.hjq.toast.ToastUtils.show("返回数据为空");
                }
            }
            @Override
            public void onFailure(Call<Results<SignImageOCRDataBean>> call,Throwable e) {
                LogUtils.e(e.getMessage());
                signInterface.onFailure(e.getMessage());
                loadingView.dismiss();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * OCR识别
     * */
    public static void getSignImageOCR(ImageOCRBean entity, final signInterface<List<SignImageOCRDataBean>> signInterface){
        // No loader is passed in, so the caller handles any progress UI. This hits the same
        // endpoint as getSignOCRCommit but leaves all judging of the results to the caller.
        RestClient.getService().querySignOCR(RestClient.getData("/api/v2/order/queryRecognizeImage", entity)).enqueue(new Callback<Results<List<SignImageOCRDataBean>>>() {
            @Override
            public void onResponse(Call<Results<List<SignImageOCRDataBean>>> call, Response<Results<List<SignImageOCRDataBean>>> response) {
                Results<List<SignImageOCRDataBean>> result = response.body();
                if (result != null){
                    if (result.isSuccess) {
                        signInterface.onResult(result.result);
                    } else {
                        try {
                            com.hjq.toast.ToastUtils.show(result.errorMsg);
                        } catch (Exception e) {
                        }
                    }
                }

            }
            @Override
            public void onFailure(Call<Results<List<SignImageOCRDataBean>>> call,Throwable e) {
                LogUtils.e(e.getMessage());
                signInterface.onFailure(e.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * OCR识别,并且做判断提交签收
     * */
    public static void getSignOCRCommit(Activity activity, DialogNewInterface<String> onDialogNO, ImageOCRBean entity, ArrayList<ImageBean> mList, ProgressView loadingView){
        // The mList beans are changed in place: matching entries get their type and resultCode
        // overwritten from the OCR data.
        loadingView.show("");
        RestClient.getService().querySignOCR(RestClient.getData("/api/v2/order/queryRecognizeImage", entity)).enqueue(new Callback<Results<List<SignImageOCRDataBean>>>() {
            @Override
            public void onResponse(Call<Results<List<SignImageOCRDataBean>>> call, Response<Results<List<SignImageOCRDataBean>>> response) {
                loadingView.dismiss();

                Results<List<SignImageOCRDataBean>> result = response.body();
                if (result != null){
                    if (result.isSuccess) {
                        // The cast requires the deserialized List to be an ArrayList at runtime.
                        ArrayList<SignImageOCRDataBean> mAllList = (ArrayList<SignImageOCRDataBean>) result.result;//OCR识别的返回数据
                        // Holds the decimal index of the first ImageBean found with no
                        // alyimageUrl. An empty value means no such bean was reached.
                        String lsitJUrl = "";
                        if (mAllList != null && mAllList.size()>0){
                            for (int i = 0; i < mAllList.size(); i++) {
                                SignImageOCRDataBean itemBean = mAllList.get(i);

                                // For each OCR item, the scan copies type and result into the bean
                                // with the same uuid and stops at the first bean lacking
                                // alyimageUrl. Example: with three beans and bean 1 lacking a URL,
                                // every pass checks j=0 and j=1, then breaks. So bean 2 is never
                                // updated and lsitJUrl becomes "1".
                                for (int j = 0; j < mList.size(); j++) {
                                    ImageBean imageBean = mList.get(j);

                                    if(StringUtils.equals(imageBean.uuid,itemBean.getUuid())) {
                                        imageBean.type = itemBean.getType();
                                        imageBean.resultCode=itemBean.getResult();
                                    }

                                    if (StringUtils.isEmpty(imageBean.alyimageUrl)){
                                        lsitJUrl = ""+j;
                                        break;
                                    }
                                }
                            }
                        }
                        // This branch is also taken when the OCR list is null or empty, because
                        // the URL scan never ran; the type check then uses whatever types the
                        // beans already hold.
                        if(StringUtils.isEmpty(lsitJUrl)){
                            //必须得是每一项都判断对了才可以提交
                            String sign = "";
                            // num counts positions whose type matches the expected value: index 0
                            // needs "1", 1 needs "2", 2 needs "3". Example: types "1", "3", "3"
                            // give num=2 and sign "堆头照&", which opens the dialog. Only indices 0
                            // to 2 are inspected, so a list shorter than three can never reach num
                            // 3.
                            int num = 0;
                            for (int i = 0; i < mList.size(); i++) {
                                ImageBean imageBean=mList.get(i);
                                if (i==0){
                                    if (StringUtils.equals(imageBean.type,"1")){
                                        num+=1;
                                    }else {
                                        sign+="门头照&";
                                    }
                                }else if (i==1){
                                    if (StringUtils.equals(imageBean.type,"2")){
                                        num+=1;
                                    }else {
                                        sign+="堆头照&";
                                    }
                                }else if (i==2){
                                    if (StringUtils.equals(imageBean.type,"3")){
                                        num+=1;
                                    }else {
                                        // The last label has no trailing '&'. setSignDialog strips
                                        // a single trailing '&' left by the first two labels.
                                        sign+="签收单";
                                    }
                                }
                            }

                            if(num!=3){
                                //果有异常就要重新拍照后再做签收
                                setSignDialog(activity,onDialogNO, sign);
                            }else{
                                //这里做图片上传操作
                                onDialogNO.onNO("");
                            }
                        }else{
                            //这里是做匹配到错误的项
                            String types;
                            // The index comes from mList, so a list longer than three can reach
                            // the generic fallback label.
                            if(StringUtils.equals(lsitJUrl,"0")){
                                types =  "门头";
                            }else if (StringUtils.equals(lsitJUrl,"1")){
                                types =  "堆头";
                            }else if (StringUtils.equals(lsitJUrl,"2")){
                                types =  "签收单";
                            }else {
                                types =  "错误。。"+lsitJUrl+"。。";
                            }
                            ToastUtils.showLong("请上传"+types+"照片后再做签收");
                        }
                    } else {
                        ToastUtils.showLong(result.errorMsg);
                    }
                }

            }
            @Override
            public void onFailure(Call<Results<List<SignImageOCRDataBean>>> call,Throwable e) {
                LogUtils.e(e.getMessage());
                loadingView.dismiss();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Shared across calls: each setSignDialog call replaces both references, and they keep the
     * last Activity's dialog reachable until setDismiss runs.
     */
    private static AlertDialog.Builder builder;
    private static AlertDialog alertDialog;
    private static void setSignDialog(Activity activity, DialogNewInterface<String> onDialogNO, String sign){
        // The dialog is sized to 80% of the screen width, for example 1080 px gives 864 px.
        int widths = (int) (DialogUtils.getScreenWidth(activity)*0.8);
        View inflate= LayoutInflater.from(activity).inflate(R.layout.dialog_signocr,null);
        builder= new AlertDialog.Builder(activity);
        alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(inflate);

        DialogUtils.setDialogWindow(widths,alertDialog);

        TextView mMage= inflate.findViewById(R.id.mMage);
        TextView mCancel= inflate.findViewById(R.id.mCancel);
        TextView mConfirm= inflate.findViewById(R.id.mConfirm);

        // The isEmpty guard keeps substring off an empty string. Example: "门头照&堆头照&" becomes
        // "门头照&堆头照" before the prompt is built.
        boolean equals = !StringUtils.isEmpty(sign) && StringUtils.equals(sign.substring(sign.length() - 1, sign.length()), "&");
        if (equals){
            sign = sign.substring(0, sign.length() -1);
        }
        mMage.setText(sign+"识别存在异常，需要重新上传照片吗？");

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // This sends the same onNO("") signal as the all-types-matched path in
                // getSignOCRCommit, so the caller cannot tell the two apart from the argument.
                onDialogNO.onNO("");//不自动拍照
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss before calling back, so a callback that opens a camera or
                // another dialog starts with this one closed.
                alertDialog.dismiss();
                onDialogNO.onYes("");//自动拍照
            }
        });
    }

    /**
     * This only drops the static references and does not dismiss a dialog that is still showing.
     */
    public static void setDismiss(){
        builder=null;alertDialog=null;
    }


    /**
     * 获取所选图片
     * */
    public static ArrayList<String> setEasyPhotos(Intent data, String msg) {
        ArrayList<String> lsitUrl=new ArrayList<>();
        if (data!=null){
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            for (int i = 0; i < resultPhotos.size(); i++) {
                Photo photo = resultPhotos.get(i);

                lsitUrl.add(photo.path);
            }
        }else {
            ToastUtils.showLong(msg);
        }
        return lsitUrl;
    }

    /**
     * 设置图片Handler
     * */
    public static ArrayList<ImageBean> setHandler(ArrayList<ImageBean> lsitAllUrl, ArrayList<ImageBean> lsitc, int ads, int adsIntent) {
        // lsitAllUrl is changed in place and also returned. Modes 1 and 2 append every bean whose
        // mBoolean is true, and any other adsIntent value returns the list unchanged.
        if(adsIntent == 1){
            //当是选择图片的时候，结束后调的Handler
            for (int i = 0; i < lsitc.size(); i++) {
                ImageBean imageBean = lsitc.get(i);
                if(imageBean.mBoolean){
                    lsitAllUrl.add(imageBean);
                }
            }
            // Only the picker mode logs the merged count and contents.
            Log.e("照片","数量__"+lsitAllUrl.size()+"_____\n"+lsitAllUrl.toString());
        }else if (adsIntent == 2){
            //当是在预览中选择图片的时候 结束后调的Handler
            for (int i = 0; i < lsitc.size(); i++) {
                ImageBean imageBean = lsitc.get(i);
                if(imageBean.mBoolean){
                    lsitAllUrl.add(imageBean);
                }
            }
        }else if (adsIntent == 3){
            //当在预览中对某一张图片重拍的时候
            for (int i = 0; i < lsitc.size(); i++) {
                ImageBean imageBean = lsitc.get(i);
                if(imageBean.mBoolean){
                    lsitAllUrl.set(ads,imageBean);
                }
            }
        }
        return lsitAllUrl;
    }



}
