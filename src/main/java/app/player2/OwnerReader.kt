/*
 * Implements one single-argument function whose behaviour is chosen by the integer `kind`. Each
 * branch casts its argument to the type it expects and returns a small mapping: a host address, a
 * video track parsed from a manifest tag, fields of a `TrackInfo2`, a copied filter state, a
 * halved or negated integer, a drawn divider, a normalised string or a channel key. Three branches
 * forward auth events to the current `PlayerViewModel`'s scope without waiting for them. Unknown
 * kinds fall through to a channel's number, with `Int.MAX_VALUE` standing in for channels that
 * have none. Passing an argument of the wrong type throws `ClassCastException`.
 */
package app.player2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import auth.connection.ConnectionLimitInfo
import auth.connection.RevokeInfo
import auth.connection.SuspensionInfo
import colors.ColorValue
import java.net.InetAddress
import java.util.Locale
import kotlinx.coroutines.launch

class OwnerReader(private val kind: Int) : Function1<Any?, Any?> {

    /**
     * The view model argument is ignored, and this constructor always selects kind 14.
     */
    constructor(viewModel: PlayerViewModel) : this(14)

    override fun invoke(p1: Any?): Any? = when (kind) {
        // If `hostAddress` is null, the address's own `toString()` is used instead.
        3 -> (p1 as InetAddress).hostAddress ?: p1.toString()
        4 -> (p1 as InetAddress).hostAddress ?: p1.toString()
        12 -> {
            // Turns a manifest representation's attributes into a video track, or null if it isn't video.
            val tag = (p1 as MatchResult).value
            // A missing attribute and a non-numeric value both end up as null here.
            val height = DisplayLimits.queryValue(tag, "height")?.let { it.toIntOrNull() }
            val width = DisplayLimits.queryValue(tag, "width")?.let { it.toIntOrNull() }
            val bandwidth = DisplayLimits.queryValue(tag, "bandwidth")?.let { it.toIntOrNull() }
            val mime = DisplayLimits.queryValue(tag, "mimeType").orEmpty()
            val codecs = DisplayLimits.queryValue(tag, "codecs").orEmpty()
            val id = DisplayLimits.queryValue(tag, "id")
            // A representation counts as video when either dimension parsed, the mime type starts
            // with "video/", or the codec starts with one of the listed prefixes, all compared
            // case-insensitively.
            val isVideo = height != null || width != null ||
                mime.startsWith("video/", true) ||
                codecs.startsWith("avc", true) ||
                codecs.startsWith("hev", true) ||
                codecs.startsWith("hvc", true) ||
                codecs.startsWith("vp", true) ||
                codecs.startsWith("av01", true)
            if (!isVideo) {
                null
            } else {
                val label = buildString {
                    when {
                        // Height wins over width, and non-positive values are skipped; for
                        // example, height 720 with bandwidth 2500000 gives "720p - 2.5 Mbps", and
                        // width 1280 alone gives "1280w".
                        height != null && height > 0 -> append("${height}p")
                        width != null && width > 0 -> append("${width}w")
                    }
                    if (bandwidth != null && bandwidth > 0) {
                        if (isNotEmpty()) append(" - ")
                        // `Locale.US` fixes the decimal separator as a dot whatever the device
                        // locale is.
                        append(String.format(Locale.US, "%.1f Mbps", bandwidth / 1_000_000f))
                    }
                }
                TrackInfo2(
                    0,
                    if (label.isBlank()) "Quality ${id.orEmpty()}".trim() else label,
                    null,
                    id,
                    LiveTvStreamHelper.codecFamily(codecs),
                    width = width,
                    height = height,
                    bitrate = bandwidth,
                )
            }
        }
        15 -> (p1 as TrackInfo2).height
        16 -> (p1 as TrackInfo2).label
        5 -> {
            val info = p1 as RevokeInfo
            // If there is no view-model reference, or it has been cleared, the event is dropped;
            // otherwise the handler runs later in the view model's scope, after this call has
            // already returned `Unit`.
            PlayerViewModel.instanceRef?.get()?.let { vm ->
                vm.scope.launch { vm.onPlaybackRevoked(info) }
            }
            Unit
        }
        6 -> {
            val info = p1 as ConnectionLimitInfo
            PlayerViewModel.instanceRef?.get()?.let { vm ->
                vm.scope.launch { vm.onAuthEvent(info) }
            }
            Unit
        }
        7 -> {
            val info = p1 as SuspensionInfo
            PlayerViewModel.instanceRef?.get()?.let { vm ->
                vm.scope.launch { vm.onAuthEvent(info) }
            }
            Unit
        }
        14 -> "{" + DisplayLimits.describe(p1 as TrackInfo2) + "}"
        20 -> -(p1 as Int)
        21 -> -(p1 as Int)
        // Kind 8 also clears `loading`, while kind 9 leaves `loading` as it was.
        8 -> (p1 as ListFilterState).copy(loading = false, error = null, processing = true)
        9 -> (p1 as ListFilterState).copy(error = null, processing = true)
        13 -> (p1 as TrackInfo2).let { Pair(it.height, it.bitrate) }
        10 -> (p1 as TrackInfo2).height
        // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
        18 -> (p1 as Int) / 2
        2 -> (p1 as Int) / 2
        17 -> (p1 as Int) / 2
        1 -> (p1 as Int) / 2
        19 -> p1 as Int
        26 -> -(p1 as Int)
        27 -> -(p1 as Int)
        24 -> {
            val box = p1 as DrawScope
            val strokeWidth = with(box) { 1.dp.toPx() }
            // Draws a 1 dp vertical line at the left edge, x = 0, covering the full height, with
            // the stroke width converted to pixels using the scope's density.
            box.drawLine(
                color = ColorValue.withAlpha(ColorValue.base, 0.05f),
                start = Offset(0f, 0f),
                end = Offset(0f, box.size.height),
                strokeWidth = strokeWidth,
            )
            Unit
        }
        11 -> (p1 as String).trim().lowercase(Locale.US)
        0 -> (p1 as TrackInfo2).type
        25 -> (p1 as LiveTvChannelUi).id
        28 -> {
            val item = p1 as LiveTvChannelUi
            // A blank or whitespace-only `epgChannelId` counts as absent; otherwise the trimmed id
            // is paired with the channel id.
            val title = item.epgChannelId?.let { it.trim().takeIf { v -> v.isNotEmpty() } }
            if (title != null) Pair(title, item.id) else null
        }
        23 -> Unit
        22 -> (p1 as CacheKey).keyValue()
        else -> (p1 as LiveTvChannelUi).channelNumber ?: Int.MAX_VALUE
    }
}
