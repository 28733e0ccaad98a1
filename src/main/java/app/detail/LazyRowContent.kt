/*
 * Registers a lazily built row of items with a list scope. It passes the item count, two accessors
 * over the same list and a restartable lambda that carries every constructor value through
 * RowLayoutParams.
 */
package app.detail

class LazyRowContent(
    val items: List<Any>,
    val spacing: Int,
    val leadingContent: u1.x?,
    val trailingContent: u1.x?,
    val headerContent: u1.x?,
    val itemContent: (Any?) -> Any?,
    val footerContent: ((Any?) -> Any?)?,
    val selectedState: h0.e_2,
    val onSelect: p5.t_2,
    val layoutConfig: p5.n_2?,
    val scrollState: b1.d1_2<*>,
    val animationDuration: Long,
    val padding: a3.r0_2,
) : (Any?) -> Unit {
    override fun invoke(lazyListScopeLambda: Any?): Unit {
        val scope = lazyListScopeLambda as c0.h_2
        val comparatorRule = a3.c0_2(13)
        // Read once per invoke, so an empty list passes a count of zero.
        val size = items.size
        // Both accessors wrap the same items list and differ only in the extra argument, 4 here
        // and 5 below.
        val accessor = ListItemAccessor(comparatorRule, items, 4)
        val accessor1 = ListItemAccessor(5, items)
        // All thirteen constructor values are forwarded unchanged, so the per-item lambda sees
        // exactly what this instance was built with.
        val rowParams = RowLayoutParams(
            items,
            spacing,
            leadingContent,
            trailingContent,
            headerContent,
            itemContent,
            footerContent,
            selectedState,
            onSelect,
            layoutConfig,
            scrollState,
            animationDuration,
            padding,
        )
        // Each row item is rendered through a restartable composable lambda
        scope.r(size, accessor, accessor1, j1.e_2(802480018, rowParams, true))
        return Unit
    }
}
