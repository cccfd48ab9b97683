package com.wj.ps.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.TransportMode;
import com.wj.ps.utils.Util;

public class MyLBSService {
	
	private static MyLBSService service;
	/**
	 * Returns one shared instance. Only the first caller's context is kept; later contexts are
	 * ignored.
	 */
	public static MyLBSService newInstance(Context context){
		if(service==null){
			synchronized (MyLBSService.class) {
				if(service == null){
					service=new MyLBSService(context);
				}
			}
		}
		return service;
	}
	
	Context context;
	private LBSTraceClient client;
	private LatestPointRequest request;
	private Object objLock = new Object();
	Trace mTrace;
	private OnTraceListener mTraceListener;
	private MyLBSService(Context context) {
		//鹰眼服务初始化轨迹管理器
		try {
			synchronized (objLock) {
		        this.context=context;
				client = new LBSTraceClient(context);
				// loginName is read once here, so both request and mTrace keep the name present at
				// first construction.
				String loginName= PreferencesUtils.getString(context, "loginName");
				//默认定位最新的一个点
				request = new LatestPointRequest(0, 117760,loginName);
				
				ProcessOption processOption = new ProcessOption();
				processOption.setRadiusThreshold(50);
				processOption.setTransportMode(TransportMode.walking);
				processOption.setNeedDenoise(true);
				processOption.setNeedMapMatch(true);
				request.setProcessOption(processOption);
				
				// 设置采集周期和打包周期（秒）
				client.setInterval(20, 60);
				//轨迹服务ID
				long serviceId = 117760;
				//是否需要对象存储服务，这里关闭
				boolean isNeedObjectStorage = false;
				mTrace = new Trace(serviceId,loginName,isNeedObjectStorage);
				
				mTraceListener = new OnTraceListener() {
					
					public void onStopTraceCallback(int status, String message) {}
					public void onStopGatherCallback(int status, String message) {}
					public void onStartTraceCallback(int status, String message) {
						// 状态为0或10006时开始采集
						if(status == 0 || status == 10006) {
							client.startGather(mTraceListener);
							// 状态为10005时延迟5秒再开始采集
						} else if (status == 10005) {
							// Message 1 retries startGather after 5 s. Statuses 0 and 10006 gather
							// at once, and any other status does nothing.
							handler.sendEmptyMessageDelayed(1,5000);
						}
					}
					public void onStartGatherCallback(int status, String message) {}
					public void onPushCallback(byte messageType, PushMessage pushMessage) {}
					public void onInitBOSCallback(int errorno, String message) {}
					public void onBindServiceCallback(int status, String message) {}
				};
			}
		} catch (Exception e) {
			Log.e("鹰眼服务", "___"+e.getMessage());
		}
	}

	public void start(){
		synchronized (objLock){
			// Starts only when the trace service process is not already running, so repeated calls
			// don't begin a second trace.
			if(client!=null && !Util.isServiceRunning(context,"com.baidu.trace.LBSTraceService")){
				client.startTrace(mTrace, mTraceListener);
				stopIng=false;
			}
		}
	}
	boolean stopIng;
	public void stop(){
		synchronized (objLock) {
			if( client != null)
				if(Util.isServiceRunning(context,"com.baidu.trace.LBSTraceService")){
					client.stopTrace(mTrace, mTraceListener);
					stopIng=true;
				}
		}
	}
	/**
	 * handler is a field initializer, so it is built on the thread that first calls newInstance.
	 * That thread needs a Looper, such as the main thread, or construction throws.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			LogUtils.e("handleMessage="+msg.what);
			// A stop issued during the delay wins, so a pending retry does not restart gathering.
			if(stopIng)return;
			if(msg.what!=5){
				client.startGather(mTraceListener);
			}
		}
	};
	
}
