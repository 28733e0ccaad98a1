/*
 * Maps one untyped argument to a result chosen by the integer kind fixed at construction, so one
 * class serves many small lambdas: sort keys for channels and map entries, string keys for lists,
 * a player view factory, a regex replacement and listener callbacks. invoke casts the argument to
 * the type its kind expects, so a mismatched argument throws ClassCastException. No state is kept
 * between calls.
 */
package app.player2

import androidx.media3.ui.PlayerView
import app.layout.FilterOption
import app.profile2.PinModeAction
import app.profile2.accentColor
import com.alsario.tvv3.domain.model.MetaPreview
import java.util.Locale

/**
 * Single-argument function whose behaviour is selected by [kind]; each kind is a small
 * mapping, sort-key or side-effect function used elsewhere.
 */
class ValueMapper(
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> (value as LiveTvChannelUi).title.lowercase(Locale.ROOT)
            // A channel without a number gets Int.MAX_VALUE, so it sorts after every numbered one;
            // channel 7 yields 7, none yields 2147483647.
            1 -> (value as LiveTvChannelUi).channelNumber ?: Int.MAX_VALUE
            2 -> (value as LiveTvChannelUi).title.lowercase(Locale.ROOT)
            3 -> {
                val ctx = value as android.content.Context
                // The view is built with its built-in controls off and a buffering indicator shown
                // only while playback is requested.
                PlayerView(ctx).apply {
                    useController = false
                    setShowBuffering(androidx.media3.ui.PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                }
            }
            // Id 5 gives "personal-5".
            4 -> "personal-${(value as UserChannelListUi).id}"
            5 -> (value as String).lowercase()
            6 -> (value as Map.Entry<*, *>).key.let { it as String }.lowercase(Locale.ROOT)
            7 -> (value as Map.Entry<*, *>).let { entry ->
                entry.value as Comparable<Any>
            }
            // Both parts are trimmed before joining, so (" a ", " b ") gives "a:b"; kind 11 keeps
            // whitespace and uses ": ".
            8 -> ((value as Map.Entry<*, *>).let { entry ->
                "${(entry.key as String).trim()}:${(entry.value as String).trim()}"
            })
            9 -> ((value as Map.Entry<*, *>).let { entry ->
                (entry.key as String).lowercase(java.util.Locale.ROOT)
            })
            10 -> (value as Map.Entry<*, *>).let { entry ->
                entry.value as Comparable<Any>
            }
            11 -> (value as Map.Entry<*, *>).let { entry ->
                "${entry.key}: ${entry.value}"
            }
            12 -> ((value as Map.Entry<*, *>).let { entry ->
                val key = entry.key as String
                // "__unknown__" sorts after every other key
                if (key == "__unknown__") "\uFFFF" else
                    displayNameFor(key).lowercase(java.util.Locale.ROOT)
            })
            13 -> (value as SubtitleLanguageRailItem).key
            14 -> (value as SubtitleOptionRailItem).id
            15 -> (value as Pair<*, *>).first
            16 -> r.z_2.a(value as p1.r_2, null, null, 3)
            17 -> {
                val navHostScope = value as r.q_2
                val enterStart = r.k0_2.a(s.d_2.o(240, 6, null), 2)
                val enterSpec = s.d_2.o(320, 2, accentColor)
                val enter = enterStart.a(r.k0_2.c(PinModeAction(navHostScope, 0), enterSpec))
                val exitStart = r.k0_2.b(s.d_2.o(180, 6, null), 2)
                val exitSpec = s.d_2.o(240, 6, null)
                r.h_2.c(enter, exitStart.a(r.k0_2.d(PinModeAction(navHostScope, 1), exitSpec)))
            }
            18 -> {
                val layerScope = value as w1.o0_2
                layerScope.d(0.0f)
                Unit
            }
            19 -> {
                val layerScope = value as w1.o0_2
                layerScope.d(0.0f)
                Unit
            }
            20 -> {
                val match = value as MatchResult
                // When group 5 matched, only its first character is kept; otherwise a match with
                // group 4 is returned unchanged, and any other match has its first character
                // replaced by "&", so "#x" becomes "&x".
                if (match.groups.size > 5 && match.groups.get(5) != null) {
                    match.groups.get(5)!!.value[0].toString()
                } else if (match.groups.get(4) != null) {
                    match.value
                } else {
                    "&${match.value.substring(1)}"
                }
            }
            // Kinds 21 and 22 build the same "apiType:id" key, so previews with equal type and id
            // give equal keys.
            21 -> (value as MetaPreview).let { preview ->
                "${preview.apiType}:${preview.id}"
            }
            22 -> (value as MetaPreview).let { preview ->
                "${preview.apiType}:${preview.id}"
            }
            // A pair with first "a" and option value "b" gives "a_b".
            23 -> (value as Pair<*, *>).let { pair ->
                "${pair.first}_${(pair.second as FilterOption).value}"
            }
            24 -> m1.c_2(value as Map<*, *>)
            25 -> value
            26 -> {
                // Listeners run in list order while the lock is held, each getting the same value.
                synchronized(n1.l_2.c) {
                    val listeners = n1.l_2.i as List<*>
                    for (index in 0 until listeners.size) {
                        (listeners[index] as (Any?) -> Any?).invoke(value)
                    }
                }
                Unit
            }
            27 -> {
                value as n1.j
                n1.l_2.a
                Unit
            }
            28 -> (value as String).trim()
            else -> !(value as String).isBlank()
        }
    }
}
