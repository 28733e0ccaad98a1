/*
 * Draws one selectable stream row as a card body: a 22-size icon, a 16-wide gap, a single-line
 * label that takes the remaining width, and a 28-size round indicator at the end. The row, and in
 * the placeholder case an inner box, are emitted by hand as layout nodes. Each node is started,
 * then created or reused, and only then given its measure policy, locals, key hash and modifier.
 * Icon and label share the alpha field, so a dimmed card fades all its content together. Each
 * indicator branch runs inside its own replace group.
 */
package app.settings2

import app.checks.Preconditions
import app.ads.ListUtils
import app.color.ColorScheme
import app.color.ColorValue
import app.color.Item
import app.compat.Alignment
import app.compat.ColumnLayout
import app.compat.ModifierCompanion
import app.draw.BoxAlignModifier
import app.codec.CodecUtils
import app.lambda.Arrangement
import app.lambda.BoxAlignment
import app.layout.CardScope
import app.lambda.ColumnBuilder
import app.lambda.PaddingModifiers
import app.layout.RowMeasure
import app.lambda.RowWeight
import ui.BackgroundModifiers
import app.node.ComposeNodeKeys
import app.shapes.ContentAlignments
import app.slots.Composer
import app.slots.ComposerKt
import app.slots.MutableState
import app.theme.ThemeColors2
import ui.style.Icon
import ui.style.Poster
import ui.style.TextStyleLocal
import ui.style.TextStyles
import app.vector.ImageVector

/**
 * activeState is read during composition together with selected to pick the icon tint; the other
 * fields are only read.
 */
