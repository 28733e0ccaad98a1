/*
 * Stands in for androidx.tv.material3.ButtonBorder under its shortened name (not served here): the
 * plain, focused and pressed values (see p5.States).
 */
package p5

class d_2(border: c_2?, focused: c_2?, pressed: c_2?) : BorderSet(border, focused, pressed)
