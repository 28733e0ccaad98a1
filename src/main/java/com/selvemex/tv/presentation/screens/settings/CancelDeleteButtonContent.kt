/*
 * Renders the localized cancel label of a device-delete prompt as medium-weight text.
 */
package com.selvemex.tv.presentation.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.selvemex.tv.R

object CancelDeleteButtonContent {
    /**
     * A RowScope extension, so it can be called only from row content, for example
     * with(CancelDeleteButtonContent) { invoke() } inside a button.
     */
    @Composable
    fun RowScope.invoke() {
                        Text(
                            stringResource(R.string.device_management_delete_device_cancel),
                            fontWeight = FontWeight.Medium,
                        )
    }
}
