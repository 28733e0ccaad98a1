/*
 * Lays out the inside of a start-from-beginning button: a 22dp replay icon, a 10dp gap, and 16sp
 * semibold text taken from string resources. Because invoke is a RowScope extension, it can be
 * called only inside a Row-based slot, such as a button's content.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvemex.tv.R

object StartFromBeginningButtonLambda {
    @Composable
    operator fun RowScope.invoke() {
        // With a null description the label is the only text read aloud. With no tint set, the
        // icon takes the surrounding content colour.
        Icon(
            imageVector        = Icons.Default.Replay,
            contentDescription = null,
            modifier           = Modifier.size(22.dp)
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text       = stringResource(R.string.detail_start_from_beginning),
            fontSize   = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
