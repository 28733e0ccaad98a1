/*
 * Stands in for androidx.tv.material3.ClickableSurfaceScale under its shortened name (not served here): the
 * plain, focused and pressed values (see p5.States).
 */
package p5

class t_2(scale: Float, focused: Float, pressed: Float) : ScaleSet(scale, focused, pressed)
