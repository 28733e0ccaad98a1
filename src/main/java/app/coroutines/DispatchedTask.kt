/*
 * A schedulable task resumes a dispatched continuation with a stored state. run takes that state
 * once, decides between success, failure and cancellation, and resumes the continuation inside its
 * thread context. Subclasses supply the delegate, the state and the result unpacking. Failures
 * from the machinery itself are wrapped and passed to the context's exception handling.
 */
package app.coroutines

import app.coroutines.internal.DispatchedContinuation
import app.coroutines.internal.NO_THREAD_ELEMENTS
import app.coroutines.internal.restoreThreadContext
import app.coroutines.internal.updateThreadContext
import app.coroutines.scheduling.Task
import com.google.common.util.concurrent.CoroutinesInternalError
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class DispatchedTask<in T>(
    @JvmField var resumeMode: Int
) : Task(0, false) {
    /**
     * run casts the delegate to DispatchedContinuation, so any other continuation type fails there
     * and is reported as fatal.
     */
    abstract fun getDelegate(): Continuation<T>

    /**
     * Called when the job of the continuation is no longer active before it is resumed.
     */
    open fun cancelResult(cause: CancellationException) {}

    /**
     * Returns the exception the given state completed with, or null.
     */
    open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    @Suppress("UNCHECKED_CAST")
    open fun getSuccessfulResult(state: Any?): Any? = state as T

    @Suppress("UNCHECKED_CAST")
    final override fun run() {
        try {
            val delegate = getDelegate() as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val countOrElement = delegate.countOrElement
            val context = continuation.context
            // The thread context elements are installed before resuming, and oldValue is kept so
            // the finally block can restore them.
            val oldValue = updateThreadContext(context, countOrElement)
            val undispatchedCompletion =
                if (oldValue !== NO_THREAD_ELEMENTS) updateUndispatchedCompletion(continuation, context, oldValue) else null
            try {
                val state = takeState()
                val exception = getExceptionalResult(state)
                // only the cancellable resume modes (1 and 2) look at the job
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) continuation.context[Job] else null
                // An inactive job takes priority over a successful state. The continuation is
                // resumed with the job's cancellation exception after cancelResult has seen it.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    cancelResult(cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    // An exceptional state is resumed as a failure whatever the job's state,
                    // because the job is never looked up when an exception exists.
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resume(getSuccessfulResult(state) as T)
                }
            } finally {
                // The context is restored unless an undispatched completion exists and its
                // clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            // Any throwable from this block, including one thrown out of the continuation while it
            // resumes, is wrapped and reported here rather than escaping the worker.
            handleFatalException(e)
        }
    }

    /**
     * Takes the state the continuation is resumed with.
     */
    abstract fun takeState(): Any?

    fun handleFatalException(exception: Throwable) {
        handleCoroutineException(
            CoroutinesInternalError(
                "Fatal exception in coroutines machinery for $this. " +
                        "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
                exception
            ),
            getDelegate().context
        )
    }
}
