/*
 * Renders one catalog entry of a collection folder as a horizontal row: a weighted column with a
 * heading and a subtitle, followed by a row of three buttons. FolderDetailContent is invoked with
 * a composer and a change mask. When the mask allows, it emits three nested nodes in order (outer
 * row, text column, button row) and closes each with endGroup(true) in reverse order. Click
 * handlers are cached in remembered slots and rebuilt only when the listener or the tab index
 * changes. The addonMissing flag switches the heading colour, the subtitle text and the subtitle
 * colour to the error presentation.
 */
package app.catalog6

import app.border.Stroke
import app.catalog4.CatalogNames
import app.color.ColorValue
import app.compose.LambdaFactory
import app.detail.FolderActions
import app.func.Action
import app.func.ItemContent
import app.lambda.ColumnBuilder
import app.lambda.PaddingModifiers
import app.lambda.RowColumnLayout
import app.lambda.RowWeight
import app.lambda.SettingsScope
import app.lambda.SizeModifiers
import app.lambda.Spacings
import app.layout.ContentAlignments
import app.layout.EmptyModifier
import app.layout.ModifierMaterializer
import app.node.NodeSetters
import app.outline.Outlines
import app.shape.ShapeFactory
import app.slots.NodeUpdates
import app.slots.SlotComposer
import app.slots.SlotMarkers
import app.slots.StateHolder
import app.theme.ThemeColors2
import app.theme.ThemeKt
import app.ui.style.ButtonStyles
import app.ui.style.Buttons
import app.ui.style.FocusBorder
import ui.style.TextStyleLocal
import ui.style.TextStyles
import app.ui.style.Texts
import app.ui1.ClipModifiers
import app.ui1.Closeable2
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.CollectionCatalogSource
import com.alsario.tvv3.domain.model.CollectionFolder
import java.util.Locale

/**
 * Holds everything one row needs. folder may be null, in which case the heading falls back to
 * catalogSource.catalogId. tabIndex is captured by all three click handlers and by the first two
 * button contents.
 */
