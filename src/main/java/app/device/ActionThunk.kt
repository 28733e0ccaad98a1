/*
 * Runs one zero-argument action picked by the integer id against a target object fixed at
 * construction. Each invoke casts target to the type its id expects and returns that branch's
 * result: a SharedPreferences, a decode result, a Boolean, or Unit. A target of the wrong type for
 * its id fails with ClassCastException, and any id outside 0 to 7 falls to the search branch.
 */
package app.device

import android.content.Context
import android.os.Build
import androidx.compose.foundation.ScrollState
import callbacks.ClickAction
import coil.decode.BitmapFactoryDecoder
import coil.decode.SvgDecoder
import com.selvemex.tv.presentation.MainActivity
import com.selvemex.tv.presentation.player.MpvPlayerManager
import com.selvemex.tv.presentation.screens.events.EventsViewModel
import com.selvemex.tv.presentation.screens.livetv.LiveTVViewModel
import com.selvemex.tv.presentation.screens.search.SearchViewModel
import kotlinx.coroutines.runBlocking

class ActionThunk(private val target: Any, val id: Int) : ClickAction {

    override fun invoke(): Any? {
        return when (id) {
            0 -> (target as EmulatorDetector).appContext.getSharedPreferences(
                "device_identifier_prefs",
                Context.MODE_PRIVATE,
            )
            // runBlocking holds the calling thread until the suspending decode finishes and
            // returns its result.
            1 -> runBlocking { (target as BitmapFactoryDecoder).decode() }
            2 -> runBlocking { (target as SvgDecoder).decode() }
            3 -> {
                (target as MainActivity).finishAffinity()
                Unit
            }
            4 -> {
                target as MpvPlayerManager
                // Emulator check from the build properties
                val fingerprint = Build.FINGERPRINT
                // True as soon as any one fingerprint, model or hardware test matches; every test
                // ignores case except the two startsWith prefix checks.
                fingerprint.startsWith("generic") ||
                    fingerprint.startsWith("unknown") ||
                    fingerprint.contains("emulator", ignoreCase = true) ||
                    Build.MODEL.contains("Emulator", ignoreCase = true) ||
                    Build.MODEL.contains("Android SDK built for", ignoreCase = true) ||
                    Build.HARDWARE.contains("goldfish", ignoreCase = true) ||
                    Build.HARDWARE.contains("ranchu", ignoreCase = true)
            }
            5 -> {
                (target as EventsViewModel).loadEvents()
                Unit
            }
            6 -> {
                (target as ScrollState).value < 80
            }
            7 -> {
                (target as LiveTVViewModel).loadChannels()
                Unit
            }
            else -> {
                (target as SearchViewModel).search()
                Unit
            }
        }
    }
}
