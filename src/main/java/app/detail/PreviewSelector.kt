/*
 * Moves focus to a preview at most once, when a target id is known and present in the current
 * items, using a state machine driven by label. Label 0 marks the first entry. It becomes 1 just
 * before the focus request, so a resumed call returns Unit instead of repeating the request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.detail

import com.alsario.tvv3.domain.model.MetaPreview
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PreviewSelector(
    private val count: Int,
    private val targetId: String?,
    private val items: List<MetaPreview>?,
    private val focusRequester: u1.x,
    completion: Continuation<Any?>?,
    private val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0

    /**
     * The incoming value is ignored; the copy keeps the same captured arguments.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PreviewSelector(count, targetId, items, focusRequester, completion as Continuation<Any?>, caseIndex)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as Continuation<*>) as PreviewSelector)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label == 0) {
            // Focus is requested only if count is positive, targetId is not blank and some item's
            // id equals targetId; otherwise the call returns Unit with label still 0.
            if (count > 0 && targetId != null && !targetId.isBlank() &&
                (items != null && !items.isEmpty()) &&
                items!!.any { it.id == targetId }
            ) {
                label = 1
                // When requestFocus reports suspension, that marker is passed up, and a later
                // resume re-enters with label 1.
                if (DetailEvent.requestFocus(focusRequester, 2, this) === suspended) return suspended
            }
        } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        return Unit
    }
}
