/*
 * Renders one catalog row inside a lazy list as a three-argument function: it casts its arguments,
 * then either calls X or prepares callbacks and values and hands all of them to
 * CatalogRows.catalogRow. Callbacks are kept in slots read with R and written with o0, so the same
 * lambda instances are reused across invocations. The focus callback and the start index are
 * rebuilt when their inputs change, and the setters only when their slot holds the empty sentinel.
 * Current values of the b1 state objects and of settings are read on every invocation and passed
 * on as plain values.
 */
package app.home

import app.detail.StateSetterLambda
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Lazy list item of one catalog row: remembers the row's callbacks and
 * initial scroll index, then renders the row.
 */
class CatalogRowItem(
    val store: PlaybackRecovery,
    val lastClickTime:       AtomicLong,
    val lastFocusTime:       AtomicLong,
    val focusIndex:          AtomicInteger,
    val catalogKey:          HeroCarouselRow,
    val itemSpacing:         Float,
    val itemColors:          w.c_2,
    val indexLookup:         CatalogSortOrder,
    val posterState:         HomeRowStateCache,
    val trailerEnabled:      Boolean,
    val settings:            ActiveStateUpdate,
    val cardWidth:           Float,
    val showLogo:            Boolean,
    val autoPlay:            Boolean,
    val trailerTarget:       FocusedPosterTrailerPlaybackTarget,
    val itemId:              String,
    val itemTitle:           String,
    val posterWidth:         Float,
    val posterHeight:        Float,
    val cornerRadius:        Float,
    val borderWidth:         Float,
    val focusScale:          Float,
    val focusAlpha:          Float,
    val onClick:             (Any) -> Unit,
    val onLongClick:         (Any) -> Unit,
    val onFocus:             (Any, Any) -> Unit,
    val onBlur:              (Any) -> Unit,
    val onTrailerStart:      (Any) -> Unit,
    val trailerContent:      (Any?, Any?, Any?) -> Any?,
    val onTrailerEnd:        (Any, Any) -> Unit,
    val placeholderContent:  (Any?, Any?, Any?) -> Any?,
    val titleState:          b1.d1_2<Any?>,
    val labelsMap:           Map<*, *>,
    val subtitleState:       b1.d1_2<Any?>,
    val ratingState:         b1.d1_2<Any?>,
    val badgeState:          b1.d1_2<Any?>,
    val badgeVisible:        b1.j1_2,
    val progressState:       b1.d1_2<Any?>,
    val seasonState:         b1.f3_2<Any?>,
    val episodeState:        b1.d1_2<Any?>,
    val countState:          b1.d1_2<Any?>,
    val typeState:           b1.j1_2,
    val countVisible:        b1.d1_2<Any?>,
    val focusRequestIndex:   b1.j1_2,
) : (Any?, Any?, Any?) -> Any? {

    override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val scope    = arg1 as c0.c_2
        val composer = arg2 as b1.u_2
        val changed  = arg3 as Int
        if (composer.U(changed and 1, (changed and 0x11) != 16)) {
            val empty = b1.o_2.a

            var titleUpdateSlot = composer.R()
            // The setter is created only while the slot still holds the sentinel empty; after that
            // the stored instance is reused, so it keeps the titleState it captured first.
            if (titleUpdateSlot === empty) {
                titleUpdateSlot = StateSetterLambda(9, titleState)
                composer.o0(titleUpdateSlot)
            }
            val titleUpdate = titleUpdateSlot as (Any?) -> Any?

            // The focus callback is recreated whenever one of its captured inputs changes.
            val invalid = composer.h(store) or composer.h(lastClickTime) or composer.h(lastFocusTime) or
                // Kotlin's or on Booleans evaluates both sides, so every h and f call runs on each
                // invocation, even after an earlier one has already returned true.
                composer.h(focusIndex) or composer.f(catalogKey)
            var focusCallbackSlot = composer.R()
            if (invalid || focusCallbackSlot === empty) {
                val created = RowItemFocusCallback(
                    store, lastClickTime, lastFocusTime, labelsMap, focusIndex, catalogKey,
                    subtitleState, ratingState, badgeState, badgeVisible, progressState,
                )
                composer.o0(created)
                focusCallbackSlot = created
            }
            val onItemFocus = focusCallbackSlot as (Any?, Any?, Any?) -> Any?

            val rowId = catalogKey.id
            // True only when the row id equals the String held in badgeState; for example, id
            // "top" against value "top" gives true, and against null gives false.
            val isFocusedRow = rowId == badgeState.value as String?
            val seasonValue = seasonState.value as Boolean

            val sortOrder = indexLookup
            val lookupChanged = composer.f(sortOrder.indexByRowId) or composer.f(rowId)
            var initialIndexSlot = composer.R()
            if (lookupChanged || initialIndexSlot === empty) {
                // A row missing from indexByRowId starts at 0; for example, a map holding "top" to
                // 5 gives 5 for row "top" and 0 for any other id. The cached value is recomputed
                // only when an f check on the map or the row id is true or the slot is empty.
                val stored = sortOrder.indexByRowId[rowId] as Int?
                initialIndexSlot = stored ?: 0
                composer.o0(initialIndexSlot)
            }
            // The slot holds a boxed Int, so it is read back as a Number and converted.
            val startIndex = (initialIndexSlot as Number).toInt()

            val episodeValue = episodeState.value as String?
            val countValue = countState.value as Int?
            val typeValue = typeState.e()

            var clearActionSlot = composer.R()
            if (clearActionSlot === empty) {
                // Built once, like the setters; the action captures episodeState and countState,
                // whose current values are also passed separately as episodeValue and countValue.
                clearActionSlot = TwoStateAction(episodeState, countState, 1)
                composer.o0(clearActionSlot)
            }
            val onClear = clearActionSlot as () -> Any?

            val settings = this.settings
            // Settings fields are read fresh on every invocation and are not stored in a slot.
            val showTitles = settings.showTitles
            val showRatings = settings.showRatings
            val countVisibleValue = countVisible.value as String?
            val focusZoom = settings.focusZoom

            var progressUpdateSlot = composer.R()
            if (progressUpdateSlot === empty) {
                progressUpdateSlot = StateSetterLambda(10, progressState)
                composer.o0(progressUpdateSlot)
            }
            val progressUpdate = progressUpdateSlot as (Any?) -> Any?

            var resetActionSlot = composer.R()
            if (resetActionSlot === empty) {
                // IntStateAction is given 0 and focusRequestIndex only once; the stored instance
                // is passed on as onReset.
                resetActionSlot = IntStateAction(0, focusRequestIndex)
                composer.o0(resetActionSlot)
            }
            val onReset = resetActionSlot as () -> Any?

            var countVisibleUpdateSlot = composer.R()
            if (countVisibleUpdateSlot === empty) {
                countVisibleUpdateSlot = StateSetterLambda(11, countVisible)
                composer.o0(countVisibleUpdateSlot)
            }
            // Like the other setters, this one is cast back to a one-argument function. Together
            // with the values above it goes to catalogRow, where argument order matters because
            // many neighbouring parameters share a type and a swap would still compile.
            val countVisibleUpdate = countVisibleUpdateSlot as (Any?) -> Any?

            CatalogRows.catalogRow(
                catalogKey, isFocusedRow, seasonValue, itemSpacing, itemColors, startIndex, posterState,
                episodeValue, countValue, typeValue, onClear, onItemFocus, trailerEnabled, showTitles, cardWidth,
                showRatings, showLogo, autoPlay, trailerTarget, countVisibleValue, itemId, itemTitle,
                posterWidth, posterHeight, cornerRadius, borderWidth, focusScale, focusAlpha, focusZoom,
                onClick, titleUpdate, onLongClick, onFocus, onBlur, onTrailerStart, progressUpdate,
                trailerContent, onTrailerEnd, placeholderContent, onReset, countVisibleUpdate,
                composer, 1575936,
            )
        } else {
            // When U returns false, no slot is touched, catalogRow is not called and X runs
            // instead.
            composer.X()
        }
        return Unit
    }
}
