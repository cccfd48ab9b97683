/*
 * Wraps several backend calls for the home screen, along with the dialogs they open. Each method
 * reads the stored loginName, builds a request bean and posts it through RestClient.getData with
 * an endpoint path, then handles the Retrofit callback asynchronously. Results go back through the
 * caller's callback, through shared Config fields, or by opening further dialogs and activities.
 * Code that reads Config.mTimer or Config.companyName sees fresh values only after queryAppCommon
 * has completed.
 */
package com.wj.ps.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.igexin.sdk.PushManager;
import com.wj.ps.Config;
import com.wj.ps.bean.ArriveShopSignBean;
import com.wj.ps.bean.DriverAssessListBean;
import com.wj.ps.bean.IntegralDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.Common;
import com.wj.ps.bean.request.order.MesModel;
import com.wj.ps.dialog.ProtocolDialog;
import com.wj.ps.dialog.ShareBitmapDialog;
import com.wj.ps.home.activity.ContractActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.InterfaceCallback;
import com.wj.ps.utils.WXUtils;
import com.wj.ps.utils.dialog.DialogNewYesInterface;
import com.wj.ps.utils.dialog.PointRankingDialogUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel {

   /**
    * Registers the logged-in user's device with the backend: the push client id, the device model
    * and OS version, and the uPushDeviceToken passed in separately.
    */
   public static void updatecid(Context context, InterfaceCallback<String> resultInterface, String uPushDeviceToken){
       MesModel mesModel = new MesModel();
       mesModel.loginName =  PreferencesUtils.getString(context,"loginName");
       String clientid =   PushManager.getInstance().getClientid(context);
       LogUtils.e(clientid);
       // Model and SDK level are joined with a dash, so a model "X1" on SDK 29 becomes "X1-29".
       mesModel.deviceModel = Build.MODEL +"-"+Build.VERSION.SDK;
       mesModel.osVersion = Build.VERSION.RELEASE;
       mesModel.cid =clientid;
       mesModel.uPushDeviceToken = uPushDeviceToken;
       // A null client id, or one of two characters or fewer, counts as unassigned: the callback
       // gets an empty string and no request is sent.
       if (clientid == null || clientid.length() <= 2) {
           resultInterface.callback("");
           return;
       }
       RestClient.getService()
          .updateCID(RestClient.getData("/api/user/saveAppCommon",mesModel))
          .enqueue(new Callback<Results<Token>>() {
              @Override
              public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {

                  // The callback runs only on failure paths, always with an empty string: a
                  // missing body, a body whose isSuccess is false, or a transport failure. A
                  // successful save calls it not at all.
                  if( response.body()!= null){
                      if(!response.body().isSuccess){
                          resultInterface.callback("");
                      }
                  }else{
                      resultInterface.callback("");
                  }
              }

              @Override
              public void onFailure(Call<Results<Token>> call, Throwable t) {
                  resultInterface.callback("");
              }
          });

   }

   /**
    * Fetches the user's app settings and copies two of them into Config before handing the Token
    * to the callback; failures hand over null.
    */
   public static void queryAppCommon(Context context, InterfaceCallback<Token> resultInterface){
       Common common = new Common();
       common.loginName =  PreferencesUtils.getString(context,"loginName");
       RestClient.getService()
          .queryAppCommon(RestClient.getData("/openApi/user/queryAppCommon",common))
          .enqueue(new Callback<Results<Token>>() {
              @Override
              public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                 // A response without a body reaches no callback branch, so the caller hears
                 // nothing in that case.
                 if(response.body()!=null){
                     Results results = response.body();

                     if(results.isSuccess){
                         Token token = (Token) results.result;
                         // uploadTimer is multiplied by 1000 before it is stored, so a value of 30
                         // becomes 30000 in Config.mTimer.
                         Config.mTimer = token.uploadTimer * 1000;
                         Config.companyName = token.companyName;
                         resultInterface.callback(token);
                     }else{
                         resultInterface .callback(null);
                         ToastUtils.showLong(results.errorMsg);
                     }
                 }
              }

              @Override
              public void onFailure(Call<Results<Token>> call, Throwable t) {
                resultInterface.callback(null);
              }
          });

   }

   /**
    * Loads last month's top-score ranking. When it has drivers, shows a ranking dialog whose
    * confirm leads on to a share dialog.
    */
   public static void setPointRanking(Activity context){
        Common common = new Common();
       common.loginName =  PreferencesUtils.getString(context,"loginName");
        RestClient.getService()
        .queryDriverTopScoreLastMonth(RestClient.getData("/api/driver/queryDriverTopScoreLastMonth",common))
                .enqueue(new Callback<Results<IntegralDataBean>>() {
                    @Override
                    public void onResponse(Call<Results<IntegralDataBean>> call, Response<Results<IntegralDataBean>> response) {
                          if(response.body()!= null){
                            Results results = response.body();
                            if(results.isSuccess){
                                IntegralDataBean dataBean = (IntegralDataBean) results.result;
                                ArrayList<DriverAssessListBean> mlist = (ArrayList<DriverAssessListBean>) dataBean.getDriverAssessList();
                                // A null or empty driver list shows nothing; onFailure is empty
                                // too, so network errors pass silently.
                                if(mlist!= null && mlist.size() >0){
                                    // The flag is written before the dialog opens, under the key
                                    // string exactly as given here, trailing space included, so
                                    // any reader must use the same string.
                                    SPUtils.getInstance().put("integral ", true);
                                    // The ranking dialog returns a Bitmap on confirm. The share
                                    // dialog's callback captures that bitmap and hands it to one
                                    // of two WXUtils methods.
                                    new PointRankingDialogUtils().setDialog(context, dataBean, new DialogNewYesInterface<Bitmap>() {
                                        @Override
                                        public void onConfirm(Bitmap bitmap) {
                                            new ShareBitmapDialog().setDialog(context, new DialogNewYesInterface<String>() {
                                                @Override
                                                public void onConfirm(String s) {
                                                    // Only the choice string "1" goes to
                                                    // setFriendsImage; any other value, including null,
                                                    // goes to setCircleOfFriendsImahe.
                                                    if(StringUtils.equals(s,"1")){
                                                        WXUtils.setFriendsImage(context,bitmap);
                                                    }else{
                                                        WXUtils.setCircleOfFriendsImahe(context,bitmap);
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }


                            }
                          }
                    }

                    @Override
                    public void onFailure(Call<Results<IntegralDataBean>> call, Throwable t) {

                    }
                });


   }

    /**
     * Agreeing passes true to dialogInterface. Declining opens ContractActivity with the send-car
     * id and order number instead, and dialogInterface is not called.
     */
    public static void setProtocolDialog(Activity context, DialogNewYesInterface<Boolean> dialogInterface, String mSendCarId, String mOrderNo) {
        new ProtocolDialog().setDialog(context, new DialogNewYesInterface<Boolean>() {
            @Override
            public void onConfirm(Boolean agreed) {
                if(agreed){
                    dialogInterface.onConfirm(true);
                }else{
                    context.startActivity(new Intent(context, ContractActivity.class)
                            .putExtra("mSendCarId",mSendCarId)
                            .putExtra("mOrderNo",mOrderNo));
                }
            }
        },"我已阅读并同意《网络货物运输合同》服务条款","确定");
    }

    public static void setProtocol(Activity context, DialogNewYesInterface<String> dialogInterface, String sendCarId, String num) {
        // The request carries an array of order numbers, so the single num is wrapped into a
        // one-element array.
        String[] mNums = new String[1];
        mNums[0] = num;
        ArriveShopSignBean mArriveShopSignBean = new ArriveShopSignBean();
        mArriveShopSignBean.sendCarId =sendCarId;
        mArriveShopSignBean.orderNums =mNums;
        mArriveShopSignBean.loginName =  PreferencesUtils.getString(context,"loginName");
        // The call goes through the queryDriverTopScoreLastMonth service method but with the
        // contract-template path, and the reply is read through
        // IntegralDataBean.getContractTemplate.
        RestClient.getService()
        .queryDriverTopScoreLastMonth(RestClient.getData("/api/order/xingda/queryContractTemplate",mArriveShopSignBean))
        .enqueue(new Callback<Results<IntegralDataBean>>() {
            @Override
            public void onResponse(Call<Results<IntegralDataBean>> call, Response<Results<IntegralDataBean>> response) {
                // Every path ends in a call to dialogInterface. Success passes the template.
                // Everything else passes an empty string: an unsuccessful result, a missing body,
                // an exception thrown here (for example from a null result) or a transport
                // failure.
                try {
                    if (response.body() != null) {
                        Results results = response.body();
                        if(results.isSuccess){
                            IntegralDataBean dataBean = (IntegralDataBean) results.result;

                            dialogInterface.onConfirm(dataBean.getContractTemplate());
                        }else{
                            ToastUtils.showLong(results.errorMsg);
                            dialogInterface.onConfirm("");
                        }
                    } else {
                        dialogInterface.onConfirm("");
                    }
                }catch (Exception e){
                 dialogInterface.onConfirm("");
                }

            }

            @Override
            public void onFailure(Call<Results<IntegralDataBean>> call, Throwable t) {
                dialogInterface.onConfirm("");
            }
        });


    }
}
