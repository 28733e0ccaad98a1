/*
 * Captured call to the player progress bar that the composer can run again with the same position,
 * duration, callbacks and shapes it was built with. Each run forwards every captured value to
 * PlayerComposablesKt.ProgressBar unchanged, apart from the changed flags.
 */
package app.player2;

import app.slots.Composer;
import app.slots.ComposerKt;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import graphics.Closeable2;
import result.Unit;

public final class PlayerControlsContent implements Function2 {
    public final long positionMs;
    public final long durationMs;
    public final Function1 onChange;
    public final Function0 onChangeFinished;
    public final Closeable2 trackShape;
    public final Closeable2 progressShape;
    public final Closeable2 thumbShape;
    public final Function0 onLeft;
    public final Function0 onRight;
    /**
     * Changed-flag bits from the original call. invoke ORs in bit 0 before normalizing them.
     */
    public final int changed;
    /**
     * Default-parameter bits, passed through to ProgressBar untouched.
     */
    public final int defaults;

    public PlayerControlsContent(long j, long j2, Function1 function1, Function0 function0, Closeable2 closeable2, Closeable2 closeable22, Closeable2 closeable23, Function0 function02, Function0 function03, int i, int i2) {
        this.positionMs = j;
        this.durationMs = j2;
        this.onChange = function1;
        this.onChangeFinished = function0;
        this.trackShape = closeable2;
        this.progressShape = closeable22;
        this.thumbShape = closeable23;
        this.onLeft = function02;
        this.onRight = function03;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long j = this.positionMs;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PlayerComposablesKt.ProgressBar(j, this.durationMs, this.onChange, this.onChangeFinished, this.trackShape, this.progressShape, this.thumbShape, this.onLeft, this.onRight, composer, ComposerKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
