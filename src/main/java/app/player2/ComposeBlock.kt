/*
 * Runs one of four behaviours chosen by type, casting block and arg to what that branch expects
 * and always returning Unit; size is the numeric input all branches share. The secondary
 * constructor selects type 0.
 */
package app.player2

import androidx.compose.runtime.State
import app.detail.ListItemAccessor
import kotlin.math.roundToLong

class ComposeBlock(val size: Float, val type: Int, val block: Any) : (Any?) -> Any? {

    constructor(size: Float, block: Function1<*, *>) : this(size, 0, block)

    override fun invoke(arg: Any?): Any? {
        when (type) {
            0 -> {
                val handler = block as (Any?) -> Unit
                val receiver = arg as c0.h_2
                // Type 0 passes the count of MenuOptions.all, a ListItemAccessor over them and a
                // MenuOptionRow built from size and handler.
                val items = MenuOptions.all
                receiver.r(
                    items.size,
                    null,
                    ListItemAccessor(24, items),
                    j1.e_2(
                        802480018,
                        MenuOptionRow(items, size, handler),
                        true
                    )
                )
            }
            1 -> {
                val item = block as w1.g0_2
                // Example: size 8, with scope.c() holding 100f in its low half, gives the pair (0,
                // 8) and then the pair (same high value, 92).
                val scope = arg as y1.d_2
                // Start and end offsets are packed as two float bit patterns in one Long.
                y1.d_2.y0(
                    scope,
                    item,
                    (0f.toRawBits().toLong() shl 32) or
                        (size.toRawBits().toLong() and 0xFFFFFFFFL),
                    (Float.fromBits((scope.c() shr 32).toInt()).toRawBits().toLong() shl 32) or
                        ((Float.fromBits((scope.c() and 0xFFFFFFFFL).toInt()) - size).toRawBits().toLong() and 0xFFFFFFFFL),
                    0f, null, 120
                )
            }
            2 -> {
                // Type 2 reads the state's current number as a float and hands size to both j and
                // k.
                val state = block as State<Number>
                val scope = arg as w1.o0_2
                scope.d(state.value.toFloat())
                scope.j(size)
                scope.k(size)
            }
            else -> {
                // Any other type takes arg as a Long nanosecond time and does nothing while h() is
                // true.
                val controller = block as s.q1_2
                val nanos = arg as Long
                if (!controller.h()) {
                    val state = controller.g
                    // When e() still reports Long.MIN_VALUE, nanos is stored through g and the
                    // flag is set, so elapsed is zero on that call.
                    if (state.e() == Long.MIN_VALUE) {
                        state.g(nanos)
                        (controller.a.f as b1.m1_2<Any?>).value = true
                    }

                    var elapsed = nanos - state.e()
                    val value = size
                    // A non-zero size divides elapsed, e.g. 1,000,000 with size 2 gives 500,000;
                    // size 0 leaves it unscaled and is passed on as true.
                    if (value != 0f) {
                        elapsed = (elapsed.toDouble() / value.toDouble()).roundToLong()
                    }
                    controller.o(elapsed)
                    controller.i(elapsed, value == 0f)
                }
            }
        }
        return Unit
    }
}
