/*
 * Handles a two-argument pick for kind 0, with an Int second argument, and kind 1, with a
 * Subtitle. Both store the chosen string across several shared Compose states before passing the
 * second argument to onSelected. Any other kind does nothing.
 */
package app.player2

import androidx.compose.runtime.MutableState
import com.alsario.tvv3.domain.model.Subtitle

class OptionSelectAction(
    private val onSelected: Function1<*, *>,
    private val events: Any,
    private val fontColor: Any,
    private val position: Any,
    private val currentSubtitleId: Any,
    private val currentSubtitleIndex: Any,
    private val activeSubtitleId: Any,
    private val activeSubtitleLabel: Any,
    private val kind: Int,
) : (Any, Any) -> Unit {
    override fun invoke(audioId: Any, audioLabel: Any) {
        when (kind) {
            0 -> {
                // These argument casts throw ClassCastException on other types, while the
                // MutableState casts are unchecked generics.
                val level = audioId as String
                val volume = audioLabel as Int
                (events as MutableState<String>).value = level
                // The map is rebuilt with plus, not mutated, so the state gets a new object; {"a"
                // to "x"} with position "a" and level "y" becomes {"a" to "y"}.
                val volume2 = (fontColor as MutableState<Map<String, String>>).value
                val bgcolor = (position as MutableState<String>).value
                (fontColor as MutableState<Map<String, String>>).value = volume2 + (bgcolor to level)
                (currentSubtitleId as MutableState<String?>).value = level
                (currentSubtitleIndex as MutableState<String?>).value = level
                (activeSubtitleId as MutableState<SubtitleStyleOption>).value = SubtitleStyleOption.OPTION
                (onSelected as (Int) -> Unit).invoke(volume)
                (activeSubtitleLabel as MutableState<Boolean>).value = true
            }
            // Same steps as kind 0; only the second argument's type and the callback's parameter
            // differ.
            1 -> {
                val level = audioId as String
                val lang = audioLabel as Subtitle
                (events as MutableState<String>).value = level
                val volume2 = (fontColor as MutableState<Map<String, String>>).value
                val bgcolor = (position as MutableState<String>).value
                (fontColor as MutableState<Map<String, String>>).value = volume2 + (bgcolor to level)
                (currentSubtitleId as MutableState<String?>).value = level
                (currentSubtitleIndex as MutableState<String?>).value = level
                (activeSubtitleId as MutableState<SubtitleStyleOption>).value = SubtitleStyleOption.OPTION
                (onSelected as (Subtitle) -> Unit).invoke(lang)
                (activeSubtitleLabel as MutableState<Boolean>).value = true
            }
        }
    }
}
