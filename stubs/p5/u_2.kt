/*
 * Stands in for androidx.tv.material3.ClickableSurfaceShape under its shortened name (not served here): the
 * plain, focused and pressed values (see p5.States).
 */
package p5

class u_2(shape: androidx.compose.ui.graphics.Shape?, focused: androidx.compose.ui.graphics.Shape?, pressed: androidx.compose.ui.graphics.Shape?) : ShapeSet(shape, focused, pressed)
