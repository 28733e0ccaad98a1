/*
 * Maps an integer kind to a computed value: defaults for composition locals that throw when no
 * provider exists, state holders, a view-model factory, configured OkHttp clients, backend
 * endpoint strings and session tokens. Every invoke builds a new object, so holders and clients
 * are never shared between calls. Kinds 6, 12, 27 and the else branch read a singleton before
 * returning.
 */
package app.ui3

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.lifecycle.r0_2
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.player.PlayerDefaults
import composition.LocalOptionalValue
import defaults.DefaultHolder
import defaults.LocalDefaultHolder
import holders.LongHolder
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.launch
import model.AppViewModel
import okhttp3.OkHttpClient
import playback.AppDns
import playback.PlaybackReporter
import state.StateHolder

// Shared factory for composition-local defaults, state holders and HTTP clients, selected by kind.
class LocalDefaults(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0, 2 to 5 and 28 fail fast, so reading these locals outside a providing scope
            // throws instead of falling back to a silent default.
            0 -> throw IllegalStateException("No local MarkdownAnimations")
            1 -> MarkerFormatter(1)
            2 -> throw IllegalStateException("CompositionLocal ReferenceLinkHandler not present")
            3 -> throw IllegalStateException("No local MarkdownColors")
            4 -> throw IllegalStateException("No local MarkdownTypography")
            5 -> throw IllegalStateException("No local Padding")
            6 -> {
                PlayerDefaults.policyState
                null
            }
            // nextInt(2147418112) yields 0 through 2147418111, and adding 65536 gives 65536
            // through Int.MAX_VALUE, so values below 65536 never occur.
            7 -> Random.nextInt(2147418112) + 65536
            8 -> mutableStateOf(null)
            9 -> r0_2()
            10 -> viewModelFactory {
                initializer { AppViewModel() }
            }
            11 -> SolidColor(Color(0x4DFFEB3B))
            12 -> {
                LocalOptionalValue
                null
            }
            13 -> LongHolder(0L)
            14 -> LongHolder(0L)
            15 -> mutableStateOf(null)
            16 -> {
                // This client uses the custom DNS resolver, 15, 30 and 15 second connect, read and
                // write timeouts, and retries on connection failure.
                val builder = OkHttpClient.Builder().dns(AppDns.resolver)
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(15L, unit).readTimeout(30L, unit).writeTimeout(15L, unit)
                    .followRedirects(true).followSslRedirects(true).retryOnConnectionFailure(true).build()
            }
            // trimEnd drops any trailing slash from the base, so the appended path never produces
            // a double slash.
            17 -> com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL.trimEnd('/') + "/playback/errors"
            // This is null when there is no session or auth, so callers must handle an absent
            // token.
            18 -> PlaybackReporter.session?.auth?.token
            19 -> com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL.trimEnd('/') + "/playback/presence"
            20 -> PlaybackReporter.session?.auth?.token
            21 -> {
                // This runs only when the referenced reporter still exists, and the launch does
                // not wait, so Unit returns before the report runs.
                PlaybackReporter.instanceRef?.get()?.let { reporter ->
                    reporter.scope.launch { reporter.reportPresence() }
                }
                Unit
            }
            22 -> {
                // This client uses the default DNS, 8 second connect and read timeouts and no
                // retry, so failures surface quickly.
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.MILLISECONDS
                builder.connectTimeout(8000L, unit).readTimeout(8000L, unit).retryOnConnectionFailure(false)
                    .followRedirects(true).followSslRedirects(true).build()
            }
            23 -> mutableStateOf(false)
            24 -> mutableStateOf("")
            25 -> com.alsario.tvv3.BuildConfig.ALSARIO_BASE_URL.trimEnd('/') + "/playback/presence"
            26 -> mutableStateOf(null)
            27 -> {
                LocalDefaultHolder
                DefaultHolder.Instance
            }
            28 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            else -> {
                StateHolder.current
                Unit
            }
        }
    }
}
