/*
 * Emits the audio overlay layout by driving UiComposer directly. It builds an outer column sized
 * to 760 and aligned by the scope, holding a title and then a row of two columns. Every layout
 * node follows the same sequence: build the measure policy, key hash, locals and materialized
 * modifier, start the node, create or reuse it, then push each value through its NodeOps setter.
 * Node starts and ends must stay balanced. Constructor fields pass straight to
 * AudioPanels.trackList and AudioPanels.sidePanel, and only onDualExpanded is wrapped in a
 * remembered callback. When shouldRun declines, the whole body is skipped.
 */
package app.player2

import app.catalog.CatalogState
import app.detail.GroupTouchWrapper
import app.graphics.Palette
import app.groups.GroupEnds
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.lambda.PaddingModifiers
import app.layout.RowPolicies
import app.lambda.SettingsScope
import app.layout.SizeModifiers
import app.modifier.Alignments
import app.modifier.ModifierCompanion
import app.modifier.ModifierMaterializer
import app.nodes.NodeOps
import app.resources.StringResources
import app.slots.MutableCell
import app.slots.SlotMarkers
import app.slots.UiComposer
import app.slots.Updates
import app.support.NodeHelpers
import app.theme.ThemeLocals
import app.theme.ThemedText
import app.theme.TypeScale
import app.ui.Closeable2
import com.selvemex.tv.R

/**
 * Body of the audio overlay: a title above a row that holds the track list and the side panel.
 */
