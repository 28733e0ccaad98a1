/*
 * Converts values from upstream flows into the shapes later stages need and forwards each result
 * to one downstream collector. Every value passes through a single when on the fixed stage number,
 * so one instance always applies the same mapping. Most stages emit exactly once per input, while
 * stages 5, 14 and 15 may drop an input by emitting nothing. Inputs are cast without checks, so a
 * stage fed the wrong type fails with an exception instead of skipping the value.
 */
package app.detail

import app.account.AuthSession
import app.account.BrandingState
import app.account.BrandingUiState
import app.catalog6.FolderDetailUiState
import app.player2.PlayerUiState
import app.settings.detailExtrasEnabled
import com.alsario.tvv3.data.local.PlayerSettings
import com.alsario.tvv3.domain.model.Addon
import com.alsario.tvv3.domain.model.AuthState
import com.alsario.tvv3.domain.model.LibraryEntry
import com.alsario.tvv3.domain.model.SavedLibraryItem
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/** One [FlowCollector] shared by several flow mapping stages; [stage] selects the mapping applied before emitting to [downstream]. */
class TransformCollector(
    val downstream: FlowCollector<Any?>,
    val stage: Int,
) : FlowCollector<Any?> {

    /**
     * Each branch suspends on downstream.emit, so the upstream producer waits until downstream has
     * taken the mapped value.
     */
    override suspend fun emit(value: Any?) {
        when (stage) {
            // Stages 0 and 2 apply the same settings mapping, so either number gives identical
            // output.
            0 -> {
                val settings = value as PlayerSettings
                downstream.emit(detailExtrasEnabled(settings))
            }
            1 -> {
                val session = value as AuthSession
                // Emits a Boolean for every incoming session, including repeats of the same value,
                // because nothing here removes duplicates.
                downstream.emit(session.hasAccessToken())
            }
            2 -> {
                val settings = value as PlayerSettings
                downstream.emit(detailExtrasEnabled(settings))
            }
            3 -> {
                val list = value as List<*>
                // Only the count goes downstream, so an empty list emits 0 and the items
                // themselves are never forwarded.
                downstream.emit(list.size)
            }
            4 -> {
                val pui = value as PlayerUiState
                downstream.emit(pui.overlay != null)
            }
            5 -> {
                // Null inputs are dropped rather than forwarded, so downstream sees only non-null
                // values from this stage.
                if (value != null) downstream.emit(value)
            }
            6 -> {
                val e = value as l4.e0_2<*>
                // Only the c_2 case yields a value to emit. A z_2 rethrows its stored throwable
                // out of emit, and the x and f0_2 cases throw IllegalStateException, so all three
                // end the collection.
                val b =
                    when (e) {
                        is l4.z_2 -> throw e.b
                        is l4.c_2 -> e.b
                        is l4.x, is l4.f0_2 -> throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                        )
                    }
                downstream.emit(b)
            }
            7 -> {
                val saved = value as List<SavedLibraryItem>
                downstream.emit(
                    saved.map { m ->
                        LibraryEntry(
                            id = m.id,
                            type = m.type,
                            name = m.name,
                            poster = m.poster,
                            posterShape = m.posterShape,
                            background = m.background,
                            null,
                            description = m.description,
                            releaseInfo = m.releaseInfo,
                            imdbRating = m.imdbRating,
                            genres = m.genres,
                            addonBaseUrl = m.addonBaseUrl,
                            addedAt = m.addedAt,
                        )
                    },
                )
            }
            8 -> {
                val s = value as AuthSession
                val mode =
                    if (s.isXuiSource) {
                        "xui"
                    } else {
                        // A set isXuiSource wins outright. Otherwise a URL of only spaces counts
                        // as blank and gives "internal", while any non-blank URL gives "xui".
                        val u = s.xuiUrl
                        if (u == null || u.isBlank()) "internal" else "xui"
                    }
                downstream.emit(mode)
            }
            9 -> {
                val addons = value as List<Addon>
                downstream.emit(
                    addons
                        .filter { a ->
                            a.getResources()
                                .any { r -> r.getName().equals("stream", ignoreCase = true) }
                        }
                        .map { it.getDisplayName() }
                        .distinct()
                        .sorted(),
                )
            }
            10 -> {
                // toInt truncates, so 1.9 becomes 1 and emits true, while 0 or 2 emit false.
                val code = (value as Number).toInt()
                downstream.emit(code == 1)
            }
            11 -> {
                val s = value as PlayerSettings
                downstream.emit(s.preferences)
            }
            12 -> {
                val b = value as BrandingState
                downstream.emit(
                    BrandingUiState(
                        appName = b.appName,
                        logoUrl = b.logoUrl,
                        accentColor = b.accentColor,
                        sidebarTransparent = b.sidebarTransparent,
                    ),
                )
            }
            13 -> {
                // The cast passes Booleans through unchanged and fails on null or on any other
                // type.
                val b = value as Boolean
                downstream.emit(b)
            }
            14 -> {
                val packed = (value as v1.d_2).a
                // Packed value that marks an unspecified size.
                val size = if (packed == 9205357640488583168L) {
                    f6.g_2.c
                } else {
                    // For example, a width of 10.4 and an infinite height give a_2(10) for width
                    // and b_2.c for height. A width of 0.3 makes size null, and nothing is
                    // emitted.
                    val w = v1.d_2.d(packed)
                    val h = v1.d_2.b(packed)
                    if (w >= 0.5 && h >= 0.5) {
                        f6.g_2(
                            if (w.isFinite()) f6.a_2(w.roundToInt()) else f6.b_2.c,
                            if (h.isFinite()) f6.a_2(h.roundToInt()) else f6.b_2.c,
                        )
                    } else {
                        null
                    }
                }
                size?.let { downstream.emit(it) }
            }
            15 -> {
                val packed = (value as m3.a_2).a
                val result = run {
                    val height = m3.a_2.g(packed)
                    val width = m3.a_2.h(packed)
                    val boundedWidth = m3.a_2.d(packed)
                    val boundedHeight = m3.a_2.c(packed)
                    val c = (packed and 0x3L).toInt()
                    // The low two bits choose the field split: c of 0, 1, 2 or 3 gives shift 0, 2,
                    // 3 or 5. The first bound field then spans 18 - shift bits starting at bit
                    // shift + 46, and the second spans shift + 13 bits starting at bit 33.
                    val shift = ((c and 2) shr 1) * 3 + ((c and 1) shl 1)
                    // No size when either packed bound field decodes to zero.
                    if (((((1 shl (18 - shift)) - 1) and (packed shr (shift + 46)).toInt()) - 1 == 0) or
                        (((packed shr 33).toInt() and ((1 shl (shift + 13)) - 1)) - 1 == 0)
                    ) {
                        null
                    } else {
                        // Each axis uses its decoded length only when its bounded flag is set;
                        // otherwise that axis gets b_2.c.
                        f6.g_2(
                            if (boundedWidth) f6.a_2(width) else f6.b_2.c,
                            if (boundedHeight) f6.a_2(height) else f6.b_2.c,
                        )
                    }
                }
                result?.let { downstream.emit(it) }
            }
            16 -> {
                val s = value as AuthSession
                val uid = s.userId
                // userId is emitted in its string form. A null id or a missing device token yields
                // SignedOut even when other session fields are set.
                val accountId = uid?.toString()
                downstream.emit(
                    if (s.hasDeviceToken() && accountId != null) {
                        AuthState.FullAccount(userId = accountId, email = s.getDisplayName())
                    } else {
                        AuthState.SignedOut
                    },
                )
            }
            else -> {
                // Every stage number outside 0 to 16 ends up here. Tabs with no catalog row add no
                // items, and the items keep tab order.
                val ds = value as FolderDetailUiState
                downstream.emit(
                    ds.tabs.flatMap { tab ->
                        tab.catalogRow?.getItems() ?: emptyList()
                    },
                )
            }
        }
    }
}
