/*
 * Packs one of twenty-seven small UI callbacks into a single no-argument function object. The
 * constructor stores up to three captured values plus a kind number, and invoke casts those values
 * back to the types that kind expects and runs that branch. Most branches update Compose
 * MutableState holders, call into a view model or launch a coroutine in a view model's scope, and
 * then return Unit. A few branches compute and return a value instead. Each kind must be paired
 * with values of exactly the expected types, because every cast is unchecked and a mismatch fails
 * with ClassCastException only when invoke runs.
 */
package app.slots

import app.account.DeviceLinkViewModel
import app.account.ManagedDeviceUi
import account.RemoveDeviceTask
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.catalog6.CollectionsEditorViewModel
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.StreamQuality
import com.alsario.tvv3.domain.model.AppFont
import com.alsario.tvv3.domain.model.ContentOffer
import com.alsario.tvv3.domain.model.MetaPreview
import app.detail.CoroutineTask
import com.alsario.tvv3.domain.model.MetaPreview as CatalogItem
import com.alsario.tvv3.domain.model.CatalogRow
import app.home.MetaKeys as ContentKeys
import app.home.HomeViewModel
import app.home.InProgressItem
import app.home.NextUp
import home.RowStates
import app.home.ContinueItem as WatchEntry
import home.WatchEntryKeys
import app.kids.KidsState
import app.kids.KidsUiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.player2.LiveTvStreamHelper
import app.player2.reset
import app.player2.PlayerUtils
import player.PanelOpened
import player.PlayerControls
import player.PlayerUiState
import player.PlayerViewModel
import app.player2.PlayerViewModel2
import profile.ProfileSection
import app.profile.ProfileViewModel
import app.catalog3.PurchaseViewModel
import app.coroutine.ContentRequest
import request.ContentRequestHolder
import request.RootPage
import settings.CollectionsSaveCommand
import app.settings2.SelectFont
import app.settings2.SettingsViewModel2
import stream.ExternalPlayback
import app.stream2.ProfileModel
import stream.StreamStage
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs one of several small actions, chosen by [kind], on the three captured values.
 */