class AudioDialogContent(
    @JvmField val tracks: List<*>,
    @JvmField val currentAudioIndex: Int,
    @JvmField val onSurface: CatalogState,
    @JvmField val onAudioSelected: Closeable2,
    @JvmField val isDual: Boolean,
    @JvmField val helperRow: Closeable2,
    @JvmField val cArgs: Boolean,
    @JvmField val onLeftDone: Closeable2,
    @JvmField val onLeftFallback: Closeable2,
    @JvmField val onDualExpanded: MutableCell<Boolean>,
    @JvmField val engine: Function1<Any?, Any?>,
    @JvmField val onTrackChanged: Int,
    @JvmField val bCond: Boolean,
    @JvmField val canAdjust: Boolean,
    @JvmField val onAdjustAudio: Function1<Any?, Any?>,
    @JvmField val onResetAudio: Function1<Any?, Any?>,
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as SettingsScope
        val composer = p2 as UiComposer
        var changed = p3 as Int
        // If neither bit of 6 is set, the composer's answer for scope is folded in: 4 when it
        // reports a change, 2 otherwise. For example, 0 with an unchanged scope becomes 2, and 2
        // and 0x13 is 2, not 18, so shouldRun gets true as its second argument; 18 keeps its bits
        // and passes false.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
            val base = ModifierCompanion.instance
            // Modifiers apply in chain order: the 760 width, then the scope alignment, then
            // fillMax.
            val dialogModifier = scope.align(SizeModifiers.width(base, 760f), Alignments.dialogAlignment)
                .then(SizeModifiers.fillMax)
            val outerArrangement = Arrangements.outerArrangement
            val columnAlignment = Alignments.columnAlignment
            val dialogPolicy = ColumnPolicies.columnPolicy(outerArrangement, columnAlignment, composer, 6)
            val dialogKeyHash = composer.keyHash.hashCode()
            val dialogLocals = composer.locals()
            val dialogMaterialized = ModifierMaterializer.materialize(composer, dialogModifier)
            val nodeFactory = NodeOps.factory
            // On the first composition inserting is true and a fresh node comes from nodeFactory;
            // later the existing node is reused. The setter updates below run in both cases.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.reuseNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            Updates.update(composer, dialogPolicy, setMeasurePolicy)
            val setLocals = NodeOps.setLocals
            Updates.update(composer, dialogLocals, setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The outer column sets its key hash with updateKey and runUpdate. The inner nodes
            // make the same two steps through NodeHelpers.updateKeyHash with the same setters.
            Updates.updateKey(composer, dialogKeyHash, setKeyHash)
            val applyKeyHash = NodeOps.applyKeyHash
            Updates.runUpdate(composer, applyKeyHash)
            val setModifier = NodeOps.setModifier
            Updates.update(composer, dialogMaterialized, setModifier)

            // The typography local is cast to TypeScale, so the theme must provide one.
            val title = StringResources.load(R.string.audio_dialog_title, composer)
            val titleStyle = (composer.current(ThemeLocals.typography) as TypeScale).titleStyle
            val titleColor = Palette.white
            ThemedText.show(
                title,
                PaddingModifiers.padding(base, 0f, 0f, 0f, 12f, 7),
                titleColor,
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
                432,
                0,
                65528,
            )

            // Spacing of 14 fits the two columns exactly into the dialog: 460 + 14 + 286 = 760.
            val rowArrangement = Arrangements.spacedBy(14f)
            val rowAlignment = Alignments.rowAlignment
            val rowModifier = PaddingModifiers.padding(base, 0f, 0f, 0f, 8f, 7)
            val rowPolicy = RowPolicies.rowPolicy(rowArrangement, rowAlignment, composer, 54)
            val rowKeyHash = composer.keyHash.hashCode()
            val rowLocals = composer.locals()
            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.reuseNode()
            }
            Updates.update(composer, rowPolicy, setMeasurePolicy)
            Updates.update(composer, rowLocals, setLocals)
            NodeHelpers.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
            Updates.update(composer, rowMaterialized, setModifier)

            val trackColumnModifier = SizeModifiers.width(base, 460f)
            val innerArrangement = Arrangements.innerArrangement
            val trackColumnPolicy = ColumnPolicies.columnPolicy(innerArrangement, columnAlignment, composer, 0)
            val trackColumnKeyHash = composer.keyHash.hashCode()
            val trackColumnLocals = composer.locals()
            val trackColumnMaterialized = ModifierMaterializer.materialize(composer, trackColumnModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.reuseNode()
            }
            Updates.update(composer, trackColumnPolicy, setMeasurePolicy)
            Updates.update(composer, trackColumnLocals, setLocals)
            NodeHelpers.updateKeyHash(trackColumnKeyHash, composer, setKeyHash, composer, applyKeyHash)
            Updates.update(composer, trackColumnMaterialized, setModifier)
            // For example, with isDual false and cArgs true, the track list focuses toward
            // onLeftDone; isDual true always picks helperRow.
            val focusTarget = if (isDual) helperRow else if (cArgs) onLeftDone else onLeftFallback
            val dualState = onDualExpanded
            // The callback is rebuilt only when the onDualExpanded instance changes or the slot is
            // still empty on first composition, so trackList otherwise receives the same instance
            // each time.
            val stateChanged = composer.changed(dualState)
            var callback = composer.rememberedValue()
            if (stateChanged || callback === SlotMarkers.empty) {
                callback = GroupTouchWrapper(24, dualState)
                composer.updateRememberedValue(callback)
            }
            val onExpandedChange = callback as Function1<Any?, Any?>
            AudioPanels.trackList(
                tracks,
                currentAudioIndex,
                onSurface,
                onAudioSelected,
                focusTarget,
                onExpandedChange,
                engine,
                composer,
                3072,
            )
            // Ends only the track column; the row and outer column stay open so the side column
            // becomes their next child.
            composer.endNode(true)

            val sideColumnModifier = SizeModifiers.width(base, 286f)
            val sideColumnPolicy = ColumnPolicies.columnPolicy(innerArrangement, columnAlignment, composer, 0)
            val sideColumnKeyHash = composer.keyHash.hashCode()
            val sideColumnLocals = composer.locals()
            val sideColumnMaterialized = ModifierMaterializer.materialize(composer, sideColumnModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.reuseNode()
            }
            Updates.update(composer, sideColumnPolicy, setMeasurePolicy)
            Updates.update(composer, sideColumnLocals, setLocals)
            NodeHelpers.updateKeyHash(sideColumnKeyHash, composer, setKeyHash, composer, applyKeyHash)
            Updates.update(composer, sideColumnMaterialized, setModifier)
            // The side panel receives the same helperRow, onLeftDone and onLeftFallback candidates
            // used for the track list focus choice, together with the adjust and reset callbacks.
            AudioPanels.sidePanel(
                onTrackChanged,
                bCond,
                canAdjust,
                helperRow,
                onLeftDone,
                onLeftFallback,
                onAudioSelected,
                onAdjustAudio,
                onResetAudio,
                composer,
                1797120,
            )
            // Here the side column, row and outer column are all still open, and this is the only
            // closing call after them, so any child added after the side panel must sit before it.
            GroupEnds.close(composer, true, true, true)
        } else {
            // Skipping keeps the composer's groups in step when nothing changed and the body is
            // not emitted.
            composer.skipGroup()
        }
        return Unit
    }
}
