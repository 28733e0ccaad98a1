/*
 * Renders EpisodeItemLambda.GradientItem with the stored modifier and delay when composer.U allows
 * it, and otherwise calls composer.X instead.
 */
package app.catalog3

class ComposableItemContent(val modifier: w1.g0_2, val delayMs: Long) : (c0.c_2, b1.u_2, Int) -> Unit {
    override fun invoke(scope: c0.c_2, composer: b1.u_2, flags: Int) {
        if (composer.U(flags and 1, (flags and 0x11) != 16)) {
            EpisodeItemLambda.GradientItem(modifier, delayMs, composer, 0)
        } else {
            composer.X()
        }
    }
}
