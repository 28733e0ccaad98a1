/*
 * Fills a lazy list scope with fixed items built from one model and one color, and the argument
 * order of the constructor picks the mode. Mode 0 hands 5 and a RowItemContent to c0.h_2.s. Mode 1
 * adds six items in order: ColumnItemContent 0 and 1, a ColumnColorItemContent, then
 * ColumnItemContent 2, 3 and 4.
 */
package app.catalog3

class LazyListContentLambda private constructor(
    val mode: Int,
    val color: Long,
    val model: w1.g0_2,
) : Function1<c0.h_2, Unit> {

    /**
     * Both constructors take the same two values and differ only in order: color first gives mode
     * 0 and model first gives mode 1.
     */
    constructor(color: Long, model: w1.g0_2) : this(0, color, model)

    constructor(model: w1.g0_2, color: Long) : this(1, color, model)

    override fun invoke(scope: c0.h_2) {
        when (mode) {
            // Mode 0: content of a LazyRow.
            0 -> {
                val rowItem = RowItemContent(color, this.model)
                c0.h_2.s(scope, 5, null, j1.e_2(2059812010, rowItem, true), 6)
            }
            // Mode 1: content of a LazyColumn.
            else -> {
                val model = this.model
                val firstItem = ColumnItemContent(model, 0)
                c0.h_2.q(scope, null, j1.e_2(-651318447, firstItem, true), 3)
                val secondItem = ColumnItemContent(model, 1)
                c0.h_2.q(scope, null, j1.e_2(1309351674, secondItem, true), 3)
                val colorItem = ColumnColorItemContent(model, color)
                c0.h_2.q(scope, null, j1.e_2(-874924263, colorItem, true), 3)
                val thirdItem = ColumnItemContent(model, 2)
                c0.h_2.q(scope, null, j1.e_2(1235767096, thirdItem, true), 3)
                val fourthItem = ColumnItemContent(model, 3)
                c0.h_2.q(scope, null, j1.e_2(-948508841, fourthItem, true), 3)
                val fifthItem = ColumnItemContent(model, 4)
                c0.h_2.q(scope, null, j1.e_2(1162182518, fifthItem, true), 3)
            }
        }
    }
}
