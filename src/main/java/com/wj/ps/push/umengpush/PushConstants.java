/*
 * Holds the Umeng app key, message secret and distribution channel that PushHelper passes to
 * PushAgent.setup and UMConfigure, along with vendor-channel ID, key and secret fields.
 */
package com.wj.ps.push.umengpush;

/**
 * 友盟Push相关常量
 */
public class PushConstants {

	/**
	 * PushHelper passes the key and secret to both preInit and init, so the two calls use the same
	 * pair.
	 */
	public final static String APP_KEY = "YOUR_UMENG_APP_KEY";     //友盟appkey
	public final static String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";     //友盟message secret
	/**
	* channel为APK分发渠道标记
	*/
	public final static String CHANNEL = "Umeng";
	/**
	* 小米通道AppId和AppKey
	*/
	public final static String MI_ID = "";
	public final static String MI_KEY = "";

	/**
	* OPPO通道AppKey和AppSecret
	*/
	public final static String OPPO_KEY = "";
	public final static String OPPO_SECRET = "";

	/**
	* 魅族通道AppId和AppKey
	*/
	public final static String MEI_ZU_ID = "";
	public final static String MEI_ZU_KEY = "";

}
