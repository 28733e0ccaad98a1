/*
 * Stands in for androidx.tv.material3.ButtonScale (no shortened name in the code) (not served here): the
 * plain, focused and pressed values (see p5.States).
 */
package p5

class ButtonScale(scale: Float, focused: Float, pressed: Float) : ScaleSet(scale, focused, pressed)
