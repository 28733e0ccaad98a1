/*
 * Stands in for androidx.tv.material3's LocalTypography under the project name the compiled
 * callers read (consume) it by: the local itself, and under the member names they take it by
 * (key, local, current, localTextStyles, LocalTextStyle). It holds the same library local as
 * p5.c3_2.a, whose value is the Typography stand-in ui.style.TextStyles.
 */
package ui.style

object TextStyleLocal : app.slots.ProvidableCompositionLocal<p5.b3_2>(p5.c3_2.a) {
    @JvmField val key: app.slots.ProvidableCompositionLocal<p5.b3_2> = this
    @JvmField val local: app.slots.ProvidableCompositionLocal<p5.b3_2> = this
    @JvmField val current: app.slots.ProvidableCompositionLocal<p5.b3_2> = this
    @JvmField val localTextStyles: app.slots.ProvidableCompositionLocal<p5.b3_2> = this
    @JvmField val LocalTextStyle: app.slots.ProvidableCompositionLocal<p5.b3_2> = this
}
