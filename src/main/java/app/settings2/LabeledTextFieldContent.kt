/*
 * Supplies three composable bodies for a labeled text field, chosen by variant. The first is a
 * card body that shows value as a title over placeholder as a subtitle. The other two are
 * decoration bodies that show placeholder as a hint and then invoke the inner text field. The card
 * body emits its own padded, full-width column node and closes it at the end. The decoration
 * bodies fold whether the inner text field lambda changed into the changed flags, show the hint
 * only when value is empty, and always call the inner field last.
 */
package app.settings2

import app.compat.Alignment
import app.compat.ColumnLayout
import app.compat.ModifierCompanion
import app.codec.CodecUtils
import app.lambda.Arrangement
import app.layout.CardScope
import app.lambda.ColumnBuilder
import app.layout.ColumnMeasure
import app.lambda.PaddingModifiers
import app.node.ComposeNodeKeys
import app.slots.Composer
import app.slots.ComposerKt
import app.theme.ThemeColors2
import ui.style.Poster
import ui.style.TextStyleLocal
import ui.style.TextStyles

/**
 * value and placeholder change meaning by variant: in the card they are title and subtitle text,
 * in the decoration bodies the current input and its hint.
 */
class LabeledTextFieldContent(
    val value: String,
    val placeholder: String,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Variant 0 expects a CardScope, and the others expect a composable inner text field;
     * arguments of any other type make the casts throw.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (variant) {
            0 -> cardContent(first as CardScope, second as Composer, third as Int)
            1 -> placeholderWhenEmpty(first as Function2<Composer, Int, Unit>, second as Composer, third as Int)
            else -> placeholderWhenEmptyAndSet(first as Function2<Composer, Int, Unit>, second as Composer, third as Int)
        }
    }

    /**
     * Builds a column that fills the width with 20 padding and is arranged from the top and start,
     * holding the title and then the subtitle.
     */
    private fun cardContent(scope: CardScope, composerArg: Composer, changedArg: Int) {
        val composer = composerArg
        val i = changedArg
        if (composer.shouldExecute(i and 1, (i and 0x11) != 0x10)) {
            run {
                val base = ModifierCompanion.instance
                val paddingFill = PaddingModifiers.fillWidth(base, 1f)
                val padding = ColumnBuilder.padding(paddingFill, 20)
                val vertical = Arrangement.top
                val horizontal = Alignment.start
                val column = ColumnMeasure.measurePolicy(vertical, horizontal, composer, 0)
                val hashCode = composer.compoundKeyHash.hashCode()
                val applier = composer.currentLocalMap()
                val modifier = ColumnLayout.materialize(composer, padding)
                val skippingHelper = ComposeNodeKeys.nodeFactory
                // The column node is created only while inserting; otherwise the existing one is
                // reused before its measure policy, locals, key hash and modifier are written.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(skippingHelper)
                } else {
                    composer.useNode()
                }
                val updater = ComposeNodeKeys.setMeasurePolicy
                ComposerKt.update(composer, column, updater)
                val set = ComposeNodeKeys.setLocals
                ComposerKt.update(composer, applier, set)
                val set2 = ComposeNodeKeys.setKeyHash
                ComposerKt.updateKeyHash(composer, hashCode, set2)
                val set3 = ComposeNodeKeys.applyUpdate
                ComposerKt.applyUpdate(composer, set3)
                val set4 = ComposeNodeKeys.setModifier
                ComposerKt.update(composer, modifier, set4)
                // The title style comes from the TextStyles composition local; if that local holds
                // another type, the cast fails.
                val key = TextStyleLocal.key
                val local = composer.consume(key)
                val titleStyle = (local as TextStyles).title
                Poster.text(
                    value,
                    null,
                    ThemeColors2.whiteColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    composer,
                    0x180,
                    0,
                    0xfffa
                )
                // The subtitle style is obtained through CodecUtils.applyAndGet with the same
                // local key, and its result must also be a TextStyles.
                val hintStyle = CodecUtils.applyAndGet(base, 4, composer, key)
                val hint = (hintStyle as TextStyles).subtitle
                // The subtitle is drawn in focusRingColor, while the title above uses white.
                Poster.text(
                    placeholder,
                    null,
                    ThemeColors2.focusRingColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    hint,
                    composer,
                    0x180,
                    0,
                    0xfffa
                )
                // Closes the column node opened at the start of the card body.
                composer.end(true)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun placeholderWhenEmpty(innerTextField: Function2<Composer, Int, Unit>, composerArg: Composer, changedArg: Int) {
        val composer = composerArg
        val i = changedArg and 0x6
        // If the caller left bits 0x6 unset, they are derived from the lambda: with changedArg
        // 0x10, an unchanged lambda gives 0x12, which allows a skip, and a changed one gives 0x14,
        // which runs the body.
        val flags = if (i == 0) {
            changedArg or if (composer.changedInstance(innerTextField)) 4 else 2
        } else {
            changedArg
        }
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 0x12)) {
            // The hint appears only for an empty value, even when placeholder is itself empty.
            if (value.length == 0) {
                composer.startReplaceGroup(1054307373)
                val promptStyle = composer.consume(TextStyleLocal.key)
                val style = (promptStyle as TextStyles).placeholder
                val color = ThemeColors2.focusBackgroundColor
                Poster.text(
                    placeholder,
                    null,
                    color,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0x180,
                    0,
                    0xfffa
                )
                composer.end(false)
            } else {
                // An empty group keeps the slot structure in step with the hint branch when text
                // is present.
                composer.startReplaceGroup(1054515507)
                composer.end(false)
            }
            // The inner field always runs after the hint branch and receives only the flag bits
            // for its own parameter (mask 14).
            innerTextField.invoke(composer, flags and 14)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Same as placeholderWhenEmpty, except that the hint is drawn only when placeholder is also
     * non-empty.
     */
    private fun placeholderWhenEmptyAndSet(innerTextField: Function2<Composer, Int, Unit>, composerArg: Composer, changedArg: Int) {
        val composer = composerArg
        val i = changedArg and 0x6
        val flags = if (i == 0) {
            changedArg or if (composer.changedInstance(innerTextField)) 4 else 2
        } else {
            changedArg
        }
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 0x12)) {
            // For example, value "" with placeholder "" emits no hint text and goes straight to
            // the inner field.
            if (value.length == 0 && placeholder.length > 0) {
                composer.startReplaceGroup(145824367)
                val promptStyle = composer.consume(TextStyleLocal.key)
                val style = (promptStyle as TextStyles).placeholder
                val color = ThemeColors2.focusBackgroundColor
                Poster.text(
                    placeholder,
                    null,
                    color,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0x180,
                    0,
                    0xfffa
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(146051845)
                composer.end(false)
            }
            innerTextField.invoke(composer, flags and 14)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
