/*
 * Sets up Umeng push in two steps. preInit does the SDK setup and pre-initialisation, and init
 * completes initialisation, installs the handlers, registers the device and then registers the
 * Xiaomi, Huawei and OPPO channels. Pass-through messages are handled on the main thread: the
 * content is spoken through TTS, then messageType chooses between a preference flag plus an
 * EventBus string, an activity launch, or both. A notification click that carries a custom payload
 * stores its type and opens HomeActivity, but only when a "pass" preference is saved. Both
 * handlers write to one shared static Intent field.
 */
package com.wj.ps.push.umengpush;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.wj.ps.Config;
import com.wj.ps.bean.PaymentResultDataBean;
import com.wj.ps.bean.PushJson;
import com.wj.ps.collectionmoney.CollectFreightResultActivity;
import com.wj.ps.collectionmoney.PaymentResultActivty;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.zyw.ZywMyOrderActivity;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

/**
 * 友盟Push
 **/
public class PushHelper {
	private static final String TAG = "PushHelper";
	/**
	 * Shared by every launch in both handlers, and it keeps the most recently started Intent.
	 */
	private static Intent intent;
	/**
	 * @Description 预初始化友盟U-push
	 */
	public static void preInit(Context context){
		PushAgent.setup(context, PushConstants.APP_KEY, PushConstants.MESSAGE_SECRET);
		//预初始化umeng信息
		UMConfigure.preInit(context, PushConstants.APP_KEY, PushConstants.CHANNEL);
	}

	/**
	 * @Description 初始化友盟并设置相关参数
	 */
	public static void init(Context context) {
		// Completes the initialisation begun in preInit, this time for a phone device type and
		// with the message secret.
		UMConfigure.init(context, PushConstants.APP_KEY, PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);

		//获取消息推送代理示例
		PushAgent mPush = PushAgent.getInstance(context);

		// The package used to resolve notification resources is fixed, not taken from the context.
		mPush.setResourcePackageName("com.wj.ps");

		//设置消息和通知点击的处理
		PushHelper.pushSetting(context);
		//开启推送并设置注册的回调处理
		mPush.register(new UPushRegisterCallback() {
			@Override
			public void onSuccess(String deviceToken) {
				//注册成功会返回deviceToken
				Log.e("友盟推送", "-------注册成功：deviceToken：----PushHelper---->  " + deviceToken);
			}
			@Override
			public void onFailure(String s, String s1) {
				Log.e("友盟推送", "--------注册失败：----PushHelper---->  "+"s:"+s+",s1:"+s1);
			}
			});
			// The vendor channels are registered right after register returns, without waiting for
			// its callback.
			registerDeviceChannel(context);
		}

