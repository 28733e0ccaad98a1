/*
 * Packs thirteen unrelated two-argument callbacks into one class. A constructor stores an integer
 * kind and two captured values, and invoke casts those values back to the types its branch
 * expects. Most branches pass the captured pair and the first argument to a screen or row
 * function. Kind 3 builds a text menu, kind 4 writes download progress into a view model, and kind
 * 9 adds up a scroll offset. Each kind must be paired with captured values of matching types,
 * because a mismatch only fails at invoke, with a ClassCastException.
 */
package app.vpn2

import app.ui.dispatch.h0_2
import app.ui.dispatch.q0_2
import android.content.Context
import android.os.Build
import app.slots.u_2
import app.slots.v_2
import com.alsario.tvv3.domain.model.BroadcastInfo
import com.alsario.tvv3.domain.model.PersonDetail
import app.security.DetailModel
import app.coroutines.z_2
import kotlin.jvm.internal.Ref
import app.settings2.q5_2
import p1.r_2
import app.account.DeviceLinkViewModel
import app.account.ManagedDeviceUi
import app.account.AccountSettingsUiState
import app.di2.DetailComposables
import app.broadcast.BroadcastComposables
import app.ui5.r0_2
import app.update.DownloadUiState
import app.update.DownloadViewModel
import app.compose2.AccountComposables
import vc.DownloadItem
import app.ads.k1_2
import app.ads.p0_2
import catalog.order.CardComposables
import catalog.order.CardModel
import y0.p1_2
import app.person.ui.PersonComposables

/**
 * Two-argument lambda shared by several call sites; [kind] selects which captured call runs.
 */
