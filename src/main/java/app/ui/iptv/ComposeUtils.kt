/*
 * Collects stateless helpers of four kinds: PathBuilder shortcuts that chain several drawing
 * commands into one call, rounded-corner clip and background modifiers, string concatenation
 * helpers, and Composer helpers that end, start and restart replaceable groups. A path is built on
 * a single builder in three steps. A create call starts the builder with moveTo and returns it,
 * extend calls add segments to that same builder, and a buildClosed call closes it and returns its
 * node list. The Composer helpers assume the caller is at the group depth they end, so calls must
 * match the calling composable's group nesting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui.iptv

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import app.extras.ViewModelExtras
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Reflection
import s0.IndexChecks
import s0.Logger
import w2.DatabaseOpener

object ComposeUtils {

/**
 * The current subpath is closed before moving, so the segments start a new contour at absolute (x,
 * y). Here horizontal is an offset and vertical is an absolute y; x=2, y=3, horizontal=4,
 * vertical=9 draws (2,3) to (6,3) to (6,9).
 */
fun closeMoveHorizontalVertical(builder: PathBuilder, x: Float, y: Float, horizontal: Float, vertical: Float) {
    builder.close()
    builder.moveTo(x, y)
    builder.horizontalLineToRelative(horizontal)
    builder.verticalLineTo(vertical)
}

/**
 * The arguments vertical and second are offsets, while horizontal and final are absolute x values.
 * From (1,1), the arguments 2, 5, 3, 0 visit (1,3), (5,3), (5,6) and (0,6).
 */
fun stepVerticalHorizontalRelative(builder: PathBuilder, vertical: Float, horizontal: Float, second: Float, final: Float) {
    builder.verticalLineToRelative(vertical)
    builder.horizontalLineTo(horizontal)
    builder.verticalLineToRelative(second)
    builder.horizontalLineTo(final)
}

/**
 * Only second is absolute, as a y coordinate. From (0,0), the arguments 2, 3, 7, -1 visit (0,2),
 * (3,2), (3,7) and (2,7).
 */
fun stepVerticalRelativeHorizontal(builder: PathBuilder, vertical: Float, horizontal: Float, second: Float, final: Float) {
    builder.verticalLineToRelative(vertical)
    builder.horizontalLineToRelative(horizontal)
    builder.verticalLineTo(second)
    builder.horizontalLineToRelative(final)
}

/**
 * Starts a fresh contour and draws one segment, so x=1, y=1, dx=2, dy=-1 ends at (3,0).
 */
fun closeMoveLineRelative(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
    builder.close()
    builder.moveTo(x, y)
    builder.lineToRelative(dx, dy)
}

// Stores a new canceller for the scope as the composer's remembered value.
fun rememberScopeCanceller(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
    // The same instance is stored and returned, so the caller holds exactly the object the
    // composer now remembers.
    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
    composer.updateRememberedValue(canceller)
    return canceller
}

/**
 * The radius is read as dp, so 8f gives 8.dp corners layered onto baseModifier.
 */
fun backgroundRounded(radius: Float, baseModifier: Modifier, color: Color): Modifier {
    return baseModifier.background(color, RoundedCornerShape(radius.dp))
}

@JvmStatic
fun clipRounded(modifier: Modifier, cornerRadiusDp: Float): Modifier {
    return modifier.clip(RoundedCornerShape(cornerRadiusDp.dp))
}

/**
 * Leaves the pen at (x + horizontal, y) for further extend calls; a negative horizontal draws
 * leftward.
 */
fun createHorizontalPath(x: Float, y: Float, horizontal: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.horizontalLineToRelative(horizontal)
    return builder
}

/**
 * Only moves and draws nothing: from (1,1) with dx=2, dy=3 the pen rests at (3,4).
 */
fun createMoveRelativePath(x: Float, y: Float, dx: Float, dy: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.moveToRelative(dx, dy)
    return builder
}

/**
 * horizontal and vertical are absolute, while horizontalRelative is an offset. From (0,0), the
 * values 5, 4, -2 run to (5,0), (5,4) and (3,4).
 */
fun createStepPath(x: Float, y: Float, horizontal: Float, vertical: Float, horizontalRelative: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.horizontalLineTo(horizontal)
    builder.verticalLineTo(vertical)
    builder.horizontalLineToRelative(horizontalRelative)
    return builder
}

// Resolves the view model inside its own group, then closes that group and the two enclosing ones.
fun composeViewModel(
    modelClass: Class<*>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory,
    extras: ViewModelExtras,
    composer: Composer
): ViewModel {
    // The group opened here is closed by the first endReplaceableGroup below. The two further ends
    // close groups the caller must already have opened.
    composer.startReplaceableGroup(-1566358618)
    // traceEventStart and traceEventEnd are guarded by the same check, so they stay paired.
    if (isTraceInProgress()) {
        traceEventStart(
            -1566358618, 36936, -1,
            "androidx.lifecycle.viewmodel.compose.viewModel (ViewModel.android.kt:123)"
        )
    }
    // The Java class is converted to a KClass for getViewModel, and the third argument is passed
    // as null.
    val viewModel = DatabaseOpener.getViewModel(owner, Reflection.getOrCreateKotlinClass(modelClass), null, factory, extras)
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    return viewModel
}

@JvmStatic
fun focusedBoolean(state: FocusState, s: String): Boolean {
    return state.isFocused
}