	/**
	 * 注册厂商推送通道
	 *
	 * @param context   上下文
	 */
	private static void registerDeviceChannel(Context context) {
		//小米
		MiPushRegistar.register(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
		//华为
		HuaWeiRegister.register((Application)context.getApplicationContext());
		//Oppo
		OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
	}


	/**
	 * 设置透传消息的处理和通知点击的处理
	 */

	public static void pushSetting(final Context context1){
		//获取消息推送代理示例
		PushAgent mPush = PushAgent.getInstance(context1);

		//自定义消息的处理方式
		UmengMessageHandler messageHandler = new UmengMessageHandler() {

			@Override
			public void dealWithCustomMessage(final Context context, final UMessage msg){
				// Posting to the main looper makes the TTS call, the preference writes, the
				// EventBus posts and every startActivity run on the main thread.
				new Handler(context.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// Each pass-through message is tracked as clicked before it is parsed,
						// including ones that later fail to parse.
						UTrack.getInstance(context.getApplicationContext()).trackMsgClick(msg);
						String custom = msg.custom;

						Log.e("友盟推送", "----透传-----" + custom);
						try {
							if (custom != null){
								// A type with no branch below, for example 4, only has its content
								// spoken.
								PushJson pushJson = (new Gson()).fromJson(custom, PushJson.class);
								ApplicationUtil.ttsUtil.speak(pushJson.content, 2.0f);
								LogUtils.e("正常");
								// Types 2, 13, 1 and 3 each persist a true flag and post an event
								// string with the same name. Type 3 appends the content after a
								// comma, for example "MESSAGE,hello".
								if(pushJson.messageType==2){
									PreferencesUtils.putBoolean(context,"AUTOQD",true);
									EventBus.getDefault().post("AUTOQD");
								}else if(pushJson.messageType==13){
									PreferencesUtils.putBoolean(context,"SIGN",true);
									EventBus.getDefault().post("SIGN");
								}else if(pushJson.messageType==1){
									PreferencesUtils.putBoolean(context,"NEWORDER",true);
									EventBus.getDefault().post("NEWORDER");
								}else if(pushJson.messageType==3){
									PreferencesUtils.putBoolean(context,"MESSAGE",true);
									EventBus.getDefault().post("MESSAGE,"+pushJson.content);
								}else if(pushJson.messageType==6){
									// Types 6, 7 and 8 each open ZywMyOrderActivity before
									// posting. Types 7 and 8 both post a "WAIT_PAY," event.
									intent = new Intent(context, ZywMyOrderActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);
									EventBus.getDefault().post("WAIT_BUY,"+pushJson.content);


								}else if(pushJson.messageType==7){
									intent = new Intent(context, ZywMyOrderActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);
									EventBus.getDefault().post("WAIT_PAY,"+pushJson.content);
								}else if(pushJson.messageType==8){
									intent = new Intent(context, ZywMyOrderActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);
									EventBus.getDefault().post("WAIT_PAY,"+pushJson.content);
								} else if (pushJson.messageType==11){
									//消息类型11：支付结果，同一订单不重复打开
									PaymentResultDataBean paymentResultDataBean = new Gson().fromJson(custom, PaymentResultDataBean.class);
									// If getBusiness() returns null, this throws and the catch
									// below logs it, so no screen opens.
									String orderNo = paymentResultDataBean.getBusiness().getOrderNo();
									if (!Config.orderN.equals(orderNo)){
										intent = new Intent(context, PaymentResultActivty.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra("data", custom);
										context.startActivity(intent);
									}
								}else if (pushJson.messageType == 16) {
									//消息类型16：刷新任务大厅
									EventBus.getDefault().post(Config.Task_Hall);
								} else if (pushJson.messageType == 17) {
									//消息类型17：付款通知
									EventBus.getDefault().post(Config.Payment);
								}else if(pushJson.messageType==18){
									//消息类型18：收运费结果，同一派车不重复打开
									PaymentResultDataBean paymentResultDataBean = new Gson().fromJson(custom, PaymentResultDataBean.class);
									// Unlike type 11, this type checks for a missing business
									// object and skips it quietly.
									if (paymentResultDataBean.getBusiness() != null) {
										int sendCarId = paymentResultDataBean.getBusiness().getSendCarId();
										if (Config.sendCarId != sendCarId) {
											intent = new Intent(context, CollectFreightResultActivity.class);
											intent.putExtra("data", custom);
											intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											context.startActivity(intent);
										}
									}
								}
								else if(pushJson.messageType==19){
									//交接班消息
									PaymentResultDataBean paymentResultDataBean = new Gson().fromJson(custom, PaymentResultDataBean.class);
									String tips = paymentResultDataBean.getBusiness().getTips();
									// The tips are saved before "Handover" is posted, so a
									// subscriber that reads that key sees the new value.
									SPUtils.getInstance().put("Handover", tips);
									EventBus.getDefault().post("Handover");
								}
							}else {
								Log.e("友盟推送", "---------为空");
							}
						}catch (Exception e){
							// Any parse or handling error is logged and the message is dropped
							// with nothing retried.
							LogUtils.e(e.getMessage());
							Log.e("友盟推送", "----报错-----" + e.getMessage());
							e.printStackTrace();
						}

					}
				});
				return;
			}
		};
		mPush.setMessageHandler(messageHandler);

		UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
			@Override
			public void dealWithCustomAction(Context context, UMessage uMessage) {
				String custom = uMessage.custom;
				// An empty or null payload does nothing here, so the click opens no screen.
				if (!StringUtils.isEmpty(custom)){
					Log.e("友盟推送", "----在线-----" + custom);
					String type = (new Gson()).fromJson(custom, PushJson.class).messageType + "";
					String pass = PreferencesUtils.getString(context, "pass");
					// When no "pass" is saved, the click has no effect at all.
					if (!StringUtils.isEmpty(pass)){
						PreferencesUtils.putString(context, Config.GrabSheet, type);//type代表消息类型
						intent = new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				}
			}

		};
		//使用完全自定义处理
		mPush.setNotificationClickHandler(notificationClickHandler);
	}

	/**
	 * Returns false until the "is_privacyAgreementDialog_show" flag has been stored as true.
	 */
	public static boolean hasAgreePrivacyAgreement() {
		return SPUtils.getInstance().getBoolean("is_privacyAgreementDialog_show", false);
	}

}
