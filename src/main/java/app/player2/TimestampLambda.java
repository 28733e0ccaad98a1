/*
 * Two-argument lambda that replays EpgComposablesKt.timeLabel with the captured time and start
 * offset when invoked with a composer.
 */
package app.player2;

import java.time.LocalDateTime;

public final class TimestampLambda implements ke.n_2 {
    public final LocalDateTime value;
    public final float start;
    public final int $changed;

    public TimestampLambda(LocalDateTime localDateTime, float f, int i) {
        this.value = localDateTime;
        this.start = f;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b1.u_2 composer = (b1.u_2) obj;
        ((Integer) obj2).intValue();
        int i2 = this.$changed;
        LocalDateTime localDateTime = this.value;
        float f = this.start;
        // The stored $changed is ORed with 1 before it goes through K, so the low bit is always
        // set. For example, 6 becomes 7.
        EpgComposablesKt.timeLabel(localDateTime, f, composer, b1.v_2.K(i2 | 1));
        return vd.r_2.a;
    }
}
