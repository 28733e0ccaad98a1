/*
 * Stores every argument of one Text call and replays it each time the object is invoked as a
 * two-argument function whose first argument is the Composer. The nullable textDecoration and
 * onTextLayout are forwarded exactly as captured, null included, so the replayed call matches the
 * original one.
 */
package ui.style

import app.slots.Composer
import app.slots.updateChangedFlags
import app.ui.dispatch.TextStyle

class TextContentLambda(
    private val text: String,
    private val textStyle: modifier.Modifier2,
    private val fontSize: Long,
    private val lineHeight: Long,
    private val textAlign: font.ThemeColors,
    private val fontFamily: font.FontFamily,
    private val letterSpacing: Long,
    private val textDecoration: typography.TextDecoration?,
    private val shadowSpacing: Long,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val overflowLimit: Int,
    private val minLines: Int,
    private val onTextLayout: Function1<Any?, Unit>?,
    private val style: TextStyle,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val groupFlags: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?): Unit {
        // A first argument that is not a Composer throws ClassCastException here, so Text is never
        // reached.
        val composer = p1 as Composer
        p2 as Number
        // Only the changed flags get the lowest bit forced on, for example 8 becomes 9; the
        // default flags are converted as they are, and groupFlags is not converted at all.
        val force = updateChangedFlags(changedFlags or 1)
        val mask1 = updateChangedFlags(defaultFlags)
        // Values go in constructor order from text through style, followed by the composer and the
        // three flag words.
        Text(
            text,
            textStyle,
            fontSize,
            lineHeight,
            textAlign,
            fontFamily,
            letterSpacing,
            textDecoration,
            shadowSpacing,
            maxLines,
            softWrap,
            overflowLimit,
            minLines,
            onTextLayout,
            style,
            composer,
            force,
            mask1,
            groupFlags,
        )
        return Unit
    }
}
