/*
 * Acts as a single no-argument callback whose behaviour is picked by kind, with first and second
 * holding the two values that branch needs. invoke casts first and second to the types its branch
 * expects, so a mismatched pair throws when the callback runs rather than when it is built. Most
 * branches forward second, or one field of it, to a function or view model held in first, and then
 * return Unit. Kinds 6, 17 and 19 instead return a computed value: a packed position, a trace, or
 * a focus requester.
 */
package app.player2

import android.app.Activity
import android.content.Context
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue
import app.broadcast.BroadcastViewModel
import app.catalog3.PurchaseUiState.Idle as PurchaseIdle
import app.catalog3.PurchaseViewModel
import app.di2.DrawerItem
import app.broadcast.BroadcastDismissTask as SuspendTask
import app.layout.CloseSearchEvent
import app.layout.DiscoverOption
import app.layout.SearchViewModel
import app.lists.ListController
import app.lists.ListEntryItem
import app.menu.MenuEntry
import app.menu.MenuSession
import app.nodes.LayoutPosition
import app.selection.PositionMapper
import app.slots.ObserverHolder
import app.slots.dataAnchor
import app.textaction.performTextClassification
import app.trace.SlotLocation
import app.trace.TraceResult
import app.trace.TraceSource
import app.units.PackedPosition
import app.util.collectTrace
import app.util.packPosition
import app.vpn.Connected as VpnConnected
import app.vpn.Connecting as VpnConnecting
import app.vpn2.ConnectAction
import app.vpn2.DisconnectAction
import app.vpn2.VpnStartTask
import app.vpn2.VpnUiState
import app.vpn2.VpnViewModel
import app.vpn2.VpnViewModel2
import com.alsario.tvv3.MainActivity
import com.alsario.tvv3.data.local.AspectMode
import com.alsario.tvv3.data.local.AudioLanguage
import com.alsario.tvv3.data.local.NextEpisodeThresholdMode
import com.alsario.tvv3.data.local.PlayerEngine
import com.alsario.tvv3.data.local.StreamQuality
import com.alsario.tvv3.data.local.SubtitleLanguage
import com.alsario.tvv3.data.local.SubtitleSizeOption
import com.alsario.tvv3.domain.model.BroadcastInfo
import com.alsario.tvv3.domain.model.ContentOffer
import com.alsario.tvv3.alsario.AlsaRioPackageDto
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class CallbackAction(val first: Any?, val second: Any?, val kind: Int) : functions.Function0 {

    // Same as the primary constructor with the two values given in reverse order
    constructor(second: Any?, swapped: Boolean, first: Any?, kind: Int) : this(first, second, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each kind is independent, and any value not listed, including those above 28, falls to
        // the broadcast branch.
        when (kind) {
            0 -> {
                // Focus is requested before the keyboard is shown; a null keyboard controller only
                // skips the show.
                val focusRequester = first as FocusRequester
                val keyboard = second as SoftwareKeyboardController?
                focusRequester.requestFocus()
                keyboard?.show()
                return Unit
            }
            1 -> {
                val visible = second as MutableState<Boolean>
                val focusRequester = first as FocusRequester
                // The flag is cleared before focus moves, and runCatching swallows any exception
                // from requestFocus so the hide still holds.
                visible.value = false
                runCatching {
                    focusRequester.requestFocus()
                }
                return Unit
            }
            2 -> {
                val keyboard = second as SoftwareKeyboardController?
                val action = first as () -> Unit
                // The keyboard is hidden before the wrapped action runs.
                keyboard?.hide()
                action()
                return Unit
            }
            3 -> {
                (first as (DiscoverOption) -> Unit).invoke(second as DiscoverOption)
                return Unit
            }
            4 -> {
                val searchViewModel = first as SearchViewModel
                (second as MutableState<Boolean>).value = false
                searchViewModel.onEvent(CloseSearchEvent)
                return Unit
            }
            // Stores the provider's result in the ObjectRef, where the caller can read it after
            // invoke.
            5 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
                return Unit
            }
            6 -> {
                // The provider's position is mapped through the PositionMapper, packed, and
                // returned as a PackedPosition instead of Unit.
                val position = (second as () -> Any?).invoke() as LayoutPosition
                val packed = packPosition((first as PositionMapper).map(position))
                return PackedPosition(packed)
            }
            7 -> {
                val entry = first as MenuEntry
                val session = second as MenuSession
                // The entry's own onSelected handler receives the session.
                entry.onSelected.invoke(session)
                return Unit
            }
            8 -> {
                performTextClassification(first as Context, second as TextClassification)
                return Unit
            }
            9 -> {
                (first as (AlsaRioPackageDto) -> Unit).invoke(second as AlsaRioPackageDto)
                return Unit
            }
            10 -> {
                (first as (PlayerEngine) -> Unit).invoke(second as PlayerEngine)
                return Unit
            }
            11 -> {
                (first as (NextEpisodeThresholdMode) -> Unit).invoke(second as NextEpisodeThresholdMode)
                return Unit
            }
            12 -> {
                (first as (SubtitleLanguage) -> Unit).invoke(second as SubtitleLanguage)
                return Unit
            }
            13 -> {
                (first as (StreamQuality) -> Unit).invoke(second as StreamQuality)
                return Unit
            }
            // Passes the option's value field, not the option itself.
            14 -> {
                (first as (Any?) -> Unit).invoke((second as SubtitleSizeOption).value)
                return Unit
            }
            15 -> {
                (first as (AspectMode) -> Unit).invoke(second as AspectMode)
                return Unit
            }
            16 -> {
                (first as (AudioLanguage) -> Unit).invoke(second as AudioLanguage)
                return Unit
            }
            // Searches the composer's slot table for second, checking each group's node and then
            // that group's slots, and also matches ObserverHolder wrappers whose wrapped is
            // second. The first hit becomes a SlotLocation, with a null data offset for a node or
            // the slot index for a slot.
            17 -> {
                val composer = (first as TraceSource).composer
                val table = composer.slotStore
                var location: SlotLocation? = null
                val reader = table.openReader()
                var group = 0
                try {
                    // Find the first node or slot that holds the value, directly or wrapped
                    search@ while (group < table.groupsSize) {
                        if (reader.isNode(group)) {
                            val node = reader.node(group)
                            if (node === second || (node as? ObserverHolder)?.wrapped === second) {
                                location = SlotLocation(group, null)
                                break
                            }
                        }
                        val groups = reader.groups
                        val anchor = dataAnchor(groups, group)
                        val next = group + 1
                        // The slot count is the start of the next group's data, read at next * 5 +
                        // 4, minus this group's anchor, and the last group runs to slotsSize. For
                        // example, an anchor of 10 with the next start at 14 gives slots 0 to 3.
                        val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - anchor
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.groupGet(group, slot)
                            if (value === second || (value as? ObserverHolder)?.wrapped === second) {
                                location = SlotLocation(group, slot)
                                // Leaves both loops at the first matching slot.
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    // The reader is closed even if the scan throws, and the trace pass opens a
                    // fresh reader.
                    reader.close()
                }
                val trace: List<Any?> = if (location != null) {
                    val foundGroup = location.group
                    val dataOffset = location.dataOffset
                    val traceReader = table.openReader()
                    val frames = try {
                        collectTrace(traceReader, foundGroup, dataOffset)
                    } finally {
                        traceReader.close()
                    }
                    // Frames from the found location come first, followed by the composer's parent
                    // trace; when nothing matched, the trace is empty.
                    frames + composer.parentTrace()
                } else {
                    emptyList()
                }
                return TraceResult(trace)
            }
            18 -> {
                (first as ListController).select((second as ListEntryItem).item)
                return Unit
            }
            19 -> {
                val list = first as List<*>
                val index = second as IntState
                // An out-of-range index falls back to 0, so index 5 in a three-element list picks
                // the first element. An empty list yields null, and FocusRequester.Default is
                // returned.
                val focusRequester = list.getOrNull(
                    if (index.intValue >= 0 && index.intValue < list.size) index.intValue else 0
                ) as FocusRequester?
                return focusRequester ?: FocusRequester.Default
            }
            20 -> {
                val viewModel = first as PurchaseViewModel
                val onClose = second as () -> Unit
                val job = viewModel.pollingJob
                // Polling is cancelled and cleared and the purchase state reset to PurchaseIdle
                // before onClose runs.
                job?.cancel(null)
                viewModel.pollingJob = null
                viewModel.purchaseState.value = PurchaseIdle
                onClose()
                return Unit
            }
            21 -> {
                // Stores the offer's id, not the offer itself, in the state.
                val offer = first as ContentOffer
                (second as MutableState<Any?>).value = offer.id
                return Unit
            }
            22 -> {
                val viewModel = first as VpnViewModel2
                (second as MutableState<Boolean>).value = false
                // After the dialog flag is cleared, acknowledged is set before the start task is
                // launched in the view model's scope.
                viewModel.acknowledged = true
                viewModel.viewModelScope.launch(block = VpnStartTask(viewModel, null, 1))
                return Unit
            }
            23 -> {
                val viewModel = first as VpnViewModel
                val state = second as State<VpnUiState>
                // Works as a toggle that connects only when the state is neither connected nor
                // connecting, so a press while connecting sends a disconnect.
                if (state.value.connectionState !is VpnConnected &&
                    state.value.connectionState !is VpnConnecting
                ) {
                    viewModel.handleAction(ConnectAction)
                } else {
                    viewModel.handleAction(DisconnectAction)
                }
                return Unit
            }
            // trySend returns without suspending and its result is ignored, so a value the channel
            // cannot take at that moment is dropped.
            24 -> {
                (first as SendChannel<Any?>).trySend(second)
                return Unit
            }
            25 -> {
                val activity: Activity = first as MainActivity
                val visible = second as MutableState<Boolean>
                visible.value = false
                // The dialog flag is cleared first. finishAffinity then closes this activity and
                // those below it in the task, and finishAndRemoveTask also removes the task from
                // recents.
                activity.finishAffinity()
                activity.finishAndRemoveTask()
                return Unit
            }
            26 -> {
                // The flag is set to true before the drawer is opened.
                val drawerState = first as DrawerState
                (second as MutableState<Boolean>).value = true
                drawerState.setValue(DrawerValue.Open)
                return Unit
            }
            27 -> {
                val action = first as () -> Unit
                val drawerState = second as DrawerState
                // The action runs before the drawer closes.
                action()
                drawerState.setValue(DrawerValue.Closed)
                return Unit
            }
            // Only the item's route is passed on.
            28 -> {
                (first as (Any?) -> Unit).invoke((second as DrawerItem).route)
                return Unit
            }
            else -> {
                val viewModel = first as BroadcastViewModel
                val id = (second as BroadcastInfo).id
                // Launches a SuspendTask in the broadcast view model's scope with the broadcast's
                // id.
                viewModel.viewModelScope.launch(block = SuspendTask(viewModel, id, null, 8))
                return Unit
            }
        }
    }
}
