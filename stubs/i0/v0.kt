/*
 * Stands in for foundation's LegacyTextFieldState (internal to the library) under its shortened
 * name, as the merged text-field tasks read it: a its layout inputs (b the text style, g the
 * density, h the font resolver). Plain: the library never hands it out.
 */
package i0

class v0 {
    @JvmField val a: LayoutInputs = LayoutInputs()

    class LayoutInputs {
        @JvmField var b: Any? = null
        @JvmField var g: Any? = null
        @JvmField var h: Any? = null
    }
}
