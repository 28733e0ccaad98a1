/*
 * Replays DetailEvent.longRange with two stored long values and the supplied composer.
 */
package app.detail;

import app.slots.Composer;
import app.slots.ComposerKt;
import functions.Function2;
import result.Unit;

public final class LongRangeContent implements Function2 {
    public final long $long;
    public final long $finalLong;

    /**
     * The changed mask is dropped, and a replay always passes 1 through updateChangedFlags. The
     * two longs keep their argument order.
     */
    public LongRangeContent(long first, long last, int changed) {
        this.$long = first;
        this.$finalLong = last;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = ComposerKt.updateChangedFlags(1);
        DetailEvent.longRange(this.$long, this.$finalLong, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
