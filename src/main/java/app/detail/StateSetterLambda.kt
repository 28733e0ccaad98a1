/*
 * Lets a single function object of type (Any?) -> Any stand in for many small callbacks that act
 * on one MutableState, with the kind chosen at construction picking the behaviour. Most kinds
 * write a fixed flag or the cast argument into the state. Some copy a FocusStateImpl into the
 * state through CodecUtils. Kind 1 builds a draw callback, and kind 8 only reads the state. The
 * argument must match the type its kind casts to, or the cast throws.
 */
package app.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.focus.FocusState as FocusStateImpl
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.account.HeroBannerUi
import app.codec.CodecUtils
import app.detail.ActionLambda
import app.home.CatalogGridComposables
import app.home.FocusedCatalogSelection
import app.home.HomeItem
import com.alsario.tvv3.domain.model.ContentOffer
import com.alsario.tvv3.domain.model.MetaCastMember
import com.alsario.tvv3.domain.model.MetaPreview

internal class StateSetterLambda(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : (Any?) -> Any {

    // Always builds the kind 18 setter; the long argument is not kept.
    constructor(state: MutableState<Any?>, unusedValue: Long) : this(18, state)

    /**
     * Returns Unit for every kind except 1, which returns the onDrawWithContent result, and 8,
     * which returns a Boolean.
     */
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> state.value = true
            1 -> {
                val scope = arg as CacheDrawScope
                val height = scope.size.height
                // The gradient covers only the lower 60% of the area. For a height of 1000 px,
                // splitY is 400, and stop 0.15 falls at 400 + 0.15 × 600 = 490 px.
                val splitY = height * 0.4f
                val darkColor = Color.Black
                val stops = arrayOf(
                    0.0f to Color.Transparent,
                    0.15f to darkColor.copy(alpha = 0.08f),
                    0.35f to darkColor.copy(alpha = 0.28f),
                    0.60f to darkColor.copy(alpha = 0.72f),
                    0.85f to darkColor.copy(alpha = 0.90f),
                    1.0f to darkColor.copy(alpha = 0.96f),
                )
                val brush = Brush.verticalGradient(
                    *stops,
                    startY = splitY,
                    endY = height,
                )
                // The state and the split point go to ActionLambda with the brush, so its drawing
                // can depend on the state's current value.
                return scope.onDrawWithContent(
                    ActionLambda(brush, splitY, state, 0) as ContentDrawScope.() -> Unit
                )
            }
            2 -> state.value = true
            3 -> state.value = false
            4 -> state.value = arg as Int
            5 -> state.value = arg as DetailTab
            6 -> state.value = arg as ContentOffer
            // Kinds 7, 17, 19, 20, 28 and any unknown kind all take this same focus-copy path.
            7 -> CodecUtils.copyValueToState(
                arg as FocusStateImpl,
                state,
            )
            // The state must hold a Map keyed by makeItemKey(id, apiType). A missing key gives
            // null, which is not true, so the answer is false.
            8 -> return (state.value as Map<*, *>)[
                CatalogGridComposables.makeItemKey(
                    (arg as MetaPreview).id,
                    arg.apiType
                )
            ] == true
            9 -> state.value = arg as HomeItem
            10 -> {
                val focusedSelection = arg as FocusedCatalogSelection
                // The write is skipped when the new selection equals the current one, so the state
                // is only assigned on a real change.
                if (state.value != focusedSelection) {
                    state.value = focusedSelection
                }
            }
            11 -> state.value = arg as String?
            12 -> state.value = arg as HeroBannerUi
            13 -> state.value = true
            14 -> state.value = true
            15 -> state.value = arg as Boolean
            16 -> state.value = arg
            17 -> CodecUtils.copyValueToState(
                arg as FocusStateImpl,
                state,
            )
            18 -> state.value = arg
            19 -> CodecUtils.copyValueToState(
                arg as FocusStateImpl,
                state,
            )
            20 -> CodecUtils.copyValueToState(
                arg as FocusStateImpl,
                state,
            )
            21 -> {
                val pair = arg as s0.h_2
                // Stores one of the argument's two values, chosen by its third.
                state.value = if (pair.c) pair.b else pair.a
            }
            22 -> state.value = arg as List<*>?
            23 -> {
                // The state must already hold a one-argument function, and that function is called
                // with arg instead of the state being written.
                @Suppress("UNCHECKED_CAST")
                (state.value as (Any?) -> Any?).invoke(arg)
            }
            24 -> state.value = arg as Int
            25 -> state.value = true
            26 -> state.value = arg as MetaCastMember
            27 -> state.value = true
            28 -> CodecUtils.copyValueToState(
                arg as FocusStateImpl,
                state,
            )
            else -> CodecUtils.copyValueToState(
                arg as FocusStateImpl,
                state,
            )
        }
        return Unit
    }
}