// Ends the current group, starts the next one and reads its remembered value.
fun restartGroupAndRemembered(composer: Composer, key: Int): Any? {
    // The current group must end before the next starts. rememberedValue then reads the new
    // group's slot, which is Composer.Empty on first composition.
    composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

/**
 * The Long is rendered in decimal, so ("id", 42) gives "id42".
 */
fun concatLong(s: String, number: Long): String {
    return s + number
}

/**
 * Returns the builder unfinished so callers can keep appending; ("a", 7, "/") holds "a7/".
 */
fun concatIntString(s: String, number: Int, separator: String): StringBuilder {
    return StringBuilder(s).append(number).append(separator)
}

fun concatThree(s: String, secondString: String, thirdString: String): StringBuilder {
    return StringBuilder(s).append(secondString).append(thirdString)
}

fun concatFive(s: String, secondString: String, thirdString: String, fourthString: String, fifthString: String): StringBuilder {
    return StringBuilder(s).append(secondString).append(thirdString).append(fourthString).append(fifthString)
}

/**
 * close returns to the contour start, and nodes holds every command added by earlier helper calls
 * on this builder.
 */
fun buildClosedHorizontal(builder: PathBuilder, horizontal: Float): List<PathNode> {
    builder.horizontalLineToRelative(horizontal)
    builder.close()
    return builder.nodes
}

fun buildClosedHorizontalVertical(builder: PathBuilder, horizontal: Float, vertical: Float): List<PathNode> {
    builder.horizontalLineToRelative(horizontal)
    builder.verticalLineTo(vertical)
    builder.close()
    return builder.nodes
}

/**
 * With the pen at (0,0), the arguments 4, 0, 2, 3 give the closed triangle (0,0), (4,0), (2,3).
 */
fun buildClosedTriangle(builder: PathBuilder, horizontal: Float, secondHorizontal: Float, first: Float, second: Float): List<PathNode> {
    builder.lineTo(horizontal, secondHorizontal)
    builder.lineTo(first, second)
    builder.close()
    return builder.nodes
}

/**
 * Each value is passed to IndexChecks.checkIndex separately, in order from first to d.
 */
fun requireIndices(first: Int, a: Int, b: Int, c: Int, d: Int) {
    IndexChecks.checkIndex(first)
    IndexChecks.checkIndex(a)
    IndexChecks.checkIndex(b)
    IndexChecks.checkIndex(c)
    IndexChecks.checkIndex(d)
}

/**
 * The index goes after the text, so (3, "row ") logs "row 3".
 */
fun logWithIndex(index: Int, s: String) {
    Logger.log(StringBuilder(s).append(index).toString())
}

fun closeMoveHorizontalRelative(builder: PathBuilder, x: Float, y: Float, horizontal: Float) {
    builder.close()
    builder.moveTo(x, y)
    builder.horizontalLineToRelative(horizontal)
}

/**
 * lineTo is absolute and the next two steps are relative. lineTo(4,1) followed by 3 and -2 ends at
 * (2,4).
 */
fun lineVerticalHorizontalRelative(builder: PathBuilder, x: Float, y: Float, vertical: Float, horizontal: Float) {
    builder.lineTo(x, y)
    builder.verticalLineToRelative(vertical)
    builder.horizontalLineToRelative(horizontal)
}

// Ends the current group, starts the next one and reports whether the controller instance changed.
fun restartGroupAndCheckController(key: Int, composer: Composer, controller: NavHostController): Boolean {
    // changedInstance compares the controller by reference with the stored value. It is true on
    // first composition or when a different instance arrives.
    composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.changedInstance(controller)
}

fun createVerticalPath(x: Float, y: Float, vertical: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.verticalLineToRelative(vertical)
    return builder
}

/**
 * Arguments are used by position: the pen moves to (start, x) and draws to (y, end). So (0, 1, 5,
 * 1) draws a horizontal segment at height 1.
 */
fun createLinePath(start: Float, x: Float, y: Float, end: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(start, x)
    builder.lineTo(y, end)
    return builder
}

/**
 * From (0,0), the arguments 6, 2, -3 lead to (6,0), (6,2) and (3,2).
 */
fun stepHorizontalVerticalRelative(builder: PathBuilder, horizontal: Float, vertical: Float, horizontalRelative: Float) {
    builder.horizontalLineTo(horizontal)
    builder.verticalLineToRelative(vertical)
    builder.horizontalLineToRelative(horizontalRelative)
}

/**
 * All four steps are relative, so the shape can be placed anywhere; 2, 2, 2, 2 from (0,0) climbs
 * to (4,4).
 */
fun zigzagHorizontalVertical(
    builder: PathBuilder,
    firstHorizontalRelative: Float,
    verticalRelative: Float,
    secondHorizontalRelative: Float,
    endVerticalRelative: Float
) {
    builder.horizontalLineToRelative(firstHorizontalRelative)
    builder.verticalLineToRelative(verticalRelative)
    builder.horizontalLineToRelative(secondHorizontalRelative)
    builder.verticalLineToRelative(endVerticalRelative)
}

/**
 * Unlike createHorizontalPath, horizontal is an absolute x: from (1,1) with 5 the pen ends at
 * (5,1), not (6,1).
 */
fun createHorizontalAbsPath(x: Float, y: Float, horizontal: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.horizontalLineTo(horizontal)
    return builder
}
}

// The chained forms of the object's modifier helpers, as the screens call them.
fun Modifier.clipRounded(cornerRadiusDp: Float): Modifier = ComposeUtils.clipRounded(this, cornerRadiusDp)

/**
 * This overload takes a Dp directly instead of going through the Float helper.
 */
fun Modifier.clipRounded(cornerRadius: Dp): Modifier = clip(RoundedCornerShape(cornerRadius))

/**
 * The receiver becomes baseModifier, so the argument order differs from the object method.
 */
fun Modifier.backgroundRounded(radius: Float, color: Color): Modifier = ComposeUtils.backgroundRounded(radius, this, color)
