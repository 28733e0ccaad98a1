/*
 * Lays out the inside of a trailer button: a 22dp outlined play icon, a 10dp gap, and 16sp text
 * from resources in medium weight, lighter than the semibold start-from-beginning label. It is a
 * RowScope extension, so it runs only inside a Row-based content slot.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvemex.tv.R

object TrailerButtonLambda {
    @Composable
    operator fun RowScope.invoke() {
        // The icon is decorative, so only the label is read aloud. With no tint, the icon follows
        // the enclosing content colour.
        Icon(
            imageVector        = Icons.Default.PlayCircleOutline,
            contentDescription = null,
            modifier           = Modifier.size(22.dp)
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text       = stringResource(R.string.detail_trailer),
            fontSize   = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
