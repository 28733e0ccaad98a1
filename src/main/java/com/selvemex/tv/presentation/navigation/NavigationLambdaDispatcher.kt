/*
 * Runs one of many small single-argument bodies chosen by the integer id: navigation option
 * blocks, an id or text extractor, a canvas drawing routine, a player view factory and integer
 * negation. Each navigation branch builds a new dispatcher with a neighbouring id and passes it to
 * popUpTo as the PopUpToBuilder block, so ids work in pairs such as 0 with 3 and 4 with 5. The
 * result is typed Any? and callers must cast it back.
 */
package com.selvemex.tv.presentation.navigation

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.media3.ui.PlayerView
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.VideoTrack
import com.selvemex.tv.domain.model.WatchHistoryItem
import com.selvemex.tv.presentation.player.AdvancedPlayerViewModel
import kotlin.math.cos
import kotlin.math.sin

/**
 * Shared single-argument lambdas; [lambdaId] selects which body [invoke] runs.
 */
class NavigationLambdaDispatcher(val lambdaId: Int) : (Any?) -> Any? {
    /**
     * Each branch casts input to the type it expects, so the wrong argument type throws
     * ClassCastException; any id not listed falls to the else branch, which expects a ContentItem.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (lambdaId) {
        // Pops back to "splash", and id 3 sets inclusive so the splash entry itself is removed
        // too.
        0 -> (input as NavOptionsBuilder).popUpTo("splash", NavigationLambdaDispatcher(3) as PopUpToBuilder.() -> Unit)
        1 -> { (input as PopUpToBuilder).inclusive = true; Unit }
        2 -> { (input as PopUpToBuilder).inclusive = true; Unit }
        3 -> { (input as PopUpToBuilder).inclusive = true; Unit }
        4 -> (input as NavOptionsBuilder).popUpTo("auth", NavigationLambdaDispatcher(5) as PopUpToBuilder.() -> Unit)
        5 -> { (input as PopUpToBuilder).inclusive = true; Unit }
        6 -> (input as NavOptionsBuilder).popUpTo("auth", NavigationLambdaDispatcher(7) as PopUpToBuilder.() -> Unit)
        7 -> { (input as PopUpToBuilder).inclusive = true; Unit }
        // Pops to the destination with id 0, inclusive through id 9.
        8 -> (input as NavOptionsBuilder).popUpTo(0, NavigationLambdaDispatcher(9) as PopUpToBuilder.() -> Unit)
        9 -> { (input as PopUpToBuilder).inclusive = true; Unit }
        10 -> (input as NavOptionsBuilder).popUpTo("home", NavigationLambdaDispatcher(11) as PopUpToBuilder.() -> Unit)
        // Inclusive false keeps the home entry on the stack and removes only what lies above it.
        11 -> { (input as PopUpToBuilder).inclusive = false; Unit }
        12 -> (input as NavOptionsBuilder).run {
            popUpTo("home", NavigationLambdaDispatcher(13) as PopUpToBuilder.() -> Unit)
            // Single-top stops a second copy of the target stacking on top of an identical one.
            launchSingleTop = true
        }
        13 -> { (input as PopUpToBuilder).inclusive = false; Unit }
        14 -> (input as NavOptionsBuilder).popUpTo(0, NavigationLambdaDispatcher(15) as PopUpToBuilder.() -> Unit)
        15 -> { (input as PopUpToBuilder).inclusive = true; Unit }
        16 -> AdvancedPlayerViewModel.describeVideoTrack(input as VideoTrack)
        // Formats an entry as "key: value", so a pair of 1 and "a" gives "1: a".
        17 -> "${(input as Map.Entry<*, *>).key}: ${input.value}"
        18 -> { input as String; Unit }
        // Draws a faint hexagon, a solid white triangle pointing right and three short bars to its
        // right that fade out.
        19 -> with(input as DrawScope) {
            val centerX = size.width / 2f
            val centerY = size.height / 2f
            val radius = size.width * 0.35f

            val hexPath = Path().apply {
                for (i in 0..5) {
                    // Vertices are at 0, 60 and so on up to 300 degrees; with width 100 the radius
                    // is 35, so the first vertex is at (centerX + 35, centerY).
                    val angle = (i * 60f).let { Math.toRadians(it.toDouble()) }
                    val x = centerX + radius * cos(angle).toFloat()
                    val y = centerY + radius * sin(angle).toFloat()
                    if (i == 0) moveTo(x, y) else lineTo(x, y)
                }
                close()
            }
            drawPath(hexPath, color = Color.White.copy(alpha = 0.1f))

            val triSize = size.width * 0.25f
            val triPath = Path().apply {
                // With width 100, triSize is 25, giving vertices (cx − 7.5, cy − 10), (cx − 7.5,
                // cy + 10) and (cx + 12.5, cy).
                moveTo(centerX - triSize * 0.3f, centerY - triSize * 0.4f)
                lineTo(centerX - triSize * 0.3f, centerY + triSize * 0.4f)
                lineTo(centerX + triSize * 0.5f, centerY)
                close()
            }
            drawPath(triPath, color = Color.White)

            val bars = 3
            val barHeight = 16f
            val barWidth = 3f
            val barGap = 8f
            val waveX = centerX + triSize * 0.7f
            for (i in 0..<bars) {
                // (i − 1) centres the bars on centerY at offsets −8, 0 and 8, with alpha 1, 0.7
                // and 0.4.
                val y = centerY + (i - 1) * barGap
                drawLine(
                    color = Color.White.copy(alpha = 1f - (i * 0.3f)),
                    start = Offset(waveX, y),
                    end = Offset(waveX + barHeight, y),
                    strokeWidth = barWidth,
                    cap = StrokeCap.Round
                )
            }
            Unit
        }
        20 -> (input as ContentItem).id
        // Prefers the episode id and falls back to the content id when it is null.
        21 -> (input as WatchHistoryItem).run { episodeId ?: contentId }
        22 -> (input as ContentItem).id
        23 -> {
            val context = input as Context
            (LayoutInflater.from(context).inflate(R.layout.player_view_texture, FrameLayout(context), false) as PlayerView).apply {
                useController = false
                // In media3, mode 1 is SHOW_BUFFERING_WHEN_PLAYING.
                setShowBuffering(1)
            }
        }
        24 -> { input as String; Unit }
        // 5 gives −5; Int.MIN_VALUE overflows to itself.
        25 -> -(input as Int)
        26 -> -(input as Int)
        27 -> (input as ContentStream).id
        // A null input maps to "__all__", and a non-null String is returned unchanged.
        28 -> input as String? ?: "__all__"
        else -> (input as ContentItem).id
    }
}
