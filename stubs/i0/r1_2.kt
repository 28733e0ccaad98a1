/*
 * Stands in for foundation's TextLayoutResultProxy (internal to the library) under its shortened
 * name: a the layout result it wraps (its a.a.g the laid-out text, b(offset) the cursor rectangle
 * at an offset). Plain: the library never hands it out.
 */
package i0

class r1_2(@JvmField val a: Layout) {

    class Layout(@JvmField val a: Input, private val cursorRects: (Int) -> v1.b_2) {
        fun b(offset: Int): v1.b_2 = cursorRects(offset)
    }

    class Input(@JvmField val a: Text)

    class Text(@JvmField val g: String)
}
