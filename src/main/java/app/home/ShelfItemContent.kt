/*
 * Composes one full-width shelf through ShelfComponents.shelfRow, choosing among three branches by
 * showLoading: 0, 1, or any other value. The branches are identical except for the integer tags
 * given to ItemClickHandler, ItemFocusHandler and ItemLongClickHandler. In every branch each
 * wrapper is rebuilt and stored with o0 only when f reports the raw handler changed or R() returns
 * the b1.o_2.a marker. Otherwise the value from R() is used. The three wrappers are always read in
 * the same order: click, focus, then long click.
 */
package app.home

import components.ShelfComponents

/**
 * Renders a full-width shelf row inside a lazy list item.
 * The variant only selects which callback wrappers are used.
 */
class ShelfItemContent(
    val hasHero: Boolean,
    val focusSuppressed: Boolean,
    val state: ActiveStateUpdate,
    val shelves: List<*>,
    val onItemClick: Function1<Any?, Any?>,
    val onItemFocus: Function3<Any?, Any?, Any?, Any?>,
    val onItemLongClick: ke.p_2,
    val onSeeMore: Function1<Any?, Any?>,
    val watchHistory: Boolean,
    val isLoading: Function1<Any?, Any?>,
    val onRetry: Float,
    val showLoading: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val variant = showLoading
        val composer = composerArg as b1.u_2
        when (variant) {
            0 -> {
                val changed = changedArg as Int
                // When composer.U returns false, the branch only calls composer.X and returns Unit
                // without touching the wrappers.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = a0.b2_2.e(p1.o_2.a, 1.0f)
                    // Only the first shelf takes initial focus, and only below a hero
                    val initialFocus = if (!hasHero || focusSuppressed) -1 else 0
                    val focused = state.isFocused
                    val clickHandler = onItemClick
                    val clickChanged = composer.f(clickHandler)
                    var onClick: Any? = composer.R()
                    val emptyMarker = b1.o_2.a
                    if (clickChanged || onClick === emptyMarker) {
                        // Click tag 1 here. Variant 1 uses 2, and the fallback uses 3.
                        onClick = ItemClickHandler(clickHandler, 1)
                        composer.o0(onClick)
                    }
                    val focusHandler = onItemFocus
                    val focusChanged = composer.f(focusHandler)
                    var onFocus: Any? = composer.R()
                    if (focusChanged || onFocus === emptyMarker) {
                        // Focus tags run 2, 3 and 5 across the three variants, so they are not the
                        // click tags plus a constant.
                        onFocus = ItemFocusHandler(focusHandler, 2)
                        composer.o0(onFocus)
                    }
                    val longClickHandler = onItemLongClick
                    val longClickChanged = composer.f(longClickHandler)
                    var onLongClick: Any? = composer.R()
                    if (longClickChanged || onLongClick === emptyMarker) {
                        // ItemLongClickHandler takes the tag first and the handler second, the
                        // reverse of the other two wrappers.
                        onLongClick = ItemLongClickHandler(1, longClickHandler)
                        composer.o0(onLongClick)
                    }
                    // Arguments are positional: after the three casted wrappers come onSeeMore,
                    // watchHistory, isLoading, modifier, onRetry, initialFocus and focused.
                    // Reordering any of them would pass values of the wrong meaning.
                    ShelfComponents.shelfRow(shelves, onClick as Function1<Any?, Any?>, onFocus as Function1<Any?, Any?>, onLongClick as Function1<Any?, Any?>, onSeeMore, watchHistory, isLoading, modifier, onRetry, initialFocus, focused, composer, 12582912)
                } else {
                    composer.X()
                }
                return Unit
            }
            1 -> {
                val changed = changedArg as Int
                // Same flow as variant 0, using tags 2, 3 and 2 for click, focus and long click.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = a0.b2_2.e(p1.o_2.a, 1.0f)
                    val initialFocus = if (!hasHero || focusSuppressed) -1 else 0
                    val focused = state.isFocused
                    val clickHandler = onItemClick
                    val clickChanged = composer.f(clickHandler)
                    var onClick: Any? = composer.R()
                    val emptyMarker = b1.o_2.a
                    if (clickChanged || onClick === emptyMarker) {
                        onClick = ItemClickHandler(clickHandler, 2)
                        composer.o0(onClick)
                    }
                    val focusHandler = onItemFocus
                    val focusChanged = composer.f(focusHandler)
                    var onFocus: Any? = composer.R()
                    if (focusChanged || onFocus === emptyMarker) {
                        onFocus = ItemFocusHandler(focusHandler, 3)
                        composer.o0(onFocus)
                    }
                    val longClickHandler = onItemLongClick
                    val longClickChanged = composer.f(longClickHandler)
                    var onLongClick: Any? = composer.R()
                    if (longClickChanged || onLongClick === emptyMarker) {
                        onLongClick = ItemLongClickHandler(2, longClickHandler)
                        composer.o0(onLongClick)
                    }
                    ShelfComponents.shelfRow(shelves, onClick as Function1<Any?, Any?>, onFocus as Function1<Any?, Any?>, onLongClick as Function1<Any?, Any?>, onSeeMore, watchHistory, isLoading, modifier, onRetry, initialFocus, focused, composer, 12582912)
                } else {
                    composer.X()
                }
                return Unit
            }
            else -> {
                val changed = changedArg as Int
                // Any showLoading other than 0 or 1, negative values included, lands here with
                // tags 3, 5 and 3.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = a0.b2_2.e(p1.o_2.a, 1.0f)
                    val initialFocus = if (!hasHero || focusSuppressed) -1 else 0
                    val focused = state.isFocused
                    val clickHandler = onItemClick
                    val clickChanged = composer.f(clickHandler)
                    var onClick: Any? = composer.R()
                    val emptyMarker = b1.o_2.a
                    if (clickChanged || onClick === emptyMarker) {
                        onClick = ItemClickHandler(clickHandler, 3)
                        composer.o0(onClick)
                    }
                    val focusHandler = onItemFocus
                    val focusChanged = composer.f(focusHandler)
                    var onFocus: Any? = composer.R()
                    if (focusChanged || onFocus === emptyMarker) {
                        onFocus = ItemFocusHandler(focusHandler, 5)
                        composer.o0(onFocus)
                    }
                    val longClickHandler = onItemLongClick
                    val longClickChanged = composer.f(longClickHandler)
                    var onLongClick: Any? = composer.R()
                    if (longClickChanged || onLongClick === emptyMarker) {
                        onLongClick = ItemLongClickHandler(3, longClickHandler)
                        composer.o0(onLongClick)
                    }
                    ShelfComponents.shelfRow(shelves, onClick as Function1<Any?, Any?>, onFocus as Function1<Any?, Any?>, onLongClick as Function1<Any?, Any?>, onSeeMore, watchHistory, isLoading, modifier, onRetry, initialFocus, focused, composer, 12582912)
                } else {
                    composer.X()
                }
                return Unit
            }
        }
    }
}
