/*
 * Shows the localized current-device label as small, padded text in the shared label color, for
 * use inside a column.
 */
package com.selvemex.tv.presentation.screens.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import app.ui.theme.AppColors

object CurrentDeviceLabelContent {
    /**
     * A ColumnScope extension, so it runs only in column content; DeviceCardContent draws the same
     * string, padding, color and style itself inside a badge card rather than calling this.
     */
    @Composable
    fun ColumnScope.invoke() {
                Text(
                    text = stringResource(R.string.current_device_label),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = AppColors.label,
                    style = MaterialTheme.typography.labelSmall
                )
    }
}
