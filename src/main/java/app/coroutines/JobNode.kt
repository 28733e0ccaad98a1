/*
 * A job node is a handler that belongs to one job, either as the job's whole state or as an entry
 * in the job's lock-free node list. dispose detaches it from whichever of these holds it, using
 * compare-and-set retries against the job's state and the list links. job is set after
 * construction and must be set before dispose or toString runs.
 */
package app.coroutines

import app.coroutines.internal.LockFreeLinkedListNode
import app.coroutines.internal.Removed

abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete {
    abstract val isCancelling: Boolean
    abstract fun handleJobException(cause: Throwable)

    /**
     * A node standing alone as a job's state acts as an active state with no list.
     */
    final override val isActive: Boolean get() = true
    final override val list: NodeList? get() = null

    final override fun dispose() {
        val job = job
        while (true) {
            val stateUpdater = JobSupport.stateUpdater
            val state = stateUpdater.get(job)
            // Any state other than a node means this node can only be in the job's list, or
            // already gone if the job has completed.
            if (state !is JobNode) {
                // the node sits in the job's list: unlink it from there
                if (state is Incomplete && state.list != null) {
                    while (true) {
                        val nextUpdater = LockFreeLinkedListNode.nextUpdater
                        val next = nextUpdater.get(this)
                        // A Removed marker as next means some other call has already removed this
                        // node.
                        if (next is Removed) {
                            return
                        }
                        // A node that links to itself is not in any list, so there is nothing to
                        // unlink.
                        if (next === this) {
                            return
                        }
                        val nextNode = next as LockFreeLinkedListNode
                        val removedRefUpdater = LockFreeLinkedListNode.removedRefUpdater
                        // The Removed wrapper is cached on the following node so that later
                        // removals reuse it.
                        var removed = removedRefUpdater.get(nextNode) as Removed?
                        if (removed == null) {
                            removed = Removed(nextNode)
                            removedRefUpdater.set(nextNode, removed)
                        }
                        do {
                            // Swapping next for the marker is what removes this node;
                            // completeRemoval then finishes the unlinking. If next changed, the
                            // outer loop reads it again.
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.completeRemoval()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) {
                // Another node is the job's state, so this node is not attached and dispose does
                // nothing.
                break
            }
            // this node is the job's only state: replace it with the empty state
            val empty = EMPTY_ACTIVE
            // If the state changes before the swap, for example into a list, the outer loop looks
            // at the new state again.
            do {
                if (stateUpdater.compareAndSet(job, state, empty)) {
                    return
                }
            } while (stateUpdater.get(job) === state)
        }
    }

    final override fun toString(): String = "${javaClass.simpleName}@${this.hexAddress}[job@${job.hexAddress}]"

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var job: JobSupport

    /**
     * Subclasses may report a different parent; by default it is the owning job.
     */
    open val parent: Job get() = job
}
