package com.selvemex.tv.presentation.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.channellogo.SelveMexImage
import app.ui.theme.AppColors
import app.ui.theme.googleTVFocusable
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.presentation.components.common.SelveMexImagePreset
import com.selvemex.tv.presentation.theme.GoogleTVFocus

/** A poster of [width] by [height] that grows on focus (Google TV style) and opens the item on click. */
@Composable
fun GoogleTVPosterContentCard(
    item: ContentItem,
    onClick: () -> Unit,
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier
            .size(width, height)
            .googleTVFocusable(GoogleTVFocus.FocusScaleType.Medium, 8.dp, true, false)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.cardBackground)
            .clickable { onClick() }
    ) {
        SelveMexImage(url = item.imageUrl, contentDescription = item.title, preset = SelveMexImagePreset.Poster)
    }
}
