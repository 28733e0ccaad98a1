/*
 * Cleanup handle for a disposable effect. On dispose it runs one of four teardown steps on the
 * stored target, chosen by kind.
 */
package com.selvemex.tv.presentation.screens.player;

import android.app.Activity;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

public final class EffectDisposer implements DisposableEffectResult {
    /**
     * 0 notifies a PlayerViewModel and 1 clears a window flag. Every other value calls remove on
     * the target.
     */
    public final int kind;
    /**
     * Cast at dispose time to the type its kind expects, so a mismatched target throws
     * ClassCastException there.
     */
    public final Object target;

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((PlayerViewModel) this.target).onPlayerDestroyed();
                break;
            case 1:
                Activity activity = (Activity) this.target;
                // A null activity, or one with no window, leaves nothing to clear, so the step is
                // skipped.
                Window window = activity != null ? activity.getWindow() : null;
                if (window != null) {
                    // FLAG_KEEP_SCREEN_ON
                    window.clearFlags(128);
                }
                break;
            case 2:
                ((d.a_2) this.target).remove();
                break;
            default:
                ((d.c_2) this.target).remove();
                break;
        }
    }

    public EffectDisposer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
