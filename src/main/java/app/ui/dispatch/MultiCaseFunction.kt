/*
 * Holds many two-argument callbacks in one class, and the constructor's kind picks which branch
 * invoke runs on every call. Most branches are savers: they cast p1 to a SaveScope and p2 to a
 * style or state object, and return a positional list of saved fields. Others build string keys
 * from catalog, cast or kids items, or unwrap value classes to their raw values. A few render
 * composable content through a SlotComposer. Kind 26 writes navigation state into a Bundle.
 */
package app.ui.dispatch

import android.os.Bundle
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.MetaCastMember
import com.alsario.tvv3.domain.model.MetaPreview
import app.collect.Lists
import app.core.CoreUtils
import app.graphics.ColorValue
import app.home.CatalogRowState
import app.home.CollectionRow
import app.home.DetailBackdrop
import app.home.KeyedItem
import app.home.RowItem
import app.kids.KidsGroup
import app.lazygrid.GridScrollState
import app.lazygrid.GridSpan
import app.lazylist.ListScrollState
import app.main.MainActivity
import app.nav.AppNavController
import app.resources.PlayerLogo
import app.savedstate.StateWriter
import app.saving.SaveScope
import app.slots.SlotComposer
import app.slots.SlotFlags
import app.spans.Spans
import app.state.StateRegistry
import app.textstyle.AlignValue
import app.textstyle.DirectionValue
import app.textstyle.HyphensValue
import app.textstyle.LineBreakValue
import app.textstyle.LinearityValue
import app.textstyle.MotionValue
import app.textunit.UnitValue
import app.widgets.TextBlock

