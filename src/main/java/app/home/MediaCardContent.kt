/*
 * Draws one home media card as two nested box nodes with overlays on top. The outer box fills its
 * slot. The inner box adds a MediaCardLambda(6) draw layer while the card is selected. It holds
 * the imageLoader image or a shelf poster placeholder, plus an optional badge. Back in the outer
 * box, the card adds one of three things: a posterLoader logo when selected, a title text when
 * unselected and showTitle or showProgress is set, or nothing. A watched icon comes last. Every
 * branch opens a group with composer.d0 and closes it with composer.p(false), so each if and else
 * keeps the calls paired even when it draws nothing.
 */
package app.home

import com.selvemex.tv.R
import common.ValueCallback
import components.BadgeComponents
import components.ShelfComponents

/**
 * Card content for a home media item: poster or placeholder, an optional badge,
 * a logo or title overlay at the bottom and a watched indicator.
 */
class MediaCardContent(
    val selected: Boolean,
    val item: RecoveryRetryJob,
    val heightFraction: Float,
    val posterLoader: e6.i_2,
    val focusState: b1.d1_2<Any?>,
    val showTitle: Boolean,
    val showProgress: Boolean,
    val textColor: a3.r0_2,
    val watched: Boolean,
    val showImage: Boolean,
    val imageLoader: e6.i_2,
    val placeholder: b2.b_2,
    val contentScale: n2.i_2,
    val hasBadge: Boolean,
    val title: String,
    val subtitle: String,
    val onBadgeClick: ke.a_2,
    val badgeSelected: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as b1.u_2
        val changed = changedArg as Int
        val bottomAlignment = p1.c_2.l
        // Drawing runs only when composer.U returns true. Its second argument is false only when
        // the masked bits of changed equal exactly 16. Otherwise the else branch calls composer.X
        // and nothing is emitted.
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val fillModifier = a0.b2_2.c
            val topStart = p1.c_2.f
            val measurePolicy = a0.q_2.d(topStart, false)
            val hashCode = composer.T.hashCode()
            val localMap = composer.l()
            val modifier = p1.a_2.c(composer, fillModifier)
            val constructor = p2.g_2.b
            // This node setup keeps a fixed order: h0, then k with the constructor when composer.S
            // is true or r0 otherwise, then the setters for measure policy, local map, hash and
            // modifier. The inner box repeats the same sequence.
            composer.h0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = p2.g_2.f
            b1.v_2.H(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = p2.g_2.e
            b1.v_2.H(composer, localMap, setLocalMap)
            val setHash = p2.g_2.g
            b1.v_2.y(composer, hashCode, setHash)
            val applyHash = p2.g_2.h
            b1.v_2.D(composer, applyHash)
            val setModifier = p2.g_2.d
            b1.v_2.H(composer, modifier, setModifier)

            // The inner box gets an extra drawing modifier while the card is selected
            val isSelected = selected
            // boxModifier is rebuilt and stored with o0 only when g reports a change in selected
            // or R() returns the b1.o_2.a marker. Otherwise the value from R() is used as is.
            val selectionChanged = composer.g(isSelected)
            var boxModifier: Any? = composer.R()
            val emptyMarker = b1.o_2.a
            if (selectionChanged || boxModifier === emptyMarker) {
                boxModifier = if (isSelected) {
                    t1.h_2.f(fillModifier, MediaCardLambda(6))
                } else {
                    fillModifier
                }
                composer.o0(boxModifier)
            }
            val innerPolicy = a0.q_2.d(topStart, false)
            val innerHash = composer.T.hashCode()
            val innerLocalMap = composer.l()
            val innerModifier = p1.a_2.c(composer, boxModifier as p1.r_2)
            composer.h0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.r0()
            }
            b1.v_2.H(composer, innerPolicy, setMeasurePolicy)
            b1.v_2.H(composer, innerLocalMap, setLocalMap)
            b1.v_2.y(composer, innerHash, setHash)
            b1.v_2.D(composer, applyHash)
            b1.v_2.H(composer, innerModifier, setModifier)

            // Image or placeholder
            val card = item
            if (showImage) {
                composer.d0(749308056)
                val description = card.imageFallbackText
                val image = imageLoader
                val painter = placeholder
                // placeholder is passed in three consecutive painter slots. card.imageFallbackText
                // serves as the description here and again for the logo and title overlays.
                u5.o_2.b(image, description, fillModifier, painter, painter, painter, null, null, null, contentScale, 0.0f, composer, 299392, 0, 64448)
                composer.p(false)
            } else {
                composer.d0(749793051)
                ShelfComponents.posterPlaceholder(null, composer, 0)
                composer.p(false)
            }

            // Badge overlay
            if (hasBadge) {
                composer.d0(749935341)
                // The badge gets fillModifier and a fixed 1.35f, independent of heightFraction.
                BadgeComponents.badge(title, subtitle, true, onBadgeClick, null, badgeSelected, 0, 0L, null, null, true, 1.35f, fillModifier, null, null, composer, 384, 438, 25552)
                composer.p(false)
            } else {
                composer.d0(750484072)
                // The empty group keeps the d0 and p calls paired when there is no badge.
                composer.p(false)
            }
            // Closes the inner box. The overlays below are positioned in the outer box through
            // boxScope.a with bottomAlignment.
            composer.p(true)

            val modifierCompanion = p1.o_2.a
            val boxScope = a0.v_2.a
            if (isSelected) {
                // Logo image at the bottom of the selected card
                composer.d0(-1766810460)
                val description = card.imageFallbackText
                // 0.62f goes to a0.b2_2.e and heightFraction * 0.34f goes to a0.b2_2.g. For
                // example, heightFraction 0.5 gives 0.17.
                val logoSize = a0.b2_2.g(a0.b2_2.e(boxScope.a(modifierCompanion, bottomAlignment), 0.62f), heightFraction * 0.34f)
                val padding = 10f
                // padding fills the first and third slots of a0.c_2.B with 8f in the fourth; the
                // title branch makes the same call with 12f there.
                val logoModifier = a0.c_2.B(logoSize, padding, 0.0f, padding, 8f, 2)
                val centerStart = p1.c_2.i
                val state = focusState
                val stateChanged = composer.f(state)
                var onState: Any? = composer.R()
                if (stateChanged || onState === emptyMarker) {
                    // ValueCallback(14, state) is rebuilt only when f reports a different
                    // focusState or the marker comes back. While focusState stays the same,
                    // u5.o_2.b receives the callback stored earlier.
                    onState = ValueCallback(14, state)
                    composer.o0(onState)
                }
                u5.o_2.b(posterLoader, description, logoModifier, null, null, null, null, onState as Function1<Any?, Any?>, centerStart, n2.h_2.b, 0.0f, composer, 805306368, 6, 63736)
                composer.p(false)
            } else if (!showTitle && !showProgress) {
                composer.d0(-1765625950)
                composer.p(false)
            } else {
                // Title text when not selected
                composer.d0(-1766111813)
                val text = card.imageFallbackText
                val color = w1.v_2.d
                val titleModifier = a0.b2_2.e(boxScope.a(modifierCompanion, bottomAlignment), 0.62f)
                val padding = 10f
                // The text is drawn in w1.v_2.d, and textColor is passed in the style position
                // next to composer.
                p5.a3_2.b(text, a0.c_2.B(titleModifier, padding, 0.0f, padding, 12f, 2), color, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, textColor, composer, 384, 3120, 55288)
                composer.p(false)
            }

            // Watched indicator
            if (watched) {
                composer.d0(-1765546962)
                val icon = sf.d_2.y()
                val description = sc.g_2.c(R.string.episodes_cd_watched, composer)
                val tint = w1.v_2.d
                val spacing = 8f
                // The icon is aligned with p1.c_2.h, gets spacing in the second and third slots of
                // a0.c_2.B, then 2.0f through p1.a_2.d and 21f through a0.b2_2.n.
                val indicatorModifier = a0.b2_2.n(p1.a_2.d(a0.c_2.B(boxScope.a(modifierCompanion, p1.c_2.h), 0.0f, spacing, spacing, 0.0f, 9), 2.0f), 21f)
                var drawBlock: Any? = composer.R()
                // drawBlock depends on no input, so it is created only when R() returns the marker
                // and reused on every later pass.
                if (drawBlock === emptyMarker) {
                    drawBlock = MediaCardLambda(7)
                    composer.o0(drawBlock)
                }
                p5.q0_2.b(icon, description, t1.h_2.e(indicatorModifier, drawBlock as Function1<Any?, Any?>), tint, composer, 3072, 0)
                composer.p(false)
            } else {
                composer.d0(-1764771838)
                composer.p(false)
            }
            // Closes the outer box node opened at the start of the composing branch.
            composer.p(true)
        } else {
            composer.X()
        }
        return Unit
    }
}
