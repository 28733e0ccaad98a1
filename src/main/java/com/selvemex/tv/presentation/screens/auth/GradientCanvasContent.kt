/*
 * Defines a ColumnScope lambda that fills its space with a three-colour radial gradient and
 * centres a 64dp drawing on it: a faint filled circle under a rounded square outline. The gradient
 * radius is 200 pixels, not dp, so how far it spreads on screen changes with display density.
 */
package com.selvemex.tv.presentation.screens.auth

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Функция: Содержимое карточки с радиальным градиентом и рисунком по центру.
 */
val GradientCanvasContent: @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0xFF4F46E5),
                        Color(0xFF3730A3),
                        Color(0xFF1E1B4B)
                    ),
                    radius = 200f
                ),
            ),
        contentAlignment = Alignment.Center
    ) {
        // Inside this block, size and center refer to this 64dp square, not to the gradient box.
        Canvas(modifier = Modifier.size(64.dp)) {
            // The radius is half of 64dp, so the circle just touches the canvas edges; at 10%
            // alpha it only tints the area behind the outline.
            drawCircle(
                color = Color(0xFF6750A4).copy(alpha = 0.1f),
                radius = 64.dp.toPx() / 2,
                center = center
            )
            // Stroke draws only the outline, centred on the edge, so half of the 3dp line lies
            // outside the canvas bounds.
            drawRoundRect(
                color = Color(0xFF6750A4).copy(alpha = 0.85f),
                size = size,
                cornerRadius = CornerRadius(12.dp.toPx(), 12.dp.toPx()),
                style = Stroke(width = 3.dp.toPx())
            )
        }
    }
}
