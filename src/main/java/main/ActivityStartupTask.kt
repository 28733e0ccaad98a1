/*
 * The coroutine body MainActivity.onCreate launches in lifecycleScope, in the shape of a compiled
 * suspend lambda (activity, completion, kind). The work of each kind is MainLaunchJob's: kind 0
 * preloads and requests the app-open ad, kind 2 follows kiosk mode while the activity is resumed.
 */
package main

import app.di2.MainLaunchJob
import com.alsario.tvv3.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ActivityStartupTask(
    private val activity: MainActivity,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MainLaunchJob(activity, kind).run()
    }
}
