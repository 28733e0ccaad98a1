/*
 * Adapts one ContentLambda to three composable slot shapes chosen by variant. Variant 0 forwards a
 * CardScope together with the changed bits for it. Variant 1 first emits a full-size column node
 * with 16 spacing and start alignment, then calls the content inside it with CardScope.instance.
 * Any other variant calls the content with only the composer. Every branch skips to the group end
 * when the composer reports nothing to redo.
 */
package app.settings2

import app.composable.ContentLambda
import app.compat.Alignment
import app.compat.ColumnLayout
import app.lambda.Arrangement
import app.layout.ButtonScope
import app.layout.CardScope
import app.layout.ColumnMeasure
import app.lambda.PaddingModifiers
import app.lambda.SettingsScope
import app.node.ComposeNodeKeys
import app.slots.Composer
import app.slots.ComposerKt

class SettingsContentWrapper(
    val content: ContentLambda,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Each branch casts the untyped arguments to the scope it expects, so a mismatched scope
     * throws.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (variant) {
            0 -> {
                val scope = first as CardScope
                val composer = second as Composer
                val i = third as Int
                // When the caller left bits 0x6 unset, they are derived from the scope: 4 if it
                // changed, 2 if not; for example, 0x10 with an unchanged scope becomes 0x12 and
                // allows a skip.
                val changed = if ((i and 6) == 0) {
                    i or if (composer.changed(scope)) 4 else 2
                } else {
                    i
                }
                if (composer.shouldExecute(changed and 1, (changed and 19) != 18)) {
                    // Only the bits under mask 14, which describe the scope parameter, are passed
                    // on to the content.
                    content.invoke(
                        scope,
                        composer,
                        changed and 14
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val scope = first as SettingsScope
                val composer = second as Composer
                val i = third as Int
                if (composer.shouldExecute(i and 1, (i and 17) != 16)) {
                    // The column fills the available size and places children 16 apart from the
                    // top, aligned to the start.
                    val fill = PaddingModifiers.fillSize
                    val vertical = Arrangement.spacedBy(16)
                    val horizontal = Alignment.start
                    val column = ColumnMeasure.measurePolicy(
                        vertical,
                        horizontal,
                        composer,
                        6
                    )
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val applier = composer.currentLocalMap()
                    val modifier = ColumnLayout.materialize(
                        composer,
                        fill
                    )
                    val skippingHelper = ComposeNodeKeys.nodeFactory
                    // The column node is created only while inserting, and reused on recomposition
                    // before its values are written.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(skippingHelper)
                    } else {
                        composer.useNode()
                    }
                    val updater = ComposeNodeKeys.setMeasurePolicy
                    ComposerKt.update(
                        composer,
                        column,
                        updater
                    )
                    val set = ComposeNodeKeys.setLocals
                    ComposerKt.update(
                        composer,
                        applier,
                        set
                    )
                    val set2 = ComposeNodeKeys.setKeyHash
                    ComposerKt.updateKeyHash(
                        composer,
                        hashCode,
                        set2
                    )
                    val set3 = ComposeNodeKeys.applyUpdate
                    ComposerKt.applyUpdate(
                        composer,
                        set3
                    )
                    val set4 = ComposeNodeKeys.setModifier
                    ComposerKt.update(
                        composer,
                        modifier,
                        set4
                    )
                    // The content receives the shared CardScope.instance rather than the
                    // SettingsScope given to this call, with fixed flags of 6.
                    val columnScope = CardScope.instance
                    val changed = 6
                    content.invoke(
                        columnScope,
                        composer,
                        changed
                    )
                    // Closes the column node, so the content's children end up inside it.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val i = third as Int
                if (composer.shouldExecute(i and 1, (i and 17) != 16)) {
                    val changed = 0
                    // The ButtonScope is not passed on; the content gets the composer and flags of
                    // 0.
                    content.invoke(composer, changed)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
