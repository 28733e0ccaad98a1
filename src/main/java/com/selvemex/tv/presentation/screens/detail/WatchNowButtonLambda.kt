/*
 * Lays out the inside of a watch-now button: a 22dp play icon, a 10dp gap, and 16sp semibold text
 * from resources, the same sizing as the start-from-beginning label. Because invoke extends
 * RowScope, callers must be inside a Row-based slot, such as a button's content.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvemex.tv.R

object WatchNowButtonLambda {
    @Composable
    operator fun RowScope.invoke() {
        // A null content description leaves the label as the only spoken text. The untinted icon
        // inherits the surrounding content colour.
        Icon(
            imageVector        = Icons.Default.PlayArrow,
            contentDescription = null,
            modifier           = Modifier.size(22.dp)
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text       = stringResource(R.string.detail_watch_now),
            fontSize   = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