class FolderDetailContent(
    val folder: AvailableCatalog?,
    val catalogSource: CollectionCatalogSource,
    val addonMissing: Boolean,
    val listener: CollectionViewModel,
    val tabIndex: Int,
    val modifier: Closeable2,
    val collectionFolder: CollectionFolder,
    val state: StateHolder<*>,
) : ItemContent {
    /**
     * Arguments arrive untyped and are cast in place, so a wrong scope, a wrong composer or a
     * non-numeric change mask throws ClassCastException. The method always returns Unit.
     */
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        scope as SettingsScope
        val composer = composerArg as SlotComposer
        val changed = (changedArg as Number).toInt()
        // shouldRun receives the low bit of the mask and whether bits 0x11 differ from 16; for
        // example changed = 16 gives (16 and 0x11) = 16, so the second argument is false. When it
        // refuses, the else branch calls skipGroup and emits nothing.
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            val baseModifier = EmptyModifier.instance
            // The outer row fills the full width (fraction 1.0) and is then padded by 12; the same
            // 12 is reused below as the corner radius of every button shape.
            val rowModifier = SizeModifiers.fillWidth(baseModifier, 1.0f)
            val padding = 12f
            val paddedModifier = PaddingModifiers.padding(rowModifier, padding)
            val rowPolicy = RowColumnLayout.rowPolicy(Spacings.rowSpacing, ContentAlignments.rowCrossAlignment, composer, 54)
            // The key hash and locals are read before startNode, so they describe the position
            // where the node is emitted; the setters below then write them onto the node.
            val rowKeyHash = composer.compoundKey.hashCode()
            val rowLocals = composer.currentLocals()
            val rowContentModifier = ModifierMaterializer.materialize(composer, paddedModifier)
            val factory = NodeSetters.factory
            // Emit the outer row node and apply its setters.
            composer.startNode()
            // On first composition a new node is created from the shared factory; on later passes
            // the existing node is reused and only the setters update it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.reuseNode()
            }
            val setMeasurePolicy = NodeSetters.measurePolicy
            NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.locals
            NodeUpdates.set(composer, rowLocals, setLocals)
            val setKeyHash = NodeSetters.keyHash
            NodeUpdates.setKey(composer, rowKeyHash, setKeyHash)
            val keyHashCallback = NodeSetters.keyHashCallback
            NodeUpdates.runCallback(composer, keyHashCallback)
            val setModifier = NodeSetters.modifier
            NodeUpdates.set(composer, rowContentModifier, setModifier)
            // The literal weight 1.0 always passes this positivity check.
            if (!(1.0f > 0.0)) {
                Preconditions.reportInvalid("invalid weight; must be greater than zero")
            }
            // The text column is the only weighted child of the outer row; the button row uses the
            // plain base modifier.
            val weight = RowWeight(1.0f, true)
            val columnPolicy = ColumnBuilder.columnPolicy(Spacings.columnSpacing, ContentAlignments.columnCrossAlignment, composer, 0)
            val columnKeyHash = composer.compoundKey.hashCode()
            val columnLocals = composer.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(composer, weight)
            // Emit the weighted text column node.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.reuseNode()
            }
            NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdates.set(composer, columnLocals, setLocals)
            Outlines.setKeyHash(columnKeyHash, composer, setKeyHash, composer, keyHashCallback)
            NodeUpdates.set(composer, columnModifier, setModifier)
            val catalog = folder
            val displayName: String?
            if (catalog == null) {
                composer.startGroup(-1633057572)
                composer.endGroup(false)
                displayName = null
            } else {
                composer.startGroup(-1633057571)
                displayName = CatalogNames.resolve(catalog.name, catalog.type, composer)
                composer.endGroup(false)
            }
            val source = catalogSource
            // Capitalize the first letter of the catalog name, else fall back to the catalog id.
            var heading = displayName
            // An empty name stays empty and does not fall back to the id; only null uses
            // catalogId. Example: "popular" becomes "Popular". Locale.ROOT avoids locale-specific
            // casing, and one source character can become several, as "ß" uppercases to "SS".
            if (heading != null) {
                if (heading.length > 0) {
                    heading = heading[0].toString().uppercase(Locale.ROOT) + heading.substring(1)
                }
            } else {
                heading = source.catalogId
            }
            val textStyles = TextStyleLocal.current
            val titleStyle = (composer.read(textStyles) as TextStyles).title
            // When addonMissing is set, the heading uses the error colour instead of the primary
            // text colour.
            val missing = addonMissing
            Texts.text(
                heading, null, if (missing) ThemeColors2.error else ThemeColors2.primaryText, 0L, null, null, 0L, null, 0L,
                0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530
            )
            val subtitle: String
            // For a missing addon, the subtitle is the localized addon-missing text formatted with
            // source.addonId, so this branch never touches folder.
            if (missing) {
                composer.startGroup(1609904383)
                subtitle = ThemeKt.localizedString(
                    R.string.collections_editor_addon_missing,
                    arrayOf<Any?>(source.addonId),
                    composer
                )
                composer.endGroup(false)
            } else {
                composer.startGroup(1609907218)
                composer.endGroup(false)
                // This branch dereferences folder with !!, so folder must be non-null whenever
                // addonMissing is false, or a NullPointerException is thrown. The subtitle is
                // built by Outlines.concat from source.type, the literal " - " and the addon name.
                subtitle = Outlines.concat(source.type, " - ", catalog!!.addonName)
            }
            val captionStyle = (composer.read(textStyles) as TextStyles).caption
            // The caption is the error colour at 0.7 alpha when the addon is missing, and the
            // secondary text colour otherwise.
            Texts.text(
                subtitle, null, if (missing) ColorValue.withAlpha(ThemeColors2.error, 0.7f) else ThemeColors2.secondaryText,
                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530
            )
            // Closes the text column node, so the button row below becomes the outer row's second
            // child.
            composer.endGroup(true)
            // The value 2 sets both the gap between buttons and the width of each button's focus
            // border stroke.
            val spacing = 2f
            val buttonRowPolicy = RowColumnLayout.rowPolicy(Spacings.spaced(spacing), ContentAlignments.buttonRowAlignment, composer, 6)
            val buttonRowKeyHash = composer.compoundKey.hashCode()
            val buttonRowLocals = composer.currentLocals()
            val buttonRowModifier = ModifierMaterializer.materialize(composer, baseModifier)
            // Emit the button row node.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.reuseNode()
            }
            NodeUpdates.set(composer, buttonRowPolicy, setMeasurePolicy)
            NodeUpdates.set(composer, buttonRowLocals, setLocals)
            Outlines.setKeyHash(buttonRowKeyHash, composer, setKeyHash, composer, keyHashCallback)
            NodeUpdates.set(composer, buttonRowModifier, setModifier)
            // Each of the three buttons builds its own palette, borders and shapes from the same
            // theme values. The only difference is that the trailing button uses the error colour
            // as its focused content colour.
            val defaultShape = ButtonStyles.defaultShape
            val container = ThemeColors2.buttonContainer(composer)
            val content = ThemeColors2.buttonContent
            val focusedContainer = ThemeColors2.buttonFocusedContainer(composer)
            val focusedContent = ThemeColors2.primaryText
            val palette = ButtonStyles.palette(container, content, focusedContainer, focusedContent, 0L, 0L, composer, 240)
            val borders = ButtonStyles.borders(
                null,
                FocusBorder(Stroke.of(ThemeColors2.focusBorder(composer), spacing), ShapeFactory.rounded(padding)),
                composer,
                29
            )
            val shapes = ButtonStyles.shapes(ShapeFactory.rounded(padding), 30)
            val viewModel = listener
            // Both change checks use non-short-circuiting or, so each comparison runs on every
            // pass and the composer reads stay in the same order. The handler is rebuilt when the
            // listener or the tab index changed, or when the slot still holds the empty marker on
            // first composition.
            val listenerChanged = composer.changed(viewModel)
            val index = tabIndex
            val firstInvalid = listenerChanged or composer.changedInt(index)
            var firstClick = composer.rememberedValue()
            val empty = SlotMarkers.empty
            if (firstInvalid || firstClick === empty) {
                // The first two handlers differ only in their last argument: 2 here and 3 for the
                // second button.
                firstClick = SourceClickHandler(viewModel, index, 2)
                composer.updateRememberedValue(firstClick)
            }
            Buttons.button(
                firstClick as Action, null, false, shapes, palette, borders, null,
                LambdaFactory.wrap(-743049843, IndexButtonContent(index), composer), composer, 0, 384, 3390
            )
            val secondPalette = ButtonStyles.palette(
                ThemeColors2.buttonContainer(composer), content, ThemeColors2.buttonFocusedContainer(composer),
                focusedContent, 0L, 0L, composer, 240
            )
            val secondBorders = ButtonStyles.borders(
                null,
                FocusBorder(Stroke.of(ThemeColors2.focusBorder(composer), spacing), ShapeFactory.rounded(padding)),
                composer,
                29
            )
            val secondShapes = ButtonStyles.shapes(ShapeFactory.rounded(padding), 30)
            // This uses the same invalidation rule as the first button, so the second handler is
            // rebuilt only when the listener or the index changed, or when the slot is empty.
            val secondInvalid = composer.changed(viewModel) or composer.changedInt(index)
            var secondClick = composer.rememberedValue()
            if (secondInvalid || secondClick === empty) {
                secondClick = SourceClickHandler(viewModel, index, 3)
                composer.updateRememberedValue(secondClick)
            }
            Buttons.button(
                secondClick as Action, null, false, secondShapes, secondPalette, secondBorders, null,
                LambdaFactory.wrap(-1398565450, FolderButtonContent(index, collectionFolder), composer), composer,
                0, 384, 3390
            )
            // Only the trailing button gets the caller-supplied modifier, attached onto the empty
            // base modifier.
            val trailingModifier = ClipModifiers.attach(baseModifier, modifier)
            val trailingPalette = ButtonStyles.palette(
                ThemeColors2.buttonContainer(composer), content, ThemeColors2.buttonFocusedContainer(composer),
                ThemeColors2.error, 0L, 0L, composer, 240
            )
            val trailingBorders = ButtonStyles.borders(
                null,
                FocusBorder(Stroke.of(ThemeColors2.focusBorder(composer), spacing), ShapeFactory.rounded(padding)),
                composer,
                29
            )
            val trailingShapes = ButtonStyles.shapes(ShapeFactory.rounded(padding), 30)
            // This uses the same invalidation rule as the others, with the checks in the opposite
            // order. FolderActions also captures the shared state holder.
            val trailingInvalid = composer.changedInt(index) or composer.changed(viewModel)
            var trailingClick = composer.rememberedValue()
            if (trailingInvalid || trailingClick === empty) {
                trailingClick = FolderActions(index, state, viewModel)
                composer.updateRememberedValue(trailingClick)
            }
            // The trailing button's content comes from a shared singleton rather than a wrapped
            // per-row lambda.
            Buttons.button(
                trailingClick as Action, trailingModifier, false, trailingShapes, trailingPalette, trailingBorders, null,
                FolderDetailSingletons.trailingButtonContent, composer, 0, 384, 3388
            )
            // Closes the button row and then the outer row, matching the two startNode calls that
            // are still open.
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        return Unit
    }
}
