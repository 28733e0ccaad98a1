/*
 * Runs one of several coroutine bodies, chosen by label when the object is built, as a suspend
 * function over a CoroutineScope. The bodies cover a session heartbeat loop, a delayed playback
 * action, a delayed auto-play start, two animations, an artwork color sampler and a delayed
 * flag-and-action step. The object keeps no state of its own and reads or writes only what holder1
 * and holder2 point to. The caller must pair each label with holders of the matching types, or the
 * casts inside invoke fail with ClassCastException.
 */
package app.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.alsario.tvv3.alsario.SecureSessionTokenDto
import e7.g_2
import java.util.concurrent.CancellationException
import app.player2.PlayerErrors
import app.player2.PlayerViewModel2
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import m3.m_2
import r.x0_2
import r.z0_2
import app.catalog3.CatalogComposables
import u1.f0_2
import u1.g0_2
import w1.c0_2
import w1.v_2
import x1.e_2

/**
 * Coroutine body shared by several callers; [label] selects which body runs and how
 * [stateValue], [holder1] and [holder2] are read.
 */
class PlayerContinuation(
    val label: Int,
    val stateValue: Long,
    val holder1: Any?,
    val holder2: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Builds the heartbeat body with label 0; holder1 stays null and the session manager goes in
     * holder2.
     */
    constructor(stateValue: Long, sessionManager: SecureSessionManager) :
        this(0, stateValue, null, sessionManager)

    /**
     * Builds label 5 with the action in holder1 and the flag in holder2.
     */
    constructor(stateValue: Long, action: () -> Any?, flag: MutableState<Boolean>) :
        this(5, stateValue, action, flag)

    /**
     * Builds label 3 with the spring in holder1 and the request in holder2; stateValue is the
     * animation target.
     */
    constructor(spring: x0_2, stateValue: Long, request: z0_2) :
        this(3, stateValue, spring, request)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Each branch casts holder1 and holder2 to the types its label expects. The generic casts
        // check only the raw type, such as MutableState, and not its type argument.
        return when (label) {
            0 -> {
                val sessionManager = holder2 as SecureSessionManager
                // Sends a heartbeat every stateValue ms while the scope is active.
                while (scope.isActive) {
                    delay(stateValue)
                    // A missing token ends the whole body at once and returns Unit without
                    // scheduling anything.
                    val token = sessionManager.sessionToken ?: return Unit
                    val result = runCatching {
                        sessionManager.api.sendSecureSessionHeartbeat(SecureSessionTokenDto(token))
                    }
                    val failure = result.exceptionOrNull()
                    // runCatching would also catch cancellation, so this rethrow keeps the loop
                    // cancellable while delay or the request is suspended.
                    if (failure is CancellationException) throw failure
                    val response = result.getOrNull()
                    // Only a successful response moves on to the next heartbeat. A thrown
                    // exception, where response is null, or a non-success code falls through.
                    if (response != null && response.isSuccessful) continue
                    g_2.o(arrayOf<Any?>(response?.code()))
                    val status = response?.code()
                    // Only 401, 403 or 404 stop the loop, after launching DroppedBackgroundJob on
                    // the manager's own scope. Other failures, including a thrown exception where
                    // status is null, keep the loop running after the next delay.
                    if (status == 401 || status == 403 || status == 404) {
                        sessionManager.scope.launch(block = DroppedBackgroundJob(sessionManager, null, 1))
                        break
                    }
                }
                Unit
            }
            1 -> {
                val controller = holder1 as PlayerViewModel2
                val action = holder2 as () -> Any?
                delay(1000L)
                // The one-second wait can outlast the controller, so the action is skipped if
                // release happened meanwhile.
                if (controller.isReleased) return Unit
                // A failing action becomes an errorMessage in the UI state instead of propagating
                // out of the coroutine.
                val failure = runCatching { action() }.exceptionOrNull()
                if (failure != null) {
                    controller.mutableUiState.update {
                        it.copy(error = PlayerErrors.messageOrDefault("Playback error", failure))
                    }
                }
                // The coroutine stays running for stateValue ms after the action, so its
                // completion is seen only then.
                delay(stateValue)
                Unit
            }
            2 -> {
                val controller = holder1 as PlayerViewModel2
                val player = holder2 as ExoPlayer
                delay(120L)
                // The identity check stops a player that was replaced during the 120 ms wait from
                // being started, and it respects a pause made by the user.
                if (controller.player === player && !controller.isPaused) {
                    player.playWhenReady = true
                    player.play()
                }
                delay(500L)
                // stateValue holds the generation captured at launch. If a later request moved
                // playbackGeneration from 3 to 4 within the 620 ms, the pending flag is left set
                // for the newer request.
                if (controller.player === player && controller.playbackGeneration.get() == stateValue) {
                    controller.pendingAutoplay = false
                }
                Unit
            }
            3 -> {
                val spring = holder1 as x0_2
                val request = holder2 as z0_2
                // animateTo suspends until the animation ends or is interrupted.
                val result = spring.a.animateTo(m_2(stateValue), request.u)
                // The listener fires only when the animation finishes, not when it is cut off. It
                // receives spring.b wrapped by m_2 and the final value.
                if (result.endReason == AnimationEndReason.Finished) {
                    val listener = request.v
                    if (listener != null) {
                        val start = spring.b
                        listener.invoke(m_2(start), result.endState.value)
                    }
                }
                Unit
            }
            4 -> {
                val context = holder1 as Context
                val url = holder2 as String
                val config = Bitmap.Config.ARGB_8888
                // Hardware bitmaps cannot be read with getPixel, so a software bitmap is requested
                // here.
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .allowHardware(false)
                    .size(96, 96)
                    .build()
                val loader = context.imageLoader
                val result = loader.execute(request)
                val success = result as? SuccessResult
                // A failed or empty load returns stateValue as the fallback.
                val drawable: Drawable = success?.drawable ?: return v_2(stateValue)
                // Render the artwork at 96x96, reusing the decoded bitmap when it already fits.
                val reused: Bitmap? = if (drawable is BitmapDrawable) {
                    val original = drawable.bitmap ?: throw IllegalArgumentException("bitmap is null")
                    when {
                        // A bitmap in any other config is redrawn below into ARGB_8888 rather than
                        // reused.
                        original.config != config -> null
                        original.width == 96 && original.height == 96 -> original
                        else -> Bitmap.createScaledBitmap(original, 96, 96, true)
                    }
                } else {
                    null
                }
                val bitmap: Bitmap = reused ?: run {
                    // The original bounds are saved so the drawable is drawn at 96x96 and then
                    // restored for any other user of it.
                    val bounds = drawable.bounds
                    val left = bounds.left
                    val top = bounds.top
                    val right = bounds.right
                    val bottom = bounds.bottom
                    val rendered = Bitmap.createBitmap(96, 96, config)
                    drawable.setBounds(0, 0, 96, 96)
                    drawable.draw(Canvas(rendered))
                    drawable.setBounds(left, top, right, bottom)
                    rendered
                }
                val averageColor: v_2? = if (bitmap.width > 0 && bitmap.height > 0) {
                    // At 96 pixels the step is 8, which gives a 12 by 12 grid of 144 samples. max
                    // keeps the step at least 1 for images narrower than 12.
                    val stepX = max(1, bitmap.width / 12)
                    val stepY = max(1, bitmap.height / 12)
                    var red = 0.0f
                    var green = 0.0f
                    var blue = 0.0f
                    var weight = 0.0f
                    // Samples a coarse grid; mostly transparent pixels are skipped, the rest weighted by alpha.
                    for (y in 0 until bitmap.height step stepY) {
                        for (x in 0 until bitmap.width step stepX) {
                            val pixel = bitmap.getPixel(x, y)
                            val alpha = Color.alpha(pixel) / 255.0f
                            // A pixel with alpha 128 weighs about 0.502, so a red value of 200
                            // adds about 100.4. A pixel with alpha 89 or below is skipped.
                            if (alpha >= 0.35f) {
                                red += Color.red(pixel) * alpha
                                green += Color.green(pixel) * alpha
                                blue += Color.blue(pixel) * alpha
                                weight += alpha
                            }
                        }
                    }
                    // The weight stays zero when every sample is mostly transparent, and the
                    // fallback is used then.
                    if (weight > 0.0f) {
                        // Dividing by the weight gives each channel's alpha-weighted mean in 0..1.
                        // For example, red 255 at weight 1 and red 0 at weight 0.5 give 255/1.5 =
                        // 170, or about 0.667.
                        v_2(
                            CatalogComposables.adjustColor(
                                c0_2.b(
                                    red / weight / 255.0f,
                                    green / weight / 255.0f,
                                    blue / weight / 255.0f,
                                    0.92f,
                                    e_2.e,
                                ),
                            ),
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
                // The adjusted color is returned if one was found, and stateValue otherwise.
                v_2(averageColor?.a ?: stateValue)
            }
            5 -> {
                val action = holder1 as () -> Any?
                val flag = holder2 as MutableState<Boolean>
                delay(stateValue)
                // The flag is set before the action runs, so the action already sees it as true.
                flag.value = true
                action.invoke()
                Unit
            }
            else -> {
                val color = holder1 as Animatable<v_2, *>
                val target = holder2 as f0_2
                // target must also be a g0_2. Its b() picks stateValue or v_2.k as the color to
                // animate to.
                val to = v_2(if ((target as g0_2).b()) stateValue else v_2.k)
                color.animateTo(to, tween(150))
                Unit
            }
        }
    }
}