class VpnDispatchLambda : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector. Values 0 to 12 each have their own branch, and every other value, including
     * negatives, falls to the person-detail branch.
     */
    val kind: Int
    /**
     * First captured value. Its expected type depends on kind, for example VpnViewModel for 0,
     * DownloadItem for 4 and Ref.FloatRef for 9.
     */
    val primary: Any?
    val secondary: Any?

    // The first argument is not used.
    constructor(ignored: Int, kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Same fields as the four-argument form, but here kind is the last argument, so argument order
     * matters when adding a call site.
     */
    constructor(primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    // The last argument is not used; this form always selects the device link call.
    constructor(onClick: () -> Unit, viewModel: DeviceLinkViewModel, ignored: Int) {
        // Stores onClick in secondary and viewModel in primary, the reverse of the argument order,
        // which is what the casts in branch 6 expect.
        this.kind = 6
        this.secondary = onClick
        this.primary = viewModel
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Only branches 3 and 4 read p2, and the others use p1 alone; every branch ends by
        // returning Unit.
        when (kind) {
            0 -> {
                val viewModel = primary as VpnViewModel
                val onClick = secondary as () -> Unit
                VpnScreens.VpnSettingsScreen(viewModel, onClick, p1 as u_2, v_2.K(1))
            }
            1 -> {
                val model = primary as DetailModel
                val onClick = secondary as () -> Unit
                DetailComposables.DetailContent(model, onClick, p1 as u_2, v_2.K(1))
            }
            2 -> {
                val info = primary as BroadcastInfo
                val onClick = secondary as () -> Unit
                BroadcastComposables.BroadcastInfoCard(info, onClick, p1 as u_2, v_2.K(1))
            }
            3 -> {
                val selectionManager = primary as r0_2
                val scope = secondary as z_2
                val menuScope = p1 as k0.a_2
                val context = p2 as Context
                val editable = selectionManager.j()
                val text = selectionManager.m()
                // selectedText stays null when m() returns null, and that blocks both menu calls
                // that need text.
                val selectedText: String? = if (text != null) text.g else null
                val cursor = selectionManager.w_3
                val position: q0_2? = if (cursor != null) {
                    val packed = cursor.a
                    val density = selectionManager.b
                    // The packed Long holds two 32-bit halves: the upper half gives the first
                    // coordinate and the lower half the second. For example, (3L shl 32) or 8L
                    // yields 3 and 8 before each goes through density.n.
                    val point = h0_2.b(density.n((packed shr 32).toInt()), density.n((packed and 0xffffffffL).toInt()))
                    q0_2(point)
                } else {
                    null
                }
                val handler = selectionManager.j
                // Built before the branch so that both paths below use the same default items.
                val defaultItems = q5_2(selectionManager, scope, context, 8)
                val compositionLocal = t0.r_2.a
                // The SDK check runs first and && short-circuits, so below API 28 the handler is
                // never looked at; all five conditions must hold to take this path.
                if (Build.VERSION.SDK_INT >= 28 && selectedText != null && position != null && handler != null && handler is t0.q_2) {
                    handler.b(menuScope, selectedText, position.a, defaultItems)
                    j0.b_2.a(menuScope, context, editable, selectedText, position.a)
                } else {
                    // Fallback path: the default items are applied to the menu scope directly, and
                    // j0.b_2.a still runs with the same arguments whenever text and position both
                    // exist.
                    defaultItems.invoke(menuScope)
                    if (selectedText != null && position != null) {
                        j0.b_2.a(menuScope, context, editable, selectedText, position.a)
                    }
                }
            }
            4 -> {
                val item = primary as DownloadItem
                val viewModel = secondary as DownloadViewModel
                val downloaded = p1 as Long
                // A reported total of zero or less counts as unknown, the same as null.
                var total = p2 as Long?
                if (total != null && total <= 0L) {
                    total = null
                }
                if (total == null) {
                    // When the reported total is unknown, item.sizeBytes is used instead, and it
                    // is also rejected if zero or less.
                    total = item.sizeBytes
                    if (total == null || total <= 0L) {
                        total = null
                    }
                }
                // Example: downloaded 50 with no usable reported total and sizeBytes 200 gives
                // 0.25, passed to i.c_2.j along with 0 and 1; if no total survives, progress is
                // null.
                val progress: Float? = if (total != null) i.c_2.j(downloaded.toFloat() / total, 0.0f, 1.0f) else null
                val uiState = viewModel.uiState
                // Retry until the compare-and-set succeeds.
                while (true) {
                    // Each pass re-reads the value, so the copy starts from the latest state and
                    // keeps any other fields written in the meantime.
                    val current = uiState.value
                    val updated = (current as DownloadUiState).copy(
                        progress = progress,
                        downloadedBytes = downloaded,
                        totalBytes = total,
                    )
                    if (uiState.i(current, updated)) {
                        break
                    }
                }
            }
            5 -> {
                val content = primary as v.d_2
                val scope = secondary as v.c_2
                content.a(scope, p1 as u_2, v_2.K(1))
            }
            6 -> {
                val onClick = secondary as () -> Unit
                val viewModel = primary as DeviceLinkViewModel
                AccountComposables.DeviceLinkScreen(onClick, viewModel, p1 as u_2, v_2.K(1))
            }
            7 -> {
                val settings = primary as AccountSettingsUiState
                val onChange = secondary as (Any?) -> Unit
                AccountComposables.AccountSettingsSection(settings, onChange, p1 as u_2, v_2.K(49))
            }
            8 -> {
                val device = primary as ManagedDeviceUi
                val onChange = secondary as (Any?) -> Unit
                AccountComposables.ManagedDeviceRow(device, onChange, p1 as u_2, v_2.K(49))
            }
            9 -> {
                val accumulated = primary as Ref.FloatRef
                val scrollScope = secondary as k1_2
                val target = p1 as Float
                val previous = accumulated.element
                // accumulated holds the offset used so far. Example: previous 10 and target 25
                // give a delta of 15; if scrollScope.a returns 15 the element becomes 25, and if
                // it returns 6 the element becomes 16.
                accumulated.element = scrollScope.a(target - previous) + previous
            }
            10 -> {
                val model = primary as CardModel
                val onClick = secondary as () -> Unit
                CardComposables.CardContent(model, onClick, p1 as u_2, v_2.K(1))
            }
            11 -> {
                val modifier = primary as r_2
                val content = secondary as xb.a_2
                p0_2.a(modifier, content, p1 as u_2, v_2.K(1))
            }
            12 -> {
                val style = primary as a3.r0_2
                val value = secondary as j1.e_2
                p1_2.a(style, value, p1 as u_2, v_2.K(49))
            }
            else -> {
                val detail = primary as PersonDetail
                val content = secondary as Function3<Any?, Any?, Any?, Any?>
                PersonComposables.PersonDetailScreen(detail, content, p1 as u_2, v_2.K(1))
            }
        }
        return Unit
    }
}