class ActionRunner(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    /**
     * Fixes kind to 0 and forwards the first three arguments; the fourth argument is accepted but
     * never stored.
     */
    constructor(composer: b1.u_2, observer: c1.a_2, group: b1.o2_2, ignored: b1.c1_2) :
        this(composer, observer, group, 0)

    /**
     * Dispatches on kind. Branches that don't return early fall through to the final return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // Saves the values in tracker.b, composer.G, composer.o and composer.v, installs new
            // ones, and restores each in nested finally blocks, so all four are back in place even
            // though the innermost block throws.
            0 -> {
                val composer = first as b1.u_2
                val observer = second as c1.a_2
                val group = third as b1.o2_2
                val tracker = composer.M
                val previousObserver = tracker.b
                try {
                    tracker.b = observer
                    val previousGroup = composer.G
                    val previousOffsets = composer.o
                    val previousMap = composer.v
                    // o and v are cleared for the duration, not replaced with other values, and
                    // the outer finally puts both back.
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = group
                        val previousFlag = tracker.e
                        try {
                            tracker.e = false
                            // this block always ends in a NullPointerException
                            throw NullPointerException()
                        } finally {
                            // The innermost finally runs first, so each finally undoes only the
                            // assignment made just before its own try.
                            tracker.e = previousFlag
                        }
                    } finally {
                        composer.G = previousGroup
                        composer.o = previousOffsets
                        composer.v = previousMap
                    }
                } finally {
                    tracker.b = previousObserver
                }
            }

            1 -> {
                val source = first as b1.j0_2<*>
                val listState = second as c0.x
                val content = third as c0.c_2
                val value = source.value as c0.h_2
                val range = e0.z0_2(listState.e.f.value as pe.d_2, value)
                return c0.j(listState, value, content, range)
            }

            2 -> {
                val anchor = first as b1.a_2?
                val writer = second as b1.s2
                val tracer = third as c1.k0_2
                // When an anchor is given, writer.a receives the anchor's position minus writer.t
                // before writer.t is read below.
                if (anchor != null) {
                    writer.a(writer.c(anchor) - writer.t)
                }
                val current = writer.t
                var key: Int? = null
                val trace = i1.c_2.f(writer, null, current, null) as List<o1.c_2>
                val last = trace.lastOrNull()
                if (last != null) {
                    key = last.b
                }
                var rest = tracer.Z(key) as List<o1.c_2>
                // Example: the trace ends with an entry whose b is 7, and tracer.Z(7) returns [h,
                // t1, t2]. Then rest becomes [o1.c_2(h.a, null, 7), t1, t2]. When key is null or
                // rest is empty, rest is used unchanged.
                if (key != null && rest.isNotEmpty()) {
                    val head = rest.first()
                    val tail = rest.drop(1)
                    rest = listOf(o1.c_2(head.a, null, key)) + tail
                }
                // The result lists the writer's trace first, followed by the tracer's entries.
                return o1.a_2(trace + rest)
            }

            // Requests movie details at most once per key. The key is added to requestedKeys
            // before the coroutine launches, so a second call with the same preview skips the
            // launch. Previews of any other type only clear pending.
            3 -> {
                val viewModel = first as HomeViewModel
                val meta = second as MetaPreview
                val pending = third as MutableState<Any?>
                val uiState = viewModel.uiState
                // The type check ignores case, so "Movie" and "MOVIE" take this path too.
                if (meta.apiType.equals("movie", ignoreCase = true)) {
                    val key = ContentKeys.keyFor(meta.id, meta.apiType)
                    if (!uiState.value.requestedKeys.contains(key)) {
                        uiState.update { it.copy(requestedKeys = it.requestedKeys + key) }
                        viewModel.viewModelScope.launch(
                            block = CoroutineTask(viewModel, key, meta, null, 13) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                // pending is cleared on every path, including when nothing was launched.
                pending.value = null
            }

            4 -> {
                val onOpen = first as (String, String?, String) -> Any?
                val entry = second as WatchEntry
                val pending = third as MutableState<Any?>
                val key = WatchEntryKeys.keyOf(entry)
                // The when has no else branch, so it must list every WatchEntry subtype. A new
                // subtype has to be added here.
                val contentType = when (entry) {
                    is InProgressItem -> entry.progress.contentType
                    is NextUp -> entry.info.contentType
                }
                // The third argument passed to onOpen is always the empty string.
                onOpen(key, contentType, "")
                pending.value = null
            }

            // Returns the handle of the item whose index is read from the row's list state,
            // clamped into the row's item range. The branch falls back to u1.x.b when the row id,
            // row, item or handle is missing.
            5 -> {
                val rows = first as List<*>
                val rowStates = second as RowStates
                val rowId = (third as MutableState<String?>).value
                if (rowId != null) {
                    val row = rows.firstOrNull { (it as CatalogRow).id == rowId } as CatalogRow?
                    val listState = rowStates.listStates[rowId] as c0.x?
                    val index = if (listState != null) listState.e.b.e() else 0
                    val items = row?.items
                    val size = if (row != null && items != null) items.size else 1
                    val lastIndex = size - 1
                    // Example: index 9 in a row of 4 items clamps to 3. A row without an items
                    // list gives size 1, so the index clamps to 0. An empty list gives lastIndex
                    // -1, which is treated as 0, and getOrNull(0) then returns null.
                    val clamped = index.coerceIn(0, if (lastIndex < 0) 0 else lastIndex)
                    var itemId: String? = null
                    if (row != null) {
                        val rowItems = row.items
                        if (rowItems != null) {
                            val item = rowItems.getOrNull(clamped) as CatalogItem?
                            if (item != null) {
                                itemId = item.id
                            }
                        }
                    }
                    if (itemId != null) {
                        val handles = rowStates.itemHandles[rowId] as Map<*, *>?
                        if (handles != null) {
                            val handle = handles[itemId] as u1.x?
                            if (handle != null) {
                                return handle
                            }
                        }
                        return u1.x.b
                    }
                    return u1.x.b
                }
                return u1.x.b
            }

            // Looks the selected row up by id and falls back to the first row of the list when the
            // id is unknown. It returns null when no id is selected, or when both lookups fail.
            6 -> {
                val rowsById = first as Map<*, *>
                val rows = second as List<*>
                val rowId = (third as MutableState<String?>).value
                val row: CatalogRow?
                if (rowId == null) {
                    row = null
                } else {
                    row = rowsById[rowId] as CatalogRow? ?: rows.firstOrNull() as CatalogRow?
                }
                return row
            }

            // Back handling: an existing selection is cleared first. Only when nothing is selected
            // does onBack run.
            7 -> {
                val kidsState = first as KidsState
                val onBack = second as () -> Any?
                if ((third as MutableState<KidsUiState>).value.selectedGroup != null) {
                    kidsState.selectGroup(null)
                } else {
                    onBack()
                }
                return Unit
            }

            8 -> {
                val node = first as f0.i_2
                val rect = f0.i_2.O0(node, second as p2.f1_2, third as cf.r0_2)
                return if (rect != null) node.t.k0(rect) else null
            }

            // Handles a click on an annotated range. An a3.m_2 annotation goes to its own listener
            // when it has one, and otherwise goes to the uri handler with annotation.a. An a3.l_2
            // annotation reaches only its listener. Any other annotation type does nothing.
            9 -> {
                first as i0.t1_2
                val range = second as a3.e_2
                val uriHandler = third as q2.u0
                val annotation = range.a as a3.n_2
                if (annotation is a3.m_2) {
                    val listener = annotation.c
                    if (listener != null) {
                        listener.a(annotation)
                    } else {
                        try {
                            uriHandler.a(annotation.a)
                        } catch (e: IllegalArgumentException) {
                            // an address that cannot be opened is ignored
                        }
                    }
                } else if (annotation is a3.l_2) {
                    val listener = annotation.c
                    if (listener != null) {
                        listener.a(annotation)
                    }
                }
                return Unit
            }

            10 -> {
                val viewModel = first as ProfileViewModel
                val snapshotState = second as MutableState<Any?>
                val sectionState = third as MutableState<Any?>
                sa.x0_2.a(true)
                // The snapshot is stored before the section switches to LAYOUT, so the new section
                // already sees it.
                snapshotState.value = viewModel.snapshot()
                sectionState.value = ProfileSection.LAYOUT
            }

            // After lock.a(), decrements the counter by one only while bits 27 to 30 of its value
            // equal the expected generation. The compareAndSet loop retries if another thread
            // changed the value in between, so that change is never overwritten.
            11 -> {
                val lock = first as j1.b_2
                val holder = second as a3.r_2
                val generation = third as Ref.IntRef
                lock.a()
                val counter: AtomicInteger = holder.g as j1.a_2
                val expected = generation.element
                var current: Int
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                return Unit
            }

            12 -> PlayerUtils.startStream(first as PlayerViewModel2, second as String, third as Map<String, String>, true)

            13 -> {
                val viewModel = first as PlayerViewModel
                val onFirst = second as () -> Any?
                val onSecond = third as () -> Any?
                viewModel.close()
                onFirst()
                onSecond()
            }

            // Resets the controller, then reapplies the selected quality, bitrate and resolution.
            // The last argument is true whenever the quality mode is anything other than MANUAL.
            14 -> {
                val viewModel = first as PlayerViewModel
                val onApply = second as ke.p_2
                val uiState: State<PlayerUiState> = third as MutableState<PlayerUiState>
                val controller = viewModel.playerController
                LiveTvStreamHelper.reset(controller)
                onApply.e(
                    uiState.value.streamQualityFilter, uiState.value.selectedBitrate, uiState.value.selectedResolution,
                    uiState.value.streamSelectionMode != StreamQuality.MANUAL
                )
            }

            15 -> {
                val viewModel = first as PlayerViewModel
                val shownState = second as MutableState<Boolean>
                val openedState = third as MutableState<Boolean>
                // Hides the controls and marks the panel opened before PanelOpened reaches the
                // view model.
                PlayerControls.setShown(shownState, false)
                openedState.value = true
                viewModel.onEvent(PanelOpened)
            }

            16 -> {
                val onSelect = first as (Set<*>) -> Any?
                val onDone = second as () -> Any?
                onSelect((third as MutableState<Set<*>>).value)
                onDone()
            }

            17 -> {
                val viewModel = first as SettingsViewModel2
                val font = second as AppFont
                val pickerShown = third as MutableState<Boolean>
                viewModel.dispatch(SelectFont(font))
                // The picker closes only after the font choice has been dispatched.
                pickerShown.value = false
            }

            18 -> {
                val model = first as ProfileModel
                val onFirst = second as () -> Any?
                val onSecond = third as () -> Any?
                model.setStage(StreamStage.IDLE)
                onFirst()
                onSecond()
            }

            // Confirms an external playback. The dialog is hidden first, the pending playback is
            // played if there is one, and pending is cleared in every case so the same playback
            // cannot be started twice.
            19 -> {
                val dialogShown = first as MutableState<Boolean>
                val pending = second as MutableState<ExternalPlayback?>
                val onPlay = third as (ExternalPlayback) -> Any?
                dialogShown.value = false
                val playback = pending.value
                if (playback != null) {
                    onPlay(playback)
                }
                pending.value = null
            }

            // Follows the same steps as kind 19, but hands the url, title and extras to s5.a_2.T
            // together with the context. A playback without a url is dropped without any call.
            20 -> {
                val dialogShown = first as MutableState<Boolean>
                val pending = second as MutableState<ExternalPlayback?>
                val context = third as Context
                dialogShown.value = false
                val playback = pending.value
                if (playback != null) {
                    val url = playback.url
                    if (url != null) {
                        s5.a_2.T(context, url, playback.title, playback.extras)
                    }
                }
                pending.value = null
            }

            21 -> {
                val onExit = first as () -> Any?
                val holder = second as ContentRequestHolder
                // On the root page, back exits. On any other page, the holder steps back one page.
                if ((third as State<ContentRequest>).value.page == RootPage) {
                    onExit()
                } else {
                    holder.back()
                }
                return Unit
            }

            22 -> {
                val request = first as ContentRequest
                val onSubmit = second as (String) -> Any?
                val query: State<String> = third as MutableState<String>
                // The query is submitted only while the request isn't busy, so submits made during
                // a running request are ignored.
                if (!request.isBusy) {
                    onSubmit(query.value)
                }
                return Unit
            }

            23 -> (first as PurchaseViewModel).requestOffer(second as String, (third as ContentOffer).id)

            // Removes a device unless it is the current one. pending is cleared first. If the id
            // belongs to the current device, the localized error is set in the ui state and the
            // branch returns without launching RemoveDeviceTask. An id that matches no device
            // still launches the task.
            24 -> {
                val viewModel = first as DeviceLinkViewModel
                val deviceId = second as String
                (third as MutableState<Any?>).value = null
                val uiState = viewModel.devicesState
                val devices = viewModel.uiState.value.deviceLimitDevices as List<ManagedDeviceUi>
                if (devices.any { it.id == deviceId && it.isCurrentDevice }) {
                    uiState.update {
                        it.copy(devicesError = viewModel.context.getString(R.string.auth_error_remove_current_device))
                    }
                    return Unit
                }
                viewModel.viewModelScope.launch(
                    block = RemoveDeviceTask(viewModel, deviceId, null, 0) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }

            // Works through the queued requests from the last one back. While a request's bounds
            // are null, or w.g_2.P0 returns true for them, the request is removed and its
            // continuation is resumed with Unit. The loop stops at the first request that fails
            // P0, or when the queue is empty.
            25 -> {
                val scroller = first as w.g_2
                val target = second as w.q2_2
                val content = third as w.c_2
                val requests = scroller.x
                while (true) {
                    val vector = requests.a
                    var size = vector.h
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (vector.f[size] as w.f_2).a.invoke() as v1.b_2?
                    if (if (bounds == null) false else !w.g_2.P0(scroller, bounds, 0L, 0L, 3)) {
                        break
                    }
                    val pending = requests.a
                    (pending.l(pending.h - 1) as w.f_2).b.resumeWith(Result.success(Unit))
                }
                // Flag y is cleared only once the bounds from w_3 are non-null and pass P0.
                // Otherwise it stays set for a later call.
                if (scroller.y) {
                    val bounds = scroller.w_3.invoke() as v1.b_2?
                    if (bounds != null && w.g_2.P0(scroller, bounds, 0L, 0L, 3)) {
                        scroller.y = false
                    }
                }
                // target.e is recomputed on every call, whether or not any request was resumed.
                target.e = w.g_2.O0(scroller, content, 0L)
                return Unit
            }

            else -> {
                // Any kind not listed above, negative values included, launches the collections
                // save command in the given scope.
                val scope = first as CoroutineScope
                val editor = second as CollectionsEditorViewModel
                val context = third as Context
                scope.launch(
                    block = CollectionsSaveCommand(17, editor, context, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        return Unit
    }
}
