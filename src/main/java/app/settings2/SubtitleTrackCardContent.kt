/*
 * Renders one toggle row for a subtitle track setting: a leading icon, a weighted column with a
 * primary and a secondary text line, and a trailing switch. invoke builds an outer row node first
 * and a nested column node inside it. The column is closed before the second spacer and the
 * switch, and only then is the row closed. Every color is copied with the captured alpha, so one
 * value dims the whole row together.
 */
package app.settings2

import app.checks.Preconditions
import app.codec.CodecUtils
import app.compat.Alignment
import app.compat.ModifierCompanion
import app.compat.ModifierMaterializer
import app.graphics.ColorValue
import app.lambda.Arrangement
import app.lambda.BoxLayout
import app.lambda.CardScope
import app.lambda.ColumnBuilder
import app.lambda.ColumnLayout
import app.lambda.PaddingModifiers
import app.lambda.RowWeight
import app.node.LayoutNodeSetter
import app.slots.Composer
import app.slots.ComposerKt
import app.slots.MutableState
import app.theme.ThemeColors2
import app.vector.ImageVector
import ui.style.Icon
import ui.style.Poster
import ui.style.SurfaceKt
import ui.style.SwitchColorFactory
import ui.style.TextStyleLocal
import ui.style.TextStyles

/**
 * All seven values are captured at construction and read inside invoke. visibleState's current
 * value is read on each call and affects only the icon tint, while checked affects only the switch
 * position.
 */
class SubtitleTrackCardContent(
    val enabled: Boolean,
    val alpha: Float,
    val icon: ImageVector,
    val checked: Boolean,
    val visibleState: MutableState<Boolean>,
    val primaryText: String,
    val secondaryText: String
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as CardScope
        val composer = p2 as Composer
        val bits = p3 as Int

        // Skips the whole row when shouldExecute returns false.
        if (!composer.shouldExecute(bits and 1, bits and 17 != 16)) {
            composer.skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion
            // Full width with symmetric padding of 14 and 12; after materialize it becomes the
            // outer row node's modifier.
            val fillRowColumnModifier = ColumnBuilder.paddingSymmetric(PaddingModifiers.fillMaxWidth(
                modifier, 1.0f), 14f, 12f)
            val hVal = Alignment.centerVertically
            val rowPolicy = BoxLayout.measurePolicy(Arrangement.start, hVal, composer, 48)

            val hashVal = java.lang.Long.hashCode(composer.compoundKeyHash)
            val m = composer.currentCompositionLocalMap()
            val r1
                = ModifierMaterializer.materialize(composer, fillRowColumnModifier)
            val z = LayoutNodeSetter.nodeFactory
            // Opens the outer row node, creating it only while inserting and reusing it otherwise.
            // The setters below write onto it, and the last end(true) closes it.
            composer.startReusableNode()
            val zeroParam = composer.inserting
            if (zeroParam) {
                composer.createNode(z)
            } else {
                composer.useNode()
            }
            ComposerKt.set(composer, rowPolicy, LayoutNodeSetter.setMeasurePolicy)
            ComposerKt.set(composer, m, LayoutNodeSetter.setCompositionLocals)
            ComposerKt.setIfChanged(composer, hashVal, LayoutNodeSetter.setCompositeKeyHash)
            ComposerKt.runUpdate(composer, LayoutNodeSetter.nodeUpdate)
            ComposerKt.set(composer, r1, LayoutNodeSetter.setModifier)

            // The icon is accent-colored only when visibleState is true and the row is enabled.
            // Any other combination falls back to the secondary text color, and alpha is applied
            // afterwards either way.
            val col = if (visibleState.value && enabled) ThemeColors2.accent else ThemeColors2.textSecondary
            val tint = ColorValue.copy(col, alpha)

            // Fixed 22-unit icon with no content description, followed by a 16-unit gap before the
            // text column.
            Icon.icon(icon, null, PaddingModifiers.requiredSize(modifier, 22f), tint, composer, 432, 0)
            ColumnBuilder.spacer(composer, PaddingModifiers.width(modifier, 16f))

            // Weighted column holding the two text lines
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            val weight = RowWeight(1.0f, true)
            val columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.start, composer, 0)

            val hash =  java.lang.Long.hashCode(composer.compoundKeyHash)
            val ptr = composer.currentCompositionLocalMap()
            val  r = ModifierMaterializer.materialize(composer, weight)
            // Nested column node for the two text lines, built with the same node factory as the
            // row. It is closed by the first end(true) after the secondary text.
            composer.startReusableNode()
            val a = composer.inserting
            if (a) {
                composer.createNode(z)
            } else {
                composer.useNode()
            }
            ComposerKt.set(composer, columnPolicy, LayoutNodeSetter.setMeasurePolicy)
            ComposerKt.set(composer, ptr, LayoutNodeSetter.setCompositionLocals)
            CodecUtils.setKeyHashAndRun(hash, composer, LayoutNodeSetter.setCompositeKeyHash, composer, LayoutNodeSetter.nodeUpdate)
            ComposerKt.set(composer, r, LayoutNodeSetter.setModifier)

            val styleLocal = TextStyleLocal.local
            val primaryStyle = (composer.consume(styleLocal) as TextStyles).bodyLarge
            Poster.text(primaryText, null, ColorValue.copy(ThemeColors2.textPrimary, alpha), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, primaryStyle, composer, 0, 3120, 55290)
            // The secondary style comes from CodecUtils.spacerAndConsume, which is given the
            // modifier, 2f and the style local; its result is read as TextStyles.
            val secondaryStyle = (CodecUtils.spacerAndConsume(modifier, 2f, composer, styleLocal) as TextStyles).bodySmall
            val secondaryColor = ThemeColors2.textSecondary
            Poster.text(secondaryText, null, ColorValue.copy(secondaryColor, alpha), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, secondaryStyle, composer, 0, 3120, 55290)

            composer.end(true)
            ColumnBuilder.spacer(composer, PaddingModifiers.width(modifier, 16f))

            // Two switch colors are derived from the accent: one keeps the row alpha and the other
            // uses 0.35 times alpha. With alpha 0.5 they get 0.5 and 0.175.
            val A = ColorValue.copy(ThemeColors2.accentColor(composer), alpha)
            val A1 = ColorValue.copy(ThemeColors2.accentColor(composer), 0.35f * alpha)

            // The other two switch colors are the secondary text color at the row alpha and the
            // fixed unchecked track color.
            val value = ColorValue.copy(secondaryColor, alpha)
            val track = ThemeColors2.uncheckedTrack
            val switchColors = SwitchColorFactory.colors(A, A1, value, track, composer)
            // Only checked and the color set are passed to toggle with real values; its other
            // arguments are null or false.
            SurfaceKt.toggle(checked, null, null, false, switchColors, composer, 48, 92)


            // Closes the outer row node.
            composer.end(true)
        }
        return Unit
    }

}
