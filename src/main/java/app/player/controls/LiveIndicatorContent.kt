/*
 * LiveIndicatorContent is a lambda value with a ColumnScope receiver, so it can only be invoked
 * inside a Column-scoped slot such as a card's content. It draws one row holding a small white dot
 * and a bold localized label, vertically centred and spaced 4dp apart. Padding of 12dp
 * horizontally and 6dp vertically sets the indicator's size inside its container.
 */
package app.player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvemex.tv.R

/**
 * Card content showing a live indicator dot with its label
 */
val LiveIndicatorContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The dot is an empty 8dp Box whose circle-shaped white background is its only drawing.
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(Color.White, CircleShape)
        )
        // The label is white, bold and 12sp, with its text taken from resources.
        Text(
            text = stringResource(R.string.live_indicator),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
