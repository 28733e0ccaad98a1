/*
 * Draws a two-line brand header as a composable that takes an AnimatedVisibilityScope, so it fits
 * where animated-visibility content is expected. A bold white title sits above a muted tagline
 * read from string resources, both centred in a top-aligned column.
 */
package app.home.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import callbacks.ColumnContent
import com.selvemex.tv.R

/**
 * As an object, one shared instance serves every caller, and it keeps no state between calls.
 */
object BrandHeaderContent : @Composable (AnimatedVisibilityScope) -> Unit {
        @Composable
        override fun invoke(scope: AnimatedVisibilityScope) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title text is written in code, while the tagline below comes from resources.
                Text(
                    text = "Lumen",
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold, letterSpacing = 1.sp
                    ),
                    color = Color.White
                )
                // Letter spacing of 2 sp on a small label style sets the tagline apart from the 1
                // sp title above it.
                Text(
                    text = stringResource(R.string.nav_streaming_tagline),
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontWeight = FontWeight.Medium, letterSpacing = 2.sp
                    ),
                    color = AppColors.textMuted
                )
            }
        }
    }