/** Two-argument callbacks, chosen by [kind]. */
class MultiCaseFunction(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Accepts a leading Int that is dropped, so either constructor gives the same kind.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Each branch casts its arguments to the types it expects. A wrong pairing of kind and
     * arguments throws ClassCastException, and kinds not listed fall to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Saves paragraph settings as nine entries in a fixed order; each entry is the field
        // passed through its own saver in scope p1, so reordering them changes the saved layout.
        0 -> {
            Lists.build(
                TextUtils2.save(AlignValue((p2 as SettingValue).alignCode), TextUtils2.alignSaver, p1 as SaveScope),
                TextUtils2.save(DirectionValue((p2 as SettingValue).directionCode), TextUtils2.directionSaver, p1 as SaveScope),
                TextUtils2.save(UnitValue((p2 as SettingValue).lineHeight), TextUtils2.unitSaver, p1 as SaveScope),
                TextUtils2.save((p2 as SettingValue).indent, TextUtils2.indentSaver, p1 as SaveScope),
                TextUtils2.save((p2 as SettingValue).platformStyle, ListUtils.platformSaver, p1 as SaveScope),
                TextUtils2.save((p2 as SettingValue).lineHeightStyle, TextUtils2.lineHeightSaver, p1 as SaveScope),
                TextUtils2.save(LineBreakValue((p2 as SettingValue).lineBreakCode), ListUtils.lineBreakSaver, p1 as SaveScope),
                TextUtils2.save(HyphensValue((p2 as SettingValue).hyphensCode), TextUtils2.hyphensSaver, p1 as SaveScope),
                TextUtils2.save((p2 as SettingValue).motion, ListUtils.motionSaver, p1 as SaveScope)
            )
        }
        1 -> (p2 as TextMarker).text
        2 -> {
            // Saves span style fields in a fixed order. The literal -1 and featureSettings go in
            // as they are, with no saver, while every other field goes through a saver.
            Lists.build(
                TextUtils2.save(ColorValue((p2 as CollectionsEditorState).foreground.color()), TextUtils2.colorSaver, p1 as SaveScope),
                TextUtils2.save(UnitValue((p2 as CollectionsEditorState).fontSize), TextUtils2.unitSaver, p1 as SaveScope),
                TextUtils2.save((p2 as CollectionsEditorState).fontWeight, TextUtils2.weightSaver, p1 as SaveScope),
                TextUtils2.save((p2 as CollectionsEditorState).fontStyle, TextUtils2.slantSaver, p1 as SaveScope),
                TextUtils2.save((p2 as CollectionsEditorState).fontSynthesis, TextUtils2.synthesisSaver, p1 as SaveScope),
                -1,
                (p2 as CollectionsEditorState).featureSettings,
                TextUtils2.save(UnitValue((p2 as CollectionsEditorState).letterSpacing), TextUtils2.unitSaver, p1 as SaveScope),
                TextUtils2.save((p2 as CollectionsEditorState).baselineShift, TextUtils2.shiftSaver, p1 as SaveScope),
                TextUtils2.save((p2 as CollectionsEditorState).geometricTransform, TextUtils2.transformSaver, p1 as SaveScope),
                TextUtils2.save((p2 as CollectionsEditorState).localeList, TextUtils2.localeSaver, p1 as SaveScope),
                TextUtils2.save(ColorValue((p2 as CollectionsEditorState).background), TextUtils2.colorSaver, p1 as SaveScope),
                TextUtils2.save((p2 as CollectionsEditorState).decoration, TextUtils2.decorationSaver, p1 as SaveScope),
                TextUtils2.save((p2 as CollectionsEditorState).shadow, TextUtils2.shadowSaver, p1 as SaveScope)
            )
        }
        3 -> {
            // Saves the four link states (normal, focused, hovered, pressed) with the same span
            // saver; the smart cast of p2 and p1 from the first entry carries over to the others.
            Lists.build(
                TextUtils2.save((p2 as LinkStyles).normal, TextUtils2.spanSaver, p1 as SaveScope),
                TextUtils2.save(p2.focused, TextUtils2.spanSaver, p1),
                TextUtils2.save(p2.hovered, TextUtils2.spanSaver, p1),
                TextUtils2.save(p2.pressed, TextUtils2.spanSaver, p1)
            )
        }
        4 -> {
            // The item is kept raw and only the mode goes through a saver, wrapped in ModeValue
            // first.
            Lists.build(
                (p2 as TaggedEntry).item,
                TextUtils2.save(ModeValue(p2.mode), ListUtils.modeSaver, p1 as SaveScope)
            )
        }
        // Kinds 5, 6 and 8 unwrap a value class to its raw value so it can be stored directly.
        5 -> (p2 as ModeValue).value
        6 -> (p2 as LineBreakValue).value
        7 -> {
            // The linearity code is wrapped and saved, while the subpixel flag is stored as it is.
            Lists.build(
                TextUtils2.save(LinearityValue((p2 as MotionValue).linearityCode), ListUtils.linearitySaver, p1 as SaveScope),
                p2.subpixel
            )
        }
        8 -> (p2 as LinearityValue).value
        9 -> {
            val cast = p2 as MetaCastMember
            // Falls back to the cast name when there is no tmdbId, so a key still forms without a
            // numeric id.
            val cacheId = cast.tmdbId?.toString() ?: cast.name
            val char = cast.character ?: ""
            val photo = cast.photo ?: ""
            "leading|" + p1 + "|" + cacheId + "|" + char + "|" + photo
        }
        10 -> {
            val cast = p2 as MetaCastMember
            val cacheId = cast.tmdbId?.toString() ?: cast.name
            val char = cast.character ?: ""
            val photo = cast.photo ?: ""
            // For example, p1 = 3, tmdbId 42, no character and no photo gives "3|42||". Missing
            // parts become empty segments, so the separator count stays fixed.
            p1.toString() + "|" + cacheId + "|" + char + "|" + photo
        }
        11 -> {
            // Kinds 11 and 13 build the same key from id, name and p1; p1 keeps two items with
            // equal id and name distinct.
            val item = p2 as MetaPreview
            "${item.id}|${item.name}|$p1"
        }
        12 -> {
            // Renders main content into composer p1 and returns Unit as the callback result.
            MainActivity.content(SlotFlags.update(1), p1 as SlotComposer)
            Unit
        }
        13 -> {
            val item = p2 as MetaPreview
            "${item.id}|${item.name}|$p1"
        }
        14 -> {
            // Kinds 14 and 15 save a list scroll position as [index, offset], read from the
            // current values at the moment of saving.
            Lists.of(
                (p2 as ListScrollState).position.index.current(),
                (p2 as ListScrollState).position.offset.current()
            )
        }
        15 -> {
            Lists.of(
                (p2 as ListScrollState).position.index.current(),
                (p2 as ListScrollState).position.offset.current()
            )
        }
        // Returns the same span on every call, whatever the arguments.
        16 -> GridSpan(Spans.pack(1))
        17 -> {
            // Same two-element [index, offset] form as the list savers, here for a grid.
            Lists.of(
                (p2 as GridScrollState).position.index.current(),
                (p2 as GridScrollState).position.offset.current()
            )
        }
        18 -> {
            val row = p2 as RowItem
            // Catalog rows key on addon, type and catalog id joined by underscores, and collection
            // rows on a "collection_" prefix. The prefix keeps the two row kinds apart in the same
            // keyed list.
            when (row) {
                is CatalogRowState -> "${row.catalog.addonId}_${row.catalog.apiType}_${row.catalog.catalogId}"
                is CollectionRow -> "collection_${row.collection.id}"
            }
        }
        // Kinds 19 to 22 ignore both arguments and return Unit.
        19 -> Unit
        20 -> Unit
        21 -> Unit
        22 -> Unit
        23 -> {
            // Renders the detail backdrop into composer p1.
            DetailBackdrop(SlotFlags.update(7), p1 as SlotComposer)
            Unit
        }
        24 -> (p2 as KeyedItem).key
        25 -> {
            // Returns null instead of an empty map, so a registry with nothing to save adds
            // nothing.
            val saved = (p2 as StateRegistry).saveAll()
            if (saved.isNotEmpty()) saved else null
        }
        26 -> {
            // Writes the navigation state into a bundle; null when there is nothing to keep.
            val controller = p2 as AppNavController
            val core = controller.impl
            val savedStates = core.savedStates
            val backStack = core.backStack
            val savedStateIds = core.savedStateIds
            val navigatorNames = ArrayList<String>()
            val navigatorState = CoreUtils.bundleFrom()
            // Each navigator with state to keep is saved under its name, and the names list
            // tells the restore which entries to hand back.
            for ((name, navigator) in CoreUtils.copyMap(core.provider.navigators)) {
                val state = navigator!!.onSaveState()
                if (state != null) {
                    navigatorNames.add(name)
                    StateWriter.writeBundle(navigatorState, name, state)
                }
            }
            // The bundle is created only when a section has data to write, so the result stays
            // null when every section is empty and the deep link was not handled.
            var result: Bundle? = null
            if (navigatorNames.isNotEmpty()) {
                result = CoreUtils.bundleFrom()
                StateWriter.writeStringList("android-support-nav:controller:navigatorState:names", navigatorState, navigatorNames)
                StateWriter.writeBundle(result, "android-support-nav:controller:navigatorState", navigatorState)
            }
            if (backStack.isNotEmpty()) {
                if (result == null) {
                    result = CoreUtils.bundleFrom()
                }
                val entries = ArrayList<Bundle>()
                // Each back stack entry becomes its own bundle with id, destination id, arguments
                // and the holder's saved state, kept in back stack order.
                for (entry in backStack) {
                    val destinationId = entry.destination.core.id
                    val id = entry.id
                    val holder = entry.holder
                    var args = holder.arguments()
                    val savedState = CoreUtils.bundleFrom()
                    holder.stateController.saveInto(savedState)
                    val entryBundle = CoreUtils.bundleFrom()
                    StateWriter.writeString(entryBundle, "nav-entry-state:id", id)
                    entryBundle.putInt("nav-entry-state:destination-id", destinationId)
                    // Null arguments are replaced with an empty bundle, so every entry bundle
                    // always carries the args key.
                    if (args == null) {
                        args = CoreUtils.bundleFrom()
                    }
                    StateWriter.writeBundle(entryBundle, "nav-entry-state:args", args)
                    StateWriter.writeBundle(entryBundle, "nav-entry-state:saved-state", savedState)
                    entries.add(entryBundle)
                }
                result.putParcelableArrayList("android-support-nav:controller:backStack", entries)
            }
            if (savedStateIds.isNotEmpty()) {
                if (result == null) {
                    result = CoreUtils.bundleFrom()
                }
                val destinationIds = IntArray(savedStateIds.size)
                val ids = ArrayList<String>()
                var index = 0
                // Destination ids and string ids are filled at the same index, so the int array
                // and the string list stay parallel. A null id becomes an empty string so both
                // keep the same length.
                for ((destinationId, id) in savedStateIds) {
                    destinationIds[index++] = destinationId
                    ids.add(id ?: "")
                }
                result.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds)
                StateWriter.writeStringList("android-support-nav:controller:backStackIds", result, ids)
            }
            if (savedStates.isNotEmpty()) {
                if (result == null) {
                    result = CoreUtils.bundleFrom()
                }
                val keys = ArrayList<String>()
                // Each key gets its own parcelable list under a key-suffixed name, and the list of
                // keys written after the loop names every one of them.
                for ((key, states) in savedStates) {
                    keys.add(key)
                    val stateBundles = ArrayList<Bundle>()
                    for (saved in states) {
                        val snapshot = saved.snapshot
                        val stateBundle = CoreUtils.bundleFrom()
                        // Casts the snapshot fields to String and Bundle; a snapshot holding other
                        // types throws here.
                        StateWriter.writeString(stateBundle, "nav-entry-state:id", snapshot.id as String)
                        stateBundle.putInt("nav-entry-state:destination-id", snapshot.destinationId)
                        var args = snapshot.args as Bundle?
                        if (args == null) {
                            args = CoreUtils.bundleFrom()
                        }
                        StateWriter.writeBundle(stateBundle, "nav-entry-state:args", args)
                        StateWriter.writeBundle(stateBundle, "nav-entry-state:saved-state", snapshot.savedState as Bundle)
                        stateBundles.add(stateBundle)
                    }
                    result.putParcelableArrayList("android-support-nav:controller:backStackStates:$key", stateBundles)
                }
                StateWriter.writeStringList("android-support-nav:controller:backStackStates", result, keys)
            }
            // The flag is written only when true, so its absence in the bundle means false.
            if (controller.deepLinkHandled) {
                if (result == null) {
                    result = CoreUtils.bundleFrom()
                }
                result.putBoolean("android-support-nav:controller:deepLinkHandled", controller.deepLinkHandled)
            }
            result
        }
        27 -> {
            val composer = p1 as SlotComposer
            // Here p2 is the changed bitmask passed to composable lambdas, not a data object.
            val changed = p2 as Int
            // Draws only when the composer asks for it, otherwise skips the group.
            if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                // Renders a text block built from the library_type_all string, passing fixed
                // default values for the other parameters.
                TextBlock.render(
                    PlayerLogo(R.string.library_type_all, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                // When nothing needs to run, the rest of the group is skipped instead of rendered
                // again.
                composer.skipRest()
            }
            Unit
        }
        // Returns the kids group id as its key.
        28 -> (p2 as KidsGroup).id
        else -> {
            // Every other kind builds a "kids_" key from the item id and p1. For example, id "a"
            // with p1 = 2 gives "kids_a_2".
            val item = p2 as MetaPreview
            "kids_${item.id}_$p1"
        }
    }
}
