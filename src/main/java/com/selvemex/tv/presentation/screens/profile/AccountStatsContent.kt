/*
 * Renders an account statistics block as a value that can be invoked with a ColumnScope, so an
 * instance can be passed wherever composable column content is expected. The three counts are
 * fixed when the object is constructed, and the class keeps no other state. On each composition it
 * turns those numbers into text and lays them out in a row beneath a localized title.
 */
package com.selvemex.tv.presentation.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selvemex.tv.AppResources
import app.ui.theme.AppColors

// Card content listing the library, favorite and device counts of the account.
class AccountStatsContent(
    val libraryCount: Int,
    val favoriteCount: Int,
    val deviceCount: Int,
) : @Composable (ColumnScope) -> Unit {
    /**
     * This must run during composition, because it reads string resources and theme typography.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Padding and spacing are both 16dp, so the title and the stats row are 16dp apart and
        // inset from the edges. Both start at the start edge.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(AppResources.string.profile_stats_title),
                style = MaterialTheme.typography.titleMedium,
                color = AppColors.TitleText,
                fontWeight = FontWeight.Bold,
            )
            // SpaceEvenly puts equal gaps around the three items across the full width. Top
            // alignment keeps items of different heights level at their tops.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // Each count becomes a plain decimal string with no grouping or abbreviation, so
                // 1234 shows as "1234".
                StatItem(
                    icon = Icons.Default.History,
                    label = stringResource(AppResources.string.nav_library),
                    value = libraryCount.toString(),
                )
                // The favorites item follows the same pattern with a different icon and label.
                StatItem(
                    icon = Icons.Default.Favorite,
                    label = stringResource(AppResources.string.nav_favorites),
                    value = favoriteCount.toString(),
                )
                // The device count comes last, which makes it the rightmost item in a
                // left-to-right layout.
                StatItem(
                    icon = Icons.Default.Devices,
                    label = stringResource(AppResources.string.devices_label),
                    value = deviceCount.toString(),
                )
            }
        }
    }
}
