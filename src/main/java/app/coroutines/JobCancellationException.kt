/*
 * A cancellation exception tied to the job it came from: equality covers message, job and cause,
 * and no stack trace is recorded.
 */
package app.coroutines

import java.util.concurrent.CancellationException

/**
 * Subclass of [CancellationException] that carries a reference to the job that was cancelled.
 */
class JobCancellationException(
    message: String?,
    cause: Throwable?,
    @Transient val job: JobSupport
) : CancellationException(message) {
    init {
        // The superclass constructor takes only a message, so a non-null cause is attached here
        // afterwards.
        if (cause != null) initCause(cause)
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException &&
                other.message == message &&
                other.job == job &&
                other.cause == cause

    override fun fillInStackTrace(): Throwable {
        // Leaving the trace empty and returning this skips stack capture, so making many of these
        // costs little.
        stackTrace = emptyArray()
        return this
    }

    override fun hashCode(): Int =
        (message!!.hashCode() * 31 + job.hashCode()) * 31 + cause.hashCode()

    override fun toString(): String = super.toString() + "; job=$job"
}
