package com.selvemex.tv.presentation.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.AppColors
import coil.compose.AsyncImage

/**
 * A channel's logo in a [size] square on [backgroundColor], inset by [padding]. With no logo url,
 * or when the logo fails to load, the channel's initials (up to two) are shown at [initialsSize].
 */
@Composable
fun ChannelLogoImage(
    logoUrl: String?,
    channelName: String,
    modifier: Modifier,
    size: Dp,
    initialsSize: TextUnit,
    backgroundColor: Color,
    padding: Dp,
) {
    var failed by remember(logoUrl) { mutableStateOf(false) }
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(8))
            .background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        if (logoUrl.isNullOrBlank() || failed) {
            val initials = channelName.split(' ').filter { it.isNotBlank() }.take(2)
                .joinToString("") { it.first().uppercase() }
            Text(text = initials, color = AppColors.textPrimary, fontSize = initialsSize, fontWeight = FontWeight.Bold)
        } else {
            AsyncImage(
                model = logoUrl,
                contentDescription = channelName,
                modifier = Modifier.fillMaxSize().padding(padding),
                contentScale = ContentScale.Fit,
                onError = { failed = true },
            )
        }
    }
}
