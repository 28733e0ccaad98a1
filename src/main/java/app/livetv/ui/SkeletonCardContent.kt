/*
 * Draws a loading placeholder inside a card as three rounded bars stacked in a column with 12dp
 * padding. The bars are a short quarter-width bar, a taller bar covering 70% of the width, and a
 * full-width bar. The first and last bars share one color, and the middle bar uses another.
 */
package app.livetv.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.iptv.ComposeUtils

// Placeholder bars drawn inside a card.
val SkeletonCardContent: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(12.dp)) {
        // Top bar: 12dp high, a quarter of the width, corner value 6.
        Box(
            modifier = ComposeUtils.backgroundRounded(
                6f,
                Modifier.height(12.dp).fillMaxWidth(0.25f),
                Color(4280954678),
            ),
        )
        androidx.compose.foundation.text.b_2.C(
            8,
            Modifier,
            currentComposer,
            6,
        )
        // Middle bar is the tallest at 16dp and spans 70% of the width.
        Box(
            modifier = ComposeUtils.backgroundRounded(
                6f,
                Modifier.height(16.dp).fillMaxWidth(0.7f),
                Color(4281415231),
            ),
        )
        Spacer(
            Modifier.height(6.dp),
        )
        // Bottom bar spans the full width and repeats the top bar's height and color.
        Box(
            modifier = ComposeUtils.backgroundRounded(
                6f,
                Modifier.height(12.dp).fillMaxWidth(),
                Color(4280954678),
            ),
        )
    }
}
