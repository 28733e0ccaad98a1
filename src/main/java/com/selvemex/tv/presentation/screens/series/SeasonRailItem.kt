/*
 * Draws one entry of the season list: a thin vertical bar, then the season label and, only for the
 * selected season, its episode count. The bar color and the label color switch on the same test,
 * selected or focused, so a focused but unselected season looks highlighted without showing the
 * count. Focus comes from the shared focusState, which this item only reads. Whoever owns that
 * state must update it, and because its value is read during composition, the item recomposes when
 * it changes.
 */
package com.selvemex.tv.presentation.screens.series

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.ComposableContent
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.Season
import app.ui.iptv.ComposeUtils.backgroundRounded
import app.ui.theme.AppColors

class SeasonRailItem(
    val isSelected: Boolean,
    val focusState: MutableState<Boolean>,
    val seasonLabel: String,
    val season: Season,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Accent bar shown while the season is selected or focused.
            Box(
                modifier =
                    backgroundRounded(
                        radius = 2f,
                        baseModifier = Modifier
                            .width(3.dp)
                            .height(44.dp),
                        color =
                            if (isSelected || focusState.value) {
                                AppColors.accent
                            } else {
                                // Using a transparent color instead of leaving out the Box keeps
                                // its 3dp width and the 10dp gap, so the label does not shift when
                                // the highlight turns on or off.
                                Color.Transparent
                            },
                    ),
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // The label is held to one line with an ellipsis, so a long season name cannot
                // make the row taller.
                Text(
                    text = seasonLabel,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style =
                        MaterialTheme.typography.titleSmall.copy(
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    color =
                        if (isSelected || focusState.value) {
                            AppColors.primary
                        } else {
                            AppColors.muted
                        },
                )
                // Only the selected season gets the count line; focus alone never adds it. The
                // line is formatted from a string resource with season.totalEpisodes.
                if (isSelected) {
                    Text(
                        text = stringResource(R.string.series_episode_count_format, season.totalEpisodes),
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp),
                        color = AppColors.muted,
                    )
                }
            }
        }
    }
}
