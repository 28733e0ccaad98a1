/*
 * Stands in for foundation's internal TextFieldSize (the text field's minimum-size cache) under
 * its shortened name: a layout direction, b density, c font resolver, d style, e typeface, f the
 * packed minimum size (width high, height low). Plain holder: internal to the library.
 */
package i0

class q1_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Long = 0L
}
