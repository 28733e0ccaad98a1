/*
 * Adapts a settings control's change event. The value is type-checked for its kind and handed to
 * onChange, and then trackChange is called.
 */
package app.settings2

import com.alsario.tvv3.data.local.AspectMode
import com.alsario.tvv3.data.local.DisplayMode
import com.alsario.tvv3.data.local.NextEpisodeThresholdMode
import com.alsario.tvv3.data.local.PlaybackMode
import com.alsario.tvv3.data.local.PlayerEngine
import com.alsario.tvv3.data.local.PreferenceItem
import com.alsario.tvv3.data.local.StreamQuality

class ForwardingCallback(
    private val onChange: (Any?) -> Unit,
    private val trackChange: () -> Unit,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The casts do not convert anything, so onChange receives the same object. The cast only
     * rejects a null or wrongly typed value before either callback runs.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Kinds 0, 1, 6, 11 and 12 all expect a String and kinds 2 and 8 expect an Int; each
            // remaining kind expects one of the imported setting types.
            0 -> {
                // trackChange follows onChange in every branch, and if onChange throws,
                // trackChange is skipped.
                onChange(value as String)
                trackChange()
            }

            1 -> {
                onChange(value as String)
                trackChange()
            }

            2 -> {
                onChange(value as Int)
                trackChange()
            }

            3 -> {
                onChange(value as AspectMode)
                trackChange()
            }

            4 -> {
                onChange(value as StreamQuality)
                trackChange()
            }

            5 -> {
                onChange(value as DisplayMode)
                trackChange()
            }

            6 -> {
                onChange(value as String)
                trackChange()
            }

            7 -> {
                onChange(value as NextEpisodeThresholdMode)
                trackChange()
            }

            8 -> {
                onChange(value as Int)
                trackChange()
            }

            9 -> {
                onChange(value as PreferenceItem)
                trackChange()
            }

            10 -> {
                onChange(value as PlayerEngine)
                trackChange()
            }

            11 -> {
                onChange(value as String)
                trackChange()
            }

            12 -> {
                onChange(value as String)
                trackChange()
            }

            else -> {
                // Any kind outside 0 to 12, including negative ones, is treated as a PlaybackMode
                // value.
                onChange(value as PlaybackMode)
                trackChange()
            }
        }
    }
}
