@file:JvmName("LiveTvScreenComposablesKt")
@file:JvmMultifileClass

package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvemex.tv.R

/** The small "no guide" tag of a channel card with no known program; darker on a selected card. */
@Composable
internal fun NoGuideBadge(isSelected: Boolean) {
    Text(
        text = stringResource(R.string.live_tv_no_guide_badge),
        modifier = Modifier
            .background(if (isSelected) Color(0x330B1220) else Color.White.copy(alpha = 0.08f), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = if (isSelected) Color(0xFF0B1220) else primaryTextColor.copy(alpha = 0.7f),
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
    )
}
