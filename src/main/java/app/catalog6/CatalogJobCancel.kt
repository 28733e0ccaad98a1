/*
 * A coroutine body that takes the index held in pendingCatalogIdx and caps it against
 * folder.catalogSources. It builds a key from that source's addonId, type and catalogId, makes
 * three passes through b1.v_2.x(context).e, and then calls a() on the cellJobs entry for the key.
 * catalogKey, catalogIndex, frameLimit, frameIndex and label carry the position across
 * suspensions.
 */
package app.catalog6

import com.alsario.tvv3.domain.model.CollectionFolder
import app.download.NavGraphActionDispatcher
import x9.PathJoiner

/**
 * Moves focus to the catalog whose index is pending in [pendingCatalogIdx], after
 * waiting three frames, and then clears the pending index.
 */
class CatalogJobCancel(
    @JvmField val folder: CollectionFolder,
    @JvmField val cellJobs: Map<String, u1.x>,
    @JvmField val pendingCatalogIdx: b1.d1_2<Int>,
    completion: zd.c_2<Any?>?
) : be.j(2, completion), ke.n_2<hh.z_2, zd.c_2<Any?>, Any?> {
    @JvmField
    var catalogIndex = 0

    @JvmField
    var frameLimit = 0

    @JvmField
    var frameIndex = 0

    /**
     * Assigned before the first possible suspension, so it is always set when read on resume.
     */
    lateinit var catalogKey: String

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: zd.c_2<Any?>): zd.c_2<Any?> {
        val cellJobs = this.cellJobs
        val pendingCatalogIdx = this.pendingCatalogIdx
        return CatalogJobCancel(folder, cellJobs, pendingCatalogIdx, completion)
    }

    override fun invoke(scope: hh.z_2, continuation: zd.c_2<Any?>): Any? {
        return (create(scope, continuation) as CatalogJobCancel).invokeSuspend(vd.r_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = ae.a_2.COROUTINE_SUSPENDED
        val state = label
        val pending = this.pendingCatalogIdx
        val limit: Int
        var index: Int
        val key: String
        var frame: Int
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val lastFrame = this.frameIndex
            limit = this.frameLimit
            index = this.catalogIndex
            key = this.catalogKey
            sb.f_2.A(result)
            frame = lastFrame + 1
        } else {
            sb.f_2.A(result)
            // A negative value means nothing is pending, so the coroutine returns at once without
            // writing to pendingCatalogIdx.
            if (pending.value < 0) {
                return vd.r_2.a
            }
            index = pending.value
            val folder = this.folder
            // The index is capped at whatever w.q_2.r returns for catalogSources; if capping
            // leaves it negative, the pending value is reset and nothing runs.
            val lastIndex = w.q_2.r(folder.catalogSources)
            if (index > lastIndex) {
                index = lastIndex
            }
            if (index < 0) {
                pending.value = -1
                return vd.r_2.a
            }
            val source = folder.catalogSources[index]
            // Built with the same PathJoiner.join pattern that CatalogRowItem uses for its
            // list-state keys.
            key = PathJoiner.join(source.addonId, "_", source.type, "_", source.catalogId)
            frame = 0
            limit = 3
        }
        while (frame < limit) {
            val callback = NavGraphActionDispatcher(26)
            this.catalogKey = key
            this.catalogIndex = index
            this.frameLimit = limit
            this.frameIndex = frame
            // Written before e is called, because a suspension resumes this object at label 1.
            label = 1
            if (b1.v_2.x(context).e(callback, this) === suspended) {
                return suspended
            }
            frame++
        }
        try {
            // If no entry exists for the key, nothing is called. Exceptions thrown by a() are
            // swallowed.
            val requester = cellJobs[key]
            if (requester != null) {
                requester.a()
            }
        } catch (e: Exception) {
        }
        // Reset on every path that reaches the end, so the next run returns at the negative check
        // unless a new index is posted.
        pending.value = -1
        return vd.r_2.a
    }
}
