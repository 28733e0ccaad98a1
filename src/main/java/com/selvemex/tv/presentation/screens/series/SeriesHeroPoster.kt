/*
 * Draws the series poster into a column slot, filling all the space it is given and cropping the
 * image to that space; the series title serves as the image's content description.
 */
package com.selvemex.tv.presentation.screens.series

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import callbacks.ColumnContent
import app.ui.channellogo.SelveMexImage
import com.selvemex.tv.domain.model.SeriesDetails
import com.selvemex.tv.presentation.components.common.SelveMexImagePreset

class SeriesHeroPoster(
    val seriesDetails: SeriesDetails,
    val imageUrl: String,
) : ColumnContent {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The URL comes from imageUrl rather than from seriesDetails, which here supplies only the
        // title.
        SelveMexImage(
            url = imageUrl,
            contentDescription = seriesDetails.content.title,
            preset = SelveMexImagePreset.Poster,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
