/*
 * A speech recognition listener that acts only on errors and final results; every other callback
 * is empty. Both outcomes first set listening to false. An error shows the prompt as a toast
 * unless the code is 5. Results send the first recognized string, passed through bh.l_2.i1 and
 * toString, to whatever function onText holds at that moment, so a function set later is the one
 * called.
 */
package app.layout;

import android.content.Context;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.widget.Toast;

import app.slots.d1_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class RecognitionCallback implements RecognitionListener {
    public final Context context;
    public final String prompt;
    public final d1_2 listening;
    public final d1_2 onText;

    @Override // android.speech.RecognitionListener
    public final void onBeginningOfSpeech() {
    }

    @Override // android.speech.RecognitionListener
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override // android.speech.RecognitionListener
    public final void onEndOfSpeech() {
    }

    @Override // android.speech.RecognitionListener
    public final void onEvent(int eventType, Bundle bundle) {
    }

    @Override // android.speech.RecognitionListener
    public final void onPartialResults(Bundle bundle) {
    }

    @Override // android.speech.RecognitionListener
    public final void onRmsChanged(float rmsdB) {
    }

    @Override // android.speech.RecognitionListener
    public final void onError(int error) {
        this.listening.setValue(Boolean.FALSE);
        // Error code 5 gets no toast.
        if (error != 5) {
            Toast.makeText(this.context, this.prompt, 0).show();
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onReadyForSpeech(Bundle bundle) {
    }

    @Override // android.speech.RecognitionListener
    public final void onResults(Bundle bundle) {
        ArrayList<String> strings;
        this.listening.setValue(Boolean.FALSE);
        // A null bundle or a missing results_recognition list gives null. The next line turns null
        // into an empty string, so onText is still invoked when nothing was recognized.
        String value = (bundle == null || (strings = bundle.getStringArrayList("results_recognition")) == null) ? null : (String) wd.p_2.d0(strings);
        ((Function1) this.onText.getValue()).invoke(bh.l_2.i1(value == null ? "" : value).toString());
    }

    public RecognitionCallback(Context context, String prompt, d1_2 listening, d1_2 onText) {
        this.context = context;
        this.prompt = prompt;
        this.listening = listening;
        this.onText = onText;
    }
}
