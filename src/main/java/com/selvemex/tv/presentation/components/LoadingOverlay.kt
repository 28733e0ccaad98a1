package com.selvemex.tv.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/** Diameter of a LoadingIndicator: 16, 24 or 32 dp. */
enum class LoadingSize { Small, Medium, Large }

/**
 * The IPTV screens' spinner: a 2 dp ring in the accent colour (app/ui/iptv/LoadingIndicators.java
 * is the same function in compiled form).
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    size: LoadingSize = LoadingSize.Medium,
    color: Color = AppColors.accentColor,
) {
    val diameter = when (size) {
        LoadingSize.Small -> 16.dp
        LoadingSize.Medium -> 24.dp
        LoadingSize.Large -> 32.dp
    }
    CircularProgressIndicator(modifier = modifier.size(diameter), color = color, strokeWidth = 2.dp)
}
