/*
 * Renders one lazy-list row for a given index: the name at that position, passed through the
 * dot-separator string resource and shown in secondary text color with body-medium style.
 */
package com.selvemex.tv.presentation.screens.security

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.selvemex.tv.R

import app.ui.theme.AppColors

class SecurityWarningItemContent(
    val names: ArrayList<String>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within names, because get throws IndexOutOfBoundsException for any
        // position outside it.
        Text(
            text = stringResource(R.string.common_dot_separator_with_text, names.get(index)),
            color = AppColors.secondaryText,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
