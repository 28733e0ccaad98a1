/*
 * A no-argument callback that starts voice search in one of three ways. Without the permission
 * flag or a recognizer, it only shows the prompt as a toast. If permissionState reads false, it
 * asks the launcher for the microphone permission. Otherwise it sets listeningState to true and
 * starts the recognizer with a free-form intent that asks for a single result.
 */
package app.layout;

import android.content.Context;
import android.content.Intent;
import android.speech.SpeechRecognizer;
import android.widget.Toast;

import app.slots.d1_2;

import app.ui2.i_2;

import f.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceSearchAction implements Function0 {
    public final boolean hasPermission;
    public final SpeechRecognizer recognizer;
    public final Context context;
    public final String prompt;
    public final i_2 launcher;
    public final d1_2 permissionState;
    public final d1_2 listeningState;

    @Override
    public final Object invoke() {
        if (!hasPermission || this.recognizer == null)
            Toast.makeText(context, prompt, 0).show();
        else if (!(Boolean) this.permissionState.getValue()) {
            // Ask for the microphone permission first.
            f_2 permissionLauncher = launcher.d.a;
            // Throws instead of asking for the permission when the launcher's inner field has not
            // been set yet.
            if (permissionLauncher == null)
                throw new IllegalStateException("Launcher has not been initialized");
            permissionLauncher.f0("android.permission.RECORD_AUDIO");
        } else {
            // listeningState becomes true before startListening is called, so the catch block has
            // to set it back to false if starting fails.
            this.listeningState.setValue(Boolean.TRUE);
            try {
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.PARTIAL_RESULTS", false);
                intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                intent.putExtra("android.speech.extra.PROMPT", "Speak to search");
                SpeechRecognizer speechRecognizer = this.recognizer;
                speechRecognizer.startListening(intent);
            } catch (Throwable error) {
                // listening is cleared and the prompt shown again only when the check on the next
                // line gives non-null; in either case the throwable is not rethrown.
                Object failure = sb.f_2.h(error);
                if (vd.m_2.a(failure) != null) {
                    this.listeningState.setValue(Boolean.FALSE);
                    Toast.makeText(context, prompt, 0).show();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public VoiceSearchAction(boolean hasPermission, SpeechRecognizer speechRecognizer, Context context, String prompt, i_2 launcher, d1_2 permissionState, d1_2 listeningState) {
        this.hasPermission = hasPermission;
        this.recognizer = speechRecognizer;
        this.context = context;
        this.prompt = prompt;
        this.launcher = launcher;
        this.permissionState = permissionState;
        this.listeningState = listeningState;
    }
}
