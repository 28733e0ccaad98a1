/*
 * Stands in for src/main/java/app/detail/SuspendTask3.kt, which stays off the build: thirteen bodies
 * the shrinker merged from launched effects of several screens of other versions and from library
 * internals (a job start, a drawer close, Coil's disk-cache journal, a text-layout cache), whose
 * callees exist nowhere or in another shape (LocaleSuspendTask, ProfileController.source,
 * ScreenState, MultiSuspendLambda kind 8 on a FeedState). This program starts only its kind 8, the
 * broadcast list's launched effect (BroadcastComposables.BroadcastList), carried here as written
 * there: the compiled effect block (scope, continuation), whose work does not suspend.
 */
package app.detail

import androidx.lifecycle.viewModelScope
import app.broadcast.BroadcastRefreshJob
import app.broadcast.BroadcastViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class SuspendTask3(
    private val kind: Int,
    private val payload: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : functions.Function2 {
    override fun invoke(scope: Any?, continuation: Any?): Any = when (kind) {
        8 -> {
            val model = payload as BroadcastViewModel
            // The flag is set before the launch, so a later run with the same model starts no
            // second job.
            if (!model.dismissed) {
                model.dismissed = true
                model.viewModelScope.launch(block = BroadcastRefreshJob(model, null))
            }
            Unit
        }
        else -> throw IllegalArgumentException("SuspendTask3 kind $kind is not built in this program")
    }
}
