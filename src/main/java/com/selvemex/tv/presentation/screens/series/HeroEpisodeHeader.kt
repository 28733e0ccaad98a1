/*
 * Draws the header row above the episode list. On the left are a bold title and a one-line
 * subtitle, and on the right is a tinted rounded surface filled by
 * SeriesDetailComposables.loadingLambda. The subtitle picks one of two texts depending on whether
 * a resume item was given, and both texts begin with the season count.
 */
package com.selvemex.tv.presentation.screens.series

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.ComposableContent

class HeroEpisodeHeader(
    val resumeItem: SeriesResumeInfo?,
    val seasonCount: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 22.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // Weight 1f lets the text column take all the width the surface leaves, so a long
            // subtitle is cut with an ellipsis instead of pushing the surface off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = "Episodios y temporadas",
                    style =
                        MaterialTheme.typography.titleMedium.copy(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    color = Color.White,
                )
                // With a resume item and seasonCount 3, the first text is shown and starts "3
                // temporadas disponibles"; with resumeItem null, the second text is used. The
                // count is inserted exactly as given.
                Text(
                    text =
                        if (resumeItem != null) {
                            "$seasonCount temporadas disponibles \u00b7 Contin\u00faa donde te quedaste o elige un cap\u00edtulo"
                        } else {
                            "$seasonCount temporadas disponibles \u00b7 Elige temporada y cap\u00edtulo"
                        },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 13.sp),
                    color = Color.White.copy(alpha = 0.72f),
                )
            }
            // The surface gets no size or modifier, so its size is set by whatever loadingLambda
            // draws inside it.
            Surface(
                shape = RoundedCornerShape(6.dp),
                color = Color.White.copy(alpha = 0.12f),
                content = SeriesDetailComposables.loadingLambda,
            )
        }
    }
}
