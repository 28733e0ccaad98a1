@file:JvmName("ChannelSelectorComposables")

package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.EPGProgram

/** The guide pane's note for a channel with no programme data. */
@Composable
fun NoGuidePanel() {
    Text(
        text = stringResource(R.string.live_tv_no_epg),
        color = primaryTextColor,
        fontSize = 13.sp,
    )
}

/** A labelled programme block of the guide pane: [label], the programme's title and [timeRange]. */
@Composable
fun ProgramSection(label: String, program: EPGProgram, timeRange: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = label,
            color = accentColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = program.title,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = timeRange,
            color = primaryTextColor,
            fontSize = 12.sp,
        )
    }
}
