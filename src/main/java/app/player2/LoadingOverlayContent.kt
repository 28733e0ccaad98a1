/*
 * Draws a fullscreen loading screen with a cropped backdrop under a darkening vertical scrim, a
 * centered logo, title or spinner, and an optional subtitle and progress bar below. In compact
 * mode the backdrop and scrim are skipped and the screen is plain black instead. Every input is a
 * fixed constructor value except logoLoaded, which the logo image sets to true once it loads so
 * the owner can observe it. Progress has two displays that never appear together: with a logo it
 * fills the logo from left to right, and without one it drives the thin bar under the title.
 */
package app.player2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.catalog3.CatalogComposables
import app.theme.getFormattedQuantityString
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvemex.tv.R

/**
 * Fullscreen loading overlay content.
 *
 * Displays the backdrop with a dark gradient, the title logo (filled as
 * [progress] grows), the title text or a spinner in the center, and below
 * them an optional subtitle and a thin progress bar.
 */
class LoadingOverlayContent(
    val backdropUrl: String?,
    val logoUrl: String?,
    val compact: Boolean,
    val progress: Float?,
    val showLogoImage: Boolean,
    val subtitle: String?,
    val title: String?,
    val logoLoaded: MutableState<Boolean>,
) {

    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can only be called from inside an
     * AnimatedVisibility content lambda.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val context = LocalContext.current

        // Logo alpha, and a soft pulse of the logo scale.
        var logoShown by remember { mutableStateOf(false) }
        LaunchedEffect(Unit) { logoShown = true }
        val logoAlpha by animateFloatAsState(
            targetValue = if (logoShown) 1f else 0f,
            animationSpec = tween(durationMillis = 700, delayMillis = 400, easing = FastOutSlowInEasing),
            label = "loadingLogoAlpha",
        )
        // The transition runs for as long as Content stays composed. Its scale always applies to
        // the text title, but it applies to the logo only when no progress is given.
        val loadingTransition = rememberInfiniteTransition(label = "loadingLogoPulse")
        // Scale grows from 1.0 to 1.04 over 2000 ms and then shrinks back, so one full pulse takes
        // 4 s.
        val logoScale by loadingTransition.animateFloat(
            initialValue = 1f,
            targetValue = 1.04f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 2000, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "loadingLogoScale",
        )

        // Keyed on context and backdropUrl, so the request is rebuilt only when one of them
        // changes. A null or blank URL yields null, and then no backdrop image is composed at all.
        val heroImageRequest = remember(context, backdropUrl) {
            backdropUrl?.takeIf { it.isNotBlank() }?.let {
                ImageRequest.Builder(context)
                    .data(it)
                    .crossfade(true)
                    .build()
            }
        }
        // Uses the same null-or-blank rule as the backdrop, and the result is shared by both logo
        // layers below.
        val titleLogoRequest = remember(context, logoUrl) {
            logoUrl?.takeIf { it.isNotBlank() }?.let {
                ImageRequest.Builder(context)
                    .data(it)
                    .crossfade(true)
                    .build()
            }
        }

        // Remembered without keys because the gradient never changes. The black alpha rises from
        // about 30% at the top through 60% and 80% to about 90% at the bottom, so the lower part,
        // where the subtitle and bar sit, is darkest.
        val bottomScrim = remember {
            Brush.verticalGradient(
                0.00f to Color(0x4D000000),
                0.35f to Color(0x99000000),
                0.70f to Color(0xCC000000),
                1.00f to Color(0xE6000000),
            )
        }

        // In compact mode the root is solid black with nothing drawn behind the content; otherwise
        // it is transparent, with the backdrop and scrim layered inside it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (compact) Color.Black else Color.Transparent),
        ) {
            // Background backdrop (hidden in compact mode)
            if (!compact && heroImageRequest != null) {
                // Crop fills the whole screen and cuts off the edges rather than leaving bars.
                AsyncImage(
                    model = heroImageRequest,
                    contentDescription = getFormattedQuantityString(R.string.cd_loading_backdrop),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }

            // Dark scrim so logo/title stay legible
            if (!compact) {
                // Composed after the backdrop, so it draws over the image but under the centered
                // content.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(bottomScrim),
                )
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // Centered title — logo image, text or a spinner.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    // The center shows the logo when showLogoImage is set, otherwise the title
                    // text if it is not blank, otherwise a spinner.
                    if (showLogoImage) {
                        val hasProgress = progress != null
                        // Null progress counts as 0, and out-of-range values are clamped, so 1.3
                        // becomes 1.0 and -0.2 becomes 0.
                        val targetFill = (progress ?: 0f).coerceIn(0f, 1f)
                        // When the fill reaches 0.999 or more, the animation shortens to 160 ms so
                        // the finished logo completes quickly; every other step eases over 400 ms.
                        // For example, a jump from 0.5 to 1.0 takes 160 ms, while 0.2 to 0.5 takes
                        // 400 ms.
                        val targetBlend = if (targetFill >= 0.999f) 160 else 400
                        val animatedFillBlend by animateFloatAsState(
                            targetValue = targetFill,
                            animationSpec = tween(durationMillis = targetBlend, easing = FastOutSlowInEasing),
                            label = "loadingLogoFill",
                        )
                        // Both logo layers share this fixed 320x180 dp box and use Fit scaling, so
                        // the clipped copy lines up exactly over the base image.
                        Box(
                            modifier = Modifier
                                .width(320.dp)
                                .height(180.dp),
                        ) {
                            // This is the base layer. It fades with logoAlpha and pulses only
                            // while progress is unknown, so it never shifts out of line with the
                            // unscaled fill overlay. Its onSuccess is the only place that sets
                            // logoLoaded, and nothing here sets it back to false.
                            AsyncImage(
                                model = titleLogoRequest,
                                contentDescription = getFormattedQuantityString(R.string.cd_loading_logo),
                                modifier = Modifier
                                    .fillMaxSize()
                                    .graphicsLayer {
                                        alpha = if (hasProgress) logoAlpha * 0.20f else logoAlpha
                                        if (!hasProgress) {
                                            scaleX = logoScale
                                            scaleY = logoScale
                                        }
                                    },
                                onSuccess = { logoLoaded.value = true },
                                contentScale = ContentScale.Fit,
                            )
                            if (hasProgress) {
                                // This second copy of the same request is drawn over the base
                                // layer, but only its left part up to animatedFillBlend times the
                                // width is shown. At a fill of 0.25 in the 320 dp box, the left 80
                                // dp is visible. It has no content description because it repeats
                                // the base image.
                                AsyncImage(
                                    model = titleLogoRequest,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .drawWithContent {
                                            // Reveal the logo from the left up to the current fill.
                                            clipRect(right = size.width * animatedFillBlend) {
                                                // drawContent belongs to the outer drawWithContent
                                                // receiver, so it is called on that receiver
                                                // explicitly from inside the clipped scope.
                                                this@drawWithContent.drawContent()
                                            }
                                        },
                                    contentScale = ContentScale.Fit,
                                )
                            }
                        }
                    } else if (!title.isNullOrBlank()) {
                        // The text title uses the same pulse and fade as the logo and is limited
                        // to two centered lines.
                        Text(
                            text = title,
                            modifier = Modifier
                                .padding(horizontal = 24.dp)
                                .graphicsLayer {
                                    scaleX = logoScale
                                    scaleY = logoScale
                                    alpha = logoAlpha
                                },
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            maxLines = 2,
                            style = MaterialTheme.typography.headlineMedium,
                        )
                    } else {
                        Box(
                            modifier = Modifier.size(180.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The spinner is used only when there is neither a logo nor a
                            // non-blank title.
                            CatalogComposables.LoadingIndicator()
                        }
                    }
                }

                // Bottom info stack: subtitle + progress bar
                val hasProgressBar = progress != null && !showLogoImage
                // The bottom stack is composed only when there is a non-blank subtitle or a bar to
                // show. The bar needs known progress and no logo, because the logo already shows
                // progress itself.
                if (!subtitle.isNullOrBlank() || hasProgressBar) {
                    // The stack is aligned to the center like the title column and then pushed
                    // down by a fixed offset rather than being stacked in that column, so showing
                    // it never moves the title. It sits 86 dp below center under the spinner and
                    // 94 dp below center under a logo or text title.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .offset(y = if (!showLogoImage && title.isNullOrBlank()) 86.dp else 94.dp)
                            .padding(horizontal = 24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // Subtitle
                        if (!subtitle.isNullOrBlank()) {
                            Text(
                                text = subtitle,
                                color = Color.White.copy(alpha = 0.72f),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }

                        // Thin progress bar when progress is known
                        if (progress != null && !showLogoImage) {
                            Spacer(modifier = Modifier.height(10.dp))
                            // This animation is separate from the logo fill and clamps progress
                            // the same way. For example, progress 0.6 fills 144 dp of the 240 dp
                            // track.
                            val animated by animateFloatAsState(
                                targetValue = progress.coerceIn(0f, 1f),
                                animationSpec = tween(durationMillis = 400),
                                label = "loadingProgress",
                            )
                            // The track is 20% white with 2 dp corners, and the fill drawn inside
                            // it uses the same shape at 85% white.
                            Box(
                                modifier = Modifier
                                    .width(240.dp)
                                    .height(4.dp)
                                    .background(Color.White.copy(alpha = 0.20f), RoundedCornerShape(2.dp)),
                            ) {
                                // fillMaxWidth takes the animated fraction of the track's width,
                                // so 0 draws nothing and 1 covers the whole track.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth(animated)
                                        .height(4.dp)
                                        .background(Color.White.copy(alpha = 0.85f), RoundedCornerShape(2.dp)),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
