/*
 * A Function1 that takes a ColorValue and launches a RefreshContinuation in the stored scope for
 * each call. The launched work gets the renderer, the ColorValue's long value and this object's
 * variant (0, 1 or 2). It returns Unit straight away, without waiting for that work.
 */
package app.settings2;

import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.functions.Function1;
import app.graphics.ColorValue;
import result.Unit;

public final class LaunchOnTimestamp implements Function1 {
    public final int variant;
    public final RendererCallback renderer;
    public final CoroutineScope scope;

    /**
     * The scope owns every coroutine launched here, so cancelling it stops the refreshes that are
     * still running.
     */
    public LaunchOnTimestamp(CoroutineScope scope, RendererCallback renderer, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // A null argument or a non-ColorValue argument throws before anything is launched.
                long it = ((ColorValue) obj).value;
                // Each call launches a new coroutine, and earlier launches are not cancelled, so
                // quick repeated calls can overlap.
                CoroutineLauncher.launch(this.scope, null, null, new RefreshContinuation(this.renderer, it, null, 0), 3);
                return Unit.INSTANCE;
            case 1:
                long it2 = ((ColorValue) obj).value;
                CoroutineLauncher.launch(this.scope, null, null, new RefreshContinuation(this.renderer, it2, null, 1), 3);
                return Unit.INSTANCE;
            default:
                long it3 = ((ColorValue) obj).value;
                // Any variant other than 0 or 1 passes 2 to RefreshContinuation.
                CoroutineLauncher.launch(this.scope, null, null, new RefreshContinuation(this.renderer, it3, null, 2), 3);
                return Unit.INSTANCE;
        }
    }
}
