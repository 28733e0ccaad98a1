/*
 * Each instance carries one waiting strategy, fixed by the constructor that built it, and invoke
 * dispatches on the stored kind.
 */
package app.ui5

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import kotlin.jvm.internal.Ref

// Block run in a pointer-event scope. Kind 0 waits for a drag of the pointer and otherwise reports
// whether it went up or was cancelled; kind 1 waits for the next down that comes no sooner than
// the double-tap minimum after the first pointer's release.
internal class GestureTimeoutSuspend private constructor(
    private val kind: Int,
    private val threshold: Long,
    private val state: Any,
) : suspend (AwaitPointerEventScope) -> Any? {

    constructor(threshold: Long, dragOffset: Ref.LongRef) : this(0, threshold, dragOffset)

    constructor(firstUp: PointerInputChange) : this(1, 0L, firstUp)

    override suspend fun invoke(scope: AwaitPointerEventScope): Any? {
        return if (kind == 0) {
            val dragOffset = state as Ref.LongRef
            // The scope, threshold and an a0.h2_2 built around dragOffset go to w.c0_2.c; a null
            // result or a masked offset equal to the constant falls through to the latest change.
            val change = w.c0_2.c(scope, threshold, a0.h2_2(28, dragOffset))
            // a drag counts only when the recorded offset is specified
            if (change != null && (dragOffset.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                DragOutcome.Drag
            } else {
                val last = scope.currentEvent.changes.last()
                if (last.changedToUp()) {
                    // Marks the release consumed, so handlers checking isConsumed skip it.
                    last.consume()
                    DragOutcome.Up
                } else {
                    DragOutcome.Cancel
                }
            }
        } else {
            val firstUp = state as PointerInputChange
            // With firstUp at 1000 ms and a minimum of 40, a down at 1020 ms is skipped and the
            // loop waits again; this loop sets no upper time limit.
            val minUptime = firstUp.uptimeMillis + scope.viewConfiguration.doubleTapMinTimeMillis
            var change: PointerInputChange
            do {
                change = scope.awaitFirstDown()
            } while (change.uptimeMillis < minUptime)
            change
        }
    }
}
