/*
 * No-argument callback that, when enabled, moves $session by $step and hands the result, held to
 * the bound $stream, to onValue. When disabled it does nothing and onValue is never called.
 */
package app.settings2;

public final class ClampedStep implements ke.a_2 {
    public final int variant;
    public final ke.k_2 $onValue;
    public final int $step;
    public final int $stream;
    public final int $session;
    public final boolean $enabled;

    public ClampedStep(boolean enabled, int session, int step, int stream, ke.k_2 onValue, int variant) {
        this.variant = variant;
        this.$enabled = enabled;
        this.$session = session;
        this.$step = step;
        this.$stream = stream;
        this.$onValue = onValue;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        if ((this.$enabled) == true) {
            int next;
            Integer clamped;
            int bound;
            // Variant 0 steps down and clamps to the lower bound; otherwise steps up and clamps to the upper bound.
            switch (i) {
                case 0:
                    next = this.$session - this.$step;
                    bound = this.$stream;
                    // For example, $session 5, $step 2 and $stream 4 give next 3, which is below
                    // 4, so 4 is passed.
                    clamped = Integer.valueOf(next < bound ? bound : next);
                    break;
                default:
                    next = this.$session + this.$step;
                    bound = this.$stream;
                    // For example, $session 8, $step 3 and $stream 10 give next 11, which is above
                    // 10, so 10 is passed. A result landing exactly on the bound passes through
                    // unchanged.
                    clamped = Integer.valueOf(next > bound ? bound : next);
                    break;
            }
            this.$onValue.invoke(clamped);
        }
        return vd.r_2.a;
    }
}
