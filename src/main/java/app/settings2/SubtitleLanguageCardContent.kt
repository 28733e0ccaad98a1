/*
 * Renders the inner content of three kinds of selectable list cards, with the layout chosen by the
 * factory field captured at construction. Factory 0 draws a padded row with a String label and a
 * check icon. Factory 1 draws a CatalogCategoryOption label inside a ButtonScope passed in by the
 * caller, with the same check icon. Any other value draws an AvailableCatalog row with a two-line
 * text column and an add or remove icon. Each branch casts the composer and an Int bitmask from
 * the invoke arguments, then either emits its nodes or skips to the group end.
 */
package app.settings2

import app.broadcast.ResultKt
import app.catalog4.CatalogNames
import app.catalog6.AvailableCatalog
import app.checks.Preconditions
import app.codec.CodecUtils
import app.compat.Alignment
import app.compat.ModifierCompanion
import app.compat.ModifierMaterializer
import app.icons.OutlinedIcons
import app.lambda.Arrangement
import app.lambda.BoxLayout
import app.lambda.ButtonScope
import app.lambda.CardScope
import app.lambda.ColumnBuilder
import app.lambda.ColumnLayout
import app.lambda.PaddingModifiers
import app.lambda.RowWeight
import app.node.LayoutNodeSetter
import app.slots.Composer
import app.slots.ComposerKt
import app.theme.ThemeColors2
import app.theme.ThemeKt
import app.catalog5.CatalogCategoryOption
import com.selvemex.tv.R
import java.util.Locale
import ui.style.Icon
import ui.style.Poster
import ui.style.TextStyleLocal
import ui.style.TextStyles

/**
 * Holds three captured values that invoke reads on every call. content must match factory: a
 * String for 0, a CatalogCategoryOption for 1 and an AvailableCatalog for anything else. Otherwise
 * the cast inside invoke throws ClassCastException.
 */
