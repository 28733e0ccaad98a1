/*
 * Global layout listener that works out whether the soft keyboard is open and how far it reaches
 * up from the bottom, then publishes a KeyboardVisibilityState into a MutableState. It prefers the
 * window's IME insets and falls back to comparing the visible display frame with the root view
 * height.
 */
package app.profile2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import androidx.compose.runtime.MutableState;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    /**
     * Reused on every layout pass and overwritten by getWindowVisibleDisplayFrame, so its contents
     * are only meaningful during a call.
     */
    public final Rect visibleFrame;
    public final MutableState visibilityState;

    public KeyboardVisibilityListener(View rootView, Rect rect, MutableState mutableState) {
        this.rootView = rootView;
        this.visibleFrame = rect;
        this.visibilityState = mutableState;
    }

    @Override
    public final void onGlobalLayout() {
        View rootView = this.rootView;
        Rect visibleFrame = this.visibleFrame;
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int rootHeight = rootView.getRootView().getHeight();
        // Negative differences are clamped to 0 below, so a frame taller than the root counts as
        // nothing hidden.
        int hiddenHeight = rootHeight - visibleFrame.height();
        int bottomPx = 0;
        if (hiddenHeight < 0) {
            hiddenHeight = 0;
        }
        WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(rootView);
        Insets imeInsets;
        if (rootInsets != null) {
            imeInsets = rootInsets.getInsets(WindowInsetsCompat.Type.ime());
        } else {
            imeInsets = null;
        }
        boolean isVisible = true;
        boolean imeVisible = rootInsets != null && rootInsets.isVisible(WindowInsetsCompat.Type.ime());
        // Without IME insets, a hidden area above 12% of the root height counts as an open keyboard
        if (!imeVisible && hiddenHeight <= (int) (rootHeight * 0.12F)) {
            isVisible = false;
        }
        // Reported IME insets win when present. Otherwise the fallback applies: for a 1920 px root
        // the threshold is (int) 230.4 = 230, so a 1200 px frame hides 720 px and reports shown
        // with 720, while an 1820 px frame hides 100 and reports hidden with 0.
        if (imeVisible && imeInsets != null) {
            bottomPx = imeInsets.bottom;
        } else if (isVisible) {
            bottomPx = hiddenHeight;
        }
        // A new state object is published on every layout pass, even when both values are
        // unchanged.
        KeyboardVisibilityState keyboardVisibilityState = new KeyboardVisibilityState(isVisible, bottomPx);
        this.visibilityState.setValue(keyboardVisibilityState);
    }
}