class StreamSelectionCard(
    val selected: Boolean,
    val alpha: Float,
    val icon: ImageVector,
    val label: String,
    val compact: Boolean,
    val indicatorColor: Long,
    val activeState: MutableState<Boolean>,
) : Function3<CardScope, Composer, Int, Unit> {
    /**
     * The body runs unless the flags allow a skip: with changedArg 0x10 both arguments to
     * shouldExecute are false and the composer jumps to the group end, while 0x11 or 0 forces the
     * row to be emitted again.
     */
    override fun invoke(scope: CardScope, composerArg: Composer, changedArg: Int) {
        val composer = composerArg
        val i = changedArg
        if (composer.shouldExecute(i and 1, (i and 0x11) != 0x10)) {
            run {
                val value = ModifierCompanion.instance
                val weight = PaddingModifiers.fillWidth(value, 1f)
                val paddingVertical = ColumnBuilder.paddingSymmetric(weight, 14, 12)
                val verticalAlignment = Alignment.centerVertically
                // Children start at the row's start edge and are centered vertically; this policy
                // is written into the row node by the setMeasurePolicy update below.
                val row = RowMeasure.measurePolicy(
                    Arrangement.start,
                    verticalAlignment,
                    composer,
                    0x30
                )
                // Key hash, current locals and the materialized modifier are gathered first and
                // written into the node after it is started, so the node must exist before any of
                // them is applied.
                val persistentCompositionLocalHashCode = composer.compoundKeyHash.hashCode()
                val applier = composer.currentLocalMap()
                val modifierOrNull = ColumnLayout.materialize(composer, paddingVertical)
                val skippingHelper = ComposeNodeKeys.nodeFactory
                // A new node is created only while the composer is inserting; on recomposition the
                // existing node is reused, and the same updates run against it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(skippingHelper)
                } else {
                    composer.useNode()
                }
                val updater = ComposeNodeKeys.setMeasurePolicy
                ComposerKt.update(composer, row, updater)
                val set = ComposeNodeKeys.setLocals
                ComposerKt.update(composer, applier, set)
                val set2 = ComposeNodeKeys.setKeyHash
                ComposerKt.updateKeyHash(composer, persistentCompositionLocalHashCode, set2)
                val set3 = ComposeNodeKeys.applyUpdate
                ComposerKt.applyUpdate(composer, set3)
                val set4 = ComposeNodeKeys.setModifier
                ComposerKt.update(composer, modifierOrNull, set4)
                // The elevated background color is used only when the card is selected and
                // activeState is true; for example, selected with activeState false still gets
                // focusRingColor.
                val color = if (activeState.value && selected) {
                    ThemeColors2.backgroundElevatedColor
                } else {
                    ThemeColors2.focusRingColor
                }
                // The same alpha is later applied to the label's white, so the icon and the text
                // dim by the same amount.
                val alphaModifier = ColorValue.withAlpha(color, alpha)
                val iconModifier = PaddingModifiers.size(value, 22)
                Icon.draw(
                    icon,
                    null,
                    iconModifier,
                    alphaModifier,
                    composer,
                    0x1b0,
                    0
                )
                val trailing = PaddingModifiers.width(value, 16)
                ColumnBuilder.spacer(composer, trailing)
                // The label style comes from the TextStyles composition local; a provider holding
                // any other type makes the cast fail.
                val local = composer.consume(TextStyleLocal.key)
                val listStyle = (local as TextStyles).label
                val alphaModifier2 = ColorValue.withAlpha(ThemeColors2.whiteColor, alpha)
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                // A weight of 1 makes the label absorb the row's spare width between the gap and
                // the indicator, which keeps the indicator at the end.
                val weight2 = RowWeight(1.0f, true)
                Poster.text(
                    label,
                    weight2,
                    alphaModifier2,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    listStyle,
                    composer,
                    0x0,
                    0xc30,
                    0xd7f8
                )
                // Passed as the shape argument to both indicator backgrounds below.
                val backgroundColor = ColorScheme.defaultShape
                // A visible indicator color gets a solid dot; otherwise a gradient placeholder is drawn
                if (!compact && ColorValue.alphaOf(indicatorColor) != 0f) {
                    // Each branch has its own fixed group key, so switching branches replaces the
                    // slot contents instead of reusing the other branch's slots.
                    composer.startReplaceGroup(-600052657)
                    val indicatorRow = PaddingModifiers.size(value, 28)
                    val alignment = ContentAlignments.round
                    // The indicator is clipped to the round shape, and the same shape outlines its
                    // 2-wide border.
                    val indicatorAlign = BoxAlignModifier.clip(indicatorRow, alignment)
                    val indicatorModifier = BackgroundModifiers.border(
                        BackgroundModifiers.background(indicatorAlign, indicatorColor, backgroundColor),
                        2,
                        ThemeColors2.backgroundBlackColor,
                        alignment
                    )
                    BoxAlignment.box(indicatorModifier, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-600901933)
                    val indicatorRow = PaddingModifiers.size(value, 28)
                    val alignment = ContentAlignments.round
                    val indicatorAlign = BoxAlignModifier.clip(indicatorRow, alignment)
                    // This local shadows the indicatorColor field, so in this branch both the box
                    // fill and the gradient's middle stop use the base color.
                    val indicatorColor = ColorValue.baseColor
                    val overlayBackground = BackgroundModifiers.background(
                        indicatorAlign,
                        indicatorColor,
                        backgroundColor
                    )
                    val overlayBase = BackgroundModifiers.border(
                        overlayBackground,
                        2,
                        ThemeColors2.backgroundBlackColor,
                        alignment
                    )
                    // Unlike the solid dot, the placeholder is a real box node, so it can hold the
                    // gradient child, which is centered inside it.
                    val boxMeasurePolicy = BoxAlignment.measurePolicy(Alignment.center, false)
                    val overlayHashCode = composer.compoundKeyHash.hashCode()
                    val overlayApplier = composer.currentLocalMap()
                    val overlayModifier = ColumnLayout.materialize(composer, overlayBase)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // The node factory and the update setters taken for the row are reused for
                        // this inner box.
                        composer.createNode(skippingHelper)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.update(composer, boxMeasurePolicy, updater)
                    ComposerKt.update(composer, overlayApplier, set)
                    // Performs in one call the key-hash and apply steps that the row performs as
                    // two separate calls.
                    CodecUtils.updateKeyHashAndApply(overlayHashCode, composer, set2, composer, set3)
                    ComposerKt.update(composer, overlayModifier, set4)
                    val edgeColor = ColorValue.edgeColor
                    // The gradient stops run edge, base, edge, so the middle is the base color and
                    // both ends use edgeColor.
                    val brushList = arrayOfNulls<ColorValue>(3)
                    brushList[0] = ColorValue(edgeColor)
                    brushList[1] = ColorValue(indicatorColor)
                    brushList[2] = ColorValue(edgeColor)
                    val brushColors = ListUtils.listOfValues(brushList)
                    val slotLayout = PaddingModifiers.fillSize
                    val linearBackground = Item(
                        0L,
                        9187343241974906880L,
                        null,
                        brushColors
                    )
                    // The gradient fills the whole placeholder box.
                    val backgroundModifier = BackgroundModifiers.gradientBackground(slotLayout, linearBackground, null, 6)
                    BoxAlignment.box(backgroundModifier, composer, 6)
                    // Closes the inner box node first, then the replace group, the reverse of the
                    // order in which they were opened.
                    composer.end(true)
                    composer.end(false)
                }
                // Closes the row node started at the top of the body, after either indicator
                // branch.
                composer.end(true)
            }
        } else {
            // Nothing needs redoing, so the row emitted last time stays as it is.
            composer.skipToGroupEnd()
        }
    }
}
