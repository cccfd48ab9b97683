// Stand-in for the iFlytek speech SDK's SpeechSynthesizer: keeps the parameters it is given, but
// there is no speech engine in this build, so every request to speak ends at once with an error
// reported to the listener.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    /** Error code reported when no engine can speak. */
    private static final int ERROR_ENGINE_UNAVAILABLE = -1;

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(ERROR_ENGINE_UNAVAILABLE);
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        Log.w("SpeechSynthesizer", "no speech engine in this build; not spoken: " + text);
        if (listener != null) {
            listener.onCompleted(new SpeechError(ERROR_ENGINE_UNAVAILABLE, "no speech engine in this build"));
        }
        return ERROR_ENGINE_UNAVAILABLE;
    }
}
