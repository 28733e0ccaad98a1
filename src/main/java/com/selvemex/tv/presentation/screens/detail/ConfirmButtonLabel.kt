/*
 * Renders the detail close label as a row-slot composable object, cyan while the shared selection
 * flag is set.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColors
import callbacks.ColumnContent
import com.selvemex.tv.R

class ConfirmButtonLabel(
    val isSelected: MutableState<Boolean>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = stringResource(R.string.detail_close),
            color = if (isSelected.value) Color.Cyan else AppColors.unselected
        )
    }
}
