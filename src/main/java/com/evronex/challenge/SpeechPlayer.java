/*
 * Wraps one shared text-to-speech engine that reads English words aloud. initialize builds the
 * engine, and its listener marks it ready once US English is accepted. Until then speak shows a
 * toast and returns false. shutdown releases the engine and clears the flag, so a later initialize
 * builds a new one.
 */
package com.evronex.challenge;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

/**
 * 使用前需先调用 initialize 方法；初始化异步完成，完成之前 speak 返回 false
 */
public class SpeechPlayer {

    static final String tag = SpeechPlayer.class.getSimpleName();
    /**
     * Set only by the init listener after US English is accepted; a failed status or a missing
     * language leaves it false, so every speak call shows the toast.
     */
    static boolean ready = false;
    static TextToSpeech textToSpeech;
    private static Context context;


    public static void shutdown() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        ready = false;
    }


    /**
     * Only the first call after start or shutdown builds the engine; later calls just replace the
     * context used for the failure toast.
     */
    public static void initialize(Context outContext) {
        context = outContext;
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(outContext, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        int result = textToSpeech.setLanguage(Locale.US);
                        if (result == TextToSpeech.LANG_MISSING_DATA
                                || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.i(tag, "not available");
                        } else {
                            Log.i(tag, "init succeed");
                            ready = true;
                        }
                    }
                }
            });
        }
    }

    public static boolean speak(String english) {

        if (!ready) {
            if (context != null) {
                Toast.makeText(context, "发音失败，请进入  设置与附加功能  页面进行检查。", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        // 0.9 is a little slower than the engine's normal rate of 1.0, and QUEUE_ADD plays the
        // word after any word still being spoken instead of cutting it off.
        textToSpeech.setSpeechRate(0.9f);
        textToSpeech.speak(english, TextToSpeech.QUEUE_ADD, null);
        return true;
    }
}
