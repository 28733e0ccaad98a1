/*
 * Draws one stream link as a full-width row: a weighted left group with a play icon and optional
 * quality, language, format and DRM badges, and a right group with an optional star and a chevron.
 * The shared selection flag is read during composition, so changing it recolors the play icon,
 * quality label and chevron. Each optional badge appears only when its field is non-null or its
 * flag is true, so absent fields leave no gap.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.PlayCircleOutline
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import callbacks.ComposableContent

class StreamRowContent(
    val link: StreamLinkInfo,
    val isSelected: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // SpaceBetween pins the badge group to the start and the star and chevron to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives this group all the width left after the unweighted trailing group is
            // measured, so long badges cannot push the chevron off the row.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.PlayCircleOutline,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (isSelected.value) Color.Cyan else Color.White.copy(alpha = 0.6f)
                )
                // The quality chip gets the selection state itself rather than its value, so the
                // label can react to selection on its own.
                link.quality?.let { q ->
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = AppColors.unselected.copy(alpha = 0.25f)
                    ) {
                        StreamLinkLabel(label = q, focused = isSelected)
                    }
                }
                link.language?.let { lang ->
                    Text(
                        text = lang,
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // For example, a link with quality and format set but language null shows the play
                // icon, quality chip and format chip, with 10dp between each.
                link.format?.let { fmt ->
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = Color.White.copy(alpha = 0.08f)
                    ) {
                        StreamLinkSmallLabel(label = fmt)
                    }
                }
                if (link.hasDrm) {
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = Color(0xFF4CAF50).copy(alpha = 0.2f),
                        content = DetailLambdas.backIconLambda as @Composable () -> Unit
                    )
                }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The gold star is drawn only when isDefault is true and sits before the chevron;
                // other rows show only the chevron.
                if (link.isDefault) {
                    Icon(
                        Icons.Default.Star, null,
                        Modifier.size(18.dp),
                        tint = Color(0xFFFFD700)
                    )
                }
                // The chevron dims to 40 percent white when unselected, dimmer than the 60 percent
                // play icon.
                Icon(
                    Icons.Default.ChevronRight, null,
                    modifier = Modifier.size(20.dp),
                    tint = if (isSelected.value) Color.Cyan else Color.White.copy(alpha = 0.4f)
                )
            }
        }
    }
}
