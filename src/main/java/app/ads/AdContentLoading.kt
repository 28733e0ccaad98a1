/*
 * The content of the full-screen house ad that AdHelpers.showAdContent puts in its dialog: the
 * placement's image over the whole screen with an "Ad" label, and, for a skippable placement, a
 * countdown that becomes the focused Skip button once skipping is allowed. A house ad ends (onSkip)
 * once it has been shown for its duration.
 */
package app.ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import com.alsario.tvv3.domain.model.AdPlacement
import com.selvemex.tv.R

@Composable
fun AdContentLoading(
    modifier: Modifier,
    canSkip: Boolean,
    onSkip: (AdPlacement) -> Unit,
    focusRequester: FocusRequester,
    placement: AdPlacement,
    seconds: Int,
) {
    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        placement.houseImageUrl?.let { url ->
            AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
        }
        Text(
            text = stringResource(R.string.ad_label),
            color = Color.White,
            modifier = Modifier.align(Alignment.TopStart).padding(24.dp),
        )
        if (placement.skippable) {
            val corner = Modifier.align(Alignment.BottomEnd).padding(32.dp)
            if (canSkip) {
                Button(onClick = { onSkip(placement) }, modifier = corner.focusRequester(focusRequester)) {
                    Text(stringResource(R.string.ad_skip))
                }
            } else {
                Text(
                    text = stringResource(R.string.ad_skip_in, placement.skipAfterSeconds - seconds),
                    color = Color.White,
                    modifier = corner,
                )
            }
        }
    }
    // The remote lands on Skip as soon as it shows.
    LaunchedEffect(canSkip) {
        if (canSkip) focusRequester.requestFocus()
    }
    LaunchedEffect(seconds) {
        if (placement.houseDurationSeconds > 0 && seconds >= placement.houseDurationSeconds) onSkip(placement)
    }
}