class SubtitleLanguageCardContent(
    val selected: Boolean,
    val content: Any,
    val factory: Int
) : (Any?, Any?, Any?) -> Any {

    /**
     * Always sets factory to 1, so options built this way render through the ButtonScope branch;
     * note that the argument order differs from the primary constructor.
     */
    constructor(content: CatalogCategoryOption, selected: Boolean) : this(selected, content, 1)

    /**
     * Receives a scope, a Composer and an Int bitmask, and every branch returns Unit; the scope
     * must be the type that the chosen branch casts to, CardScope or ButtonScope.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (factory) {
            0 -> {
                val scope = p1 as CardScope
                val composer = p2 as Composer
                val bits = (p3 as Number).toInt()
                // When shouldExecute returns false, the whole card is skipped through
                // skipToGroupEnd. For example, bits = 16 gives (16 and 0x11) = 16, so the second
                // argument is false.
                if (composer.shouldExecute(bits and 1, (bits and 0x11) != 16)) {
                    val modifier = ModifierCompanion
                    // Full width with 14 padding on every side; this padded modifier is
                    // materialized below and becomes the row node's modifier.
                    val fillRowModifier = ColumnBuilder.padding(PaddingModifiers.fillMaxWidth(
                        modifier, 1.0f), 14f)
                    val verticalAlignment = Alignment.centerVertically
                    val primaryText = content as String
                    // Start arrangement with vertical centering, so the label sits at the left and
                    // the check icon follows it.
                    val rowPolicy = BoxLayout.measurePolicy(Arrangement.start, verticalAlignment, composer, 48)
                    val hashVal = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, fillRowModifier)
                    val nodeKey = LayoutNodeSetter.nodeFactory
                    // A reusable node is opened here and closed by end(true) at the bottom of this
                    // branch. createNode runs only while inserting; otherwise the existing node is
                    // reused. The setters that follow write the measure policy, locals, key hash
                    // and modifier onto that node.
                    composer.startReusableNode()
                    val zeroParam = composer.inserting
                    if(zeroParam){
                        composer.createNode(nodeKey)
                    }else{
                        composer.useNode()
                    }
                    ComposerKt.set(composer, rowPolicy, LayoutNodeSetter.setMeasurePolicy)
                    ComposerKt.set(composer, locals, LayoutNodeSetter.setCompositionLocals)
                    ComposerKt.setIfChanged(composer, hashVal, LayoutNodeSetter.setCompositeKeyHash)
                    ComposerKt.runUpdate(composer, LayoutNodeSetter.nodeUpdate)
                    ComposerKt.set(composer, materialized, LayoutNodeSetter.setModifier)

                    // A selected row draws its label in the accent color; an unselected row uses
                    // the primary text color.
                    val color = if (selected) ThemeColors2.accent else ThemeColors2.textPrimary
                    val type = (composer.consume(TextStyleLocal.local) as TextStyles
                        ).bodyMedium
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // RowWeight(1.0f, true) gives the label the row's leftover width, which keeps
                    // the check icon at the trailing edge.
                    Poster.text(primaryText, RowWeight(1.0f, true), color, 0L
                        , null, null, 0L, null, 0L, 0, false, 0, 0, null, type, composer, 0, 0, 65528)
                    // Each branch opens and closes its own replace group under a different key, so
                    // the group nesting stays balanced whether or not the icon is drawn.
                    if (selected) {
                        composer.startReplaceGroup(1355680749)
                        val vector = ResultKt.checkIcon()
                        val contentDesc = ThemeKt.stringResource(R.string.cd_selected,
                            composer)
                        val iconTint = ThemeColors2.accent
                        // 18-unit check icon in the accent color, described for accessibility by
                        // the cd_selected string.
                        Icon.icon(vector, contentDesc, PaddingModifiers.size(modifier, 18f), iconTint, composer, 3456, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1356071008)
                        composer.end(false)
                    }
                    // Closes the row node opened above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
               val scope = p1 as ButtonScope
               val composer = p2 as Composer
               // If neither bit of mask 6 is set, bit 4 is added when the scope changed and bit 2
               // when it did not. With bits = 0 and a changed scope the result is 4, and (4 and
               // 0x13) = 0, so shouldExecute gets true as its second argument.
               var bits = (p3 as Number).toInt()
               if ((bits and 6) == 0) {
                   bits = bits or (if (composer.changed(scope)) 4 else 2)
               }
               if (composer.shouldExecute(bits and 1, (bits and 0x13) != 18)) {
                   // The label takes weight 1 within the passed ButtonScope. No row node is
                   // created in this branch, so the text and icon are placed straight into that
                   // scope.
                   Poster.text((content as CatalogCategoryOption).label, scope.weight(ModifierCompanion, 1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122876)
                   if (selected) {
                       composer.startReplaceGroup(1126187372)
                       // Check icon with no size modifier and no explicit tint, drawn only for the
                       // selected option.
                       Icon.icon(ResultKt.checkIcon(), ThemeKt.stringResource(R.string.cd_selected, composer), null, 0L, composer, 0, 12)
                       composer.end(false)
                   } else {
                       composer.startReplaceGroup(1126436271)
                       composer.end(false)
                   }

               } else {
                   composer.skipToGroupEnd()
               }
               return Unit
            }
            else -> {
                val scope = p1 as CardScope
                val u = p2 as Composer
                val bits = (p3 as Number).toInt()
                if (!u.shouldExecute(bits and 1, bits and 17 != 16)) {
                    u.skipToGroupEnd()
                } else {
                    // Full width with 16 padding. spaceBetween pushes the text column to the start
                    // and the add or remove icon to the end.
                    val r = ColumnBuilder.padding(PaddingModifiers.fillMaxWidth(ModifierCompanion, 1.0f), 16f)
                    val arr = Arrangement.spaceBetween
                    val p = Alignment.centerVertically
                    val news = content as AvailableCatalog
                    val b0 = BoxLayout.measurePolicy(arr, p, u, 54)
                    val hashVal = java.lang.Long.hashCode(u.compoundKeyHash)
                    val m = u.currentCompositionLocalMap()
                    val r1 = ModifierMaterializer.materialize(u, r)
                    val node = LayoutNodeSetter.nodeFactory
                    u.startReusableNode()
                    val z = u.inserting
                    if (z) {
                        u.createNode(node)
                    } else {
                        u.useNode()
                    }
                    ComposerKt.set(u, b0, LayoutNodeSetter.setMeasurePolicy)
                    ComposerKt.set(u, m, LayoutNodeSetter.setCompositionLocals)
                    ComposerKt.setIfChanged(u, hashVal, LayoutNodeSetter.setCompositeKeyHash)
                    ComposerKt.runUpdate(u, LayoutNodeSetter.nodeUpdate)
                    ComposerKt.set(u, r1, LayoutNodeSetter.setModifier)

                    // Weighted column holding the catalog name and its source line
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val weight = RowWeight(1.0f, true)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.start, u, 0)
                    val columnHash = java.lang.Long.hashCode(u.compoundKeyHash)
                    val columnLocals = u.currentCompositionLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(u, weight)
                    // Nested column node for the two text lines. It uses the same node factory as
                    // the row and is closed by end(true) before the trailing icon is drawn.
                    u.startReusableNode()
                    if (u.inserting) {
                        u.createNode(node)
                    } else {
                        u.useNode()
                    }
                    ComposerKt.set(u, columnPolicy, LayoutNodeSetter.setMeasurePolicy)
                    ComposerKt.set(u, columnLocals, LayoutNodeSetter.setCompositionLocals)
                    CodecUtils.setKeyHashAndRun(columnHash, u, LayoutNodeSetter.setCompositeKeyHash, u, LayoutNodeSetter.nodeUpdate)
                    ComposerKt.set(u, columnModifier, LayoutNodeSetter.setModifier)

                    // Upper-cases only the first character, using Locale.ROOT so the result does
                    // not depend on the device locale. For example, "movies" becomes "Movies". An
                    // empty name is left unchanged, which also avoids s[0] on an empty string.
                    var s = CatalogNames.displayName(news.name, news.kind, u)
                    if (s.length > 0) {
                        s = s[0].toString().uppercase(Locale.ROOT) + s.substring(1)
                    }
                    val styleLocal = TextStyleLocal.local
                    Poster.text(s, null, ThemeColors2.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (u.consume(styleLocal) as TextStyles).titleSmall, u, 384, 0, 65530)
                    // The second line is built by CodecUtils.concat from the source, " - " and the
                    // detail, and is drawn in bodySmall with the tertiary text color.
                    val sourceLine = CodecUtils.concat(news.source, " - ", news.detail)
                    val sourceStyle = (u.consume(styleLocal) as TextStyles).bodySmall
                    val sourceColor = ThemeColors2.textTertiary
                    Poster.text(sourceLine, null, sourceColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, sourceStyle, u, 384, 0, 65530)
                    u.end(true)
                    // A selected catalog shows a remove icon in the secondary text color, and any
                    // other shows an add icon in the tertiary color. Each icon sits in its own
                    // keyed replace group.
                    if (selected) {
                        u.startReplaceGroup(-1079686807)
                        Icon.icon(OutlinedIcons.remove(), ResultKt.localizedString(R.string.cd_remove, u), null, ThemeColors2.textSecondary, u, 3072, 4)
                        u.end(false)
                    } else {
                        u.startReplaceGroup(-1079370204)
                        Icon.icon(OutlinedIcons.add(), ThemeKt.stringResource(R.string.cd_add, u), null, sourceColor, u, 3072, 4)
                        u.end(false)
                    }
                    // Closes the outer row node; the inner column was already closed before the
                    // icon.
                    u.end(true)
                }
                return Unit
            }
        }

    }
}
