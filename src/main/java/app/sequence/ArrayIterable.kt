/*
 * Returns a fresh iterator over one backing object on each call, with type choosing the cast: a
 * regex match sequence, an a_2 wrapped in Y_2, an object array or a primitive array.
 */
package app.sequence

import androidx.core.view.Y_2
import app.text.regex.RegexMatchIterator
import app.text.regex.RegexMatchSequence
import kotlinx.serialization.internal.a_2

/** Iterable over a match sequence, an array or a primitive array, depending on [type]. */
internal class ArrayIterable(private val specialized: Any, private val type: Int) : Iterable<Any?> {
    /**
     * Any type above 5 is read as a DoubleArray, and a type that does not fit the object fails
     * with ClassCastException only when iterator() is called.
     */
    override fun iterator(): Iterator<Any?> = when (type) {
        0 -> RegexMatchIterator(specialized as RegexMatchSequence)
        1 -> Y_2(specialized as a_2)
        2 -> (specialized as Array<Any?>).iterator()

        3 -> (specialized as IntArray).iterator()
        4 -> (specialized as LongArray).iterator()
        5 -> (specialized as FloatArray).iterator()
        else -> (specialized as DoubleArray).iterator()
    }
}
