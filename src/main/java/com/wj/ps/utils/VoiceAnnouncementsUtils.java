/*
 * Speaks text through the speech SDK's cloud synthesizer. initialization registers the SDK with
 * the application instance. speech creates one static synthesizer on its first call and reapplies
 * the same voice, speed, volume and cloud engine settings on every call. It then starts speaking
 * with one shared listener that only logs each event. speech does not call initialization itself.
 */
package com.wj.ps.utils;

import android.content.Context;
import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.wj.ps.common.ApplicationUtil;

public class VoiceAnnouncementsUtils {
    static SpeechSynthesizer mTts;
    //语音播报工具
    public static void initialization() {
        SpeechUtility.createUtility(ApplicationUtil.getInstance(), "appid=YOUR_IFLYTEK_APPID");
    }

    public static void speech(Context context,String text) {
        // The synthesizer is created once, from the first caller's context, and kept in the static
        // field for all later calls.
        if (mTts==null){
            // 初始化合成对象
            mTts = SpeechSynthesizer.createSynthesizer(context, null);
        }
        // 设置发音人
        mTts.setParameter(SpeechConstant.VOICE_NAME, "yiping");
        //设置合成语速
        mTts.setParameter(SpeechConstant.SPEED, "35");
        //设置合成音量
        mTts.setParameter(SpeechConstant.VOLUME, "80");

        //设置使用云端引擎
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);

        // Each call reuses the static listener below, so nothing is reported back to the caller.
        mTts.startSpeaking(text, mSynListener);

    }



    /**
     * Shared by every speech call. Each callback logs only its own name and ignores its arguments,
     * including any error passed to onCompleted.
     */
    private static SynthesizerListener mSynListener = new SynthesizerListener() {
        //会话结束回调接口，没有错误时，error为null
        @Override
        public void onCompleted(SpeechError error) {
            LogUtils.e("onCompleted");
        }
        //缓冲进度回调
        //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            LogUtils.e("onBufferProgress");
        }
        //开始播放
        @Override
        public void onSpeakBegin() {
            LogUtils.e("onSpeakBegin");
        }
        //暂停播放
        @Override
        public void onSpeakPaused() {
            LogUtils.e("onSpeakPaused");
        }
        //播放进度回调
        //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            LogUtils.e("onSpeakProgress");
        }
        //恢复播放回调接口
        @Override
        public void onSpeakResumed() {
            LogUtils.e("onSpeakResumed");
        }
        //会话事件回调接口
        @Override
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        LogUtils.e("onEvent");
        }
    };

}
