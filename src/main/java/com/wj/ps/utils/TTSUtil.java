/*
 * Wraps one Android TextToSpeech engine. The constructor starts the engine and reports the init
 * result to a listener, and the setters store a default language, speech rate and pitch. The speak
 * overloads apply those stored values, or values passed in, before speaking. Three overloads
 * funnel into the five-argument speak, which only speaks while ApplicationUtil.initializedTTS is
 * true; the four-argument one skips that check. Every speak call flushes whatever is still queued,
 * and release stops the engine and shuts it down.
 */
package com.wj.ps.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.wj.ps.common.ApplicationUtil;

import java.util.HashMap;
import java.util.Locale;

public class TTSUtil {
    private TextToSpeech textToSpeech;
    private Context context;

    private float mSpeechRate = 1.0f;
    private float mPitch = 1.0f;
    private Locale defaultLocale = Locale.CHINESE;
    /**
     * Utterance id sent by speak(text) and speak(text, speechRate); the overload that takes a
     * String id lets a caller pass its own.
     */
    private String utteranceId = "utteranceId";


    //初始化
    public TTSUtil(Context context, final TTSInitializationListener<Boolean> ttsListener) {
        //第一个参数是上下文 第二个参数是 初始化监听
        this.context = context;
        TextToSpeech.OnInitListener onInitListener = new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Only SUCCESS and ERROR are handled, so any other status reaches neither
                // callback. ttsListener is used without a null check, so it must not be null.
                if (status == TextToSpeech.SUCCESS) {
                    ttsListener.onInitSuccess(true);
                } else if (status == TextToSpeech.ERROR) {
                    ttsListener.onInitFailure(false);
                }
            }
        };

        // TextToSpeech initialization is asynchronous, so onInit runs later and the engine is not
        // ready immediately after construction.
        textToSpeech = new TextToSpeech(context, onInitListener);
    }

    //设置语言类型 默认中文
    public TTSUtil setDefaultLocale(Locale defaultLocale) {
        this.defaultLocale = defaultLocale;
        return this;
    }

    //设置语速 默认1.0f
    public TTSUtil setDefaultSpeechRate(float speechRate) {
        this.mSpeechRate = speechRate;
        return this;
    }

    //设置音调 默认1.0f
    public TTSUtil setDefaultPitch(float pitch) {
        // The pitch value is kept in mPitch and passed to setPitch. It does not change loudness.
        this.mPitch = pitch;
        return this;
    }

    /**
     * Returns this so the call can be chained after the setters, e.g.
     * tts.setDefaultPitch(1.2f).speak(text).
     */
    public TTSUtil speak(String text) {
        speak(text, utteranceId);
        return this;

    }


    public void speak(String text, String utteranceId) {
        speak(text, utteranceId, defaultLocale, mSpeechRate, mPitch);
    }

    public void speak(String text, float speechRate) {
        speak(text, utteranceId, defaultLocale, speechRate, mPitch);
    }

    public void speak(String text, String utteranceId, Locale locale, float speechRate, float pitch) {
        Log.e("TTS初始化", "____" + ApplicationUtil.initializedTTS);
        // When the flag is false, the whole call is skipped with no callback and no error. This
        // class never sets that flag itself.
        if (ApplicationUtil.initializedTTS) {
            // Language, rate and pitch are set on the shared engine, so they stay in effect for
            // later speak calls until they are changed again.
            textToSpeech.setLanguage(locale);
            textToSpeech.setSpeechRate(speechRate);
            textToSpeech.setPitch(pitch);
            // The map carries only the utterance id, which the progress listener receives as its
            // string argument. That listener is registered after speak, replaced on every call,
            // and only logs.
            HashMap<String, String> params = new HashMap<String, String>();
            //这里的参数对语音合成没有影响
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
            //第一个参数就是你要转为语音的文字,第二个参数是排队模式,第三个参数传params
            //第二个参数: 这里设置成了QUEUE_FLUSH强制立即执行
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params);

            //设置监听，如果朗读有一些改变次方法就会被调用，可以设置各种监听
            textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String s) {
                    //朗读开始时调用
                    Log.e("TTS TTSUtil onStart: ", s);
                }

                @Override
                public void onDone(String s) {
                    //当朗读完时调用
                    Log.e("TTS TTSUtil onDone: ", s);
                }

                @Override
                public void onError(String s) {
                    //朗读出现错误
                    Log.e("TTS TTSUtil onError: ", s);
                }
            });
        }
    }

    /**
     * Speaks with explicit values without checking ApplicationUtil.initializedTTS, and passes null
     * params, so no utterance id is attached.
     */
    public void speak(String text, Locale locale, float speechRate, float pitch) {
        textToSpeech.setLanguage(locale);
        textToSpeech.setSpeechRate(speechRate);
        textToSpeech.setPitch(pitch);
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);


        // Set after speaking, this listener replaces any listener registered by an earlier call,
        // and all three callbacks only log.
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String s) {
                Log.e("TTS TTSUtil onStart: ", s);

            }

            @Override
            public void onDone(String s) {
                Log.e("TTS TTSUtil onDone: ", s);

            }

            @Override
            public void onError(String s) {
                Log.e("TTS TTSUtil onError: ", s);

            }
        });
    }

    //app退出的时候
    public void release() {
        // Stopping first drops the current and queued utterances. After shutdown this engine
        // cannot speak again, so a new TTSUtil is needed.
        if (textToSpeech != null) {
            //如果语音还没有合成完毕也不要继续合成和播放了 所以要先停止语音合成
            this.textToSpeech.stop();
            //然后释放资源
            this.textToSpeech.shutdown();
        }
    }

    //初始化成功的监听
    public interface TTSInitializationListener<T> {
        /**
         * Both callbacks receive the Boolean the constructor passes: true on success and false on
         * failure.
         */
        void onInitSuccess(T t);

        //初始化失败的监听
        void onInitFailure(T t);
    }


    //语音合成 开始 结束 和失败 ,监听
    public interface TTSListener {
        //开始合成
        void onSpeechStart();

        //合成完毕
        void onSpeechDone();

        //出错
        void onSpeechError(String errorMessage);
    }

}
