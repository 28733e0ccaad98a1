/*
 * The effect bodies of the main activity's root composable (MultiLambda kind 27), as one suspend
 * function object chosen by kind, in the shape of a compiled suspend lambda. Kind 0 runs the launch
 * security check into the threat and ready states. Kind 1 loads the sidebar categories into their
 * state. Kind 2 starts the session on sign-in and resets it on sign-out, and kind 3 begins
 * syncing playback preferences, both through MainStartupJob. Kind 5 asks again for the app-open ad
 * and the broadcasts when a session begins after a signed-out start. Any other kind keeps the
 * profiles state in step with the profile manager's list.
 */
package app.lambda

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import app.broadcast.BroadcastViewModel
import app.broadcast.runBroadcastRefresh
import app.di2.AuthStateMonitor
import app.di2.MainLaunchJob
import app.di2.MainStartupJob
import app.security.AppSecurityThreat
import com.alsario.tvv3.MainActivity
import com.alsario.tvv3.alsario.AlsaRioCategoryDto
import com.alsario.tvv3.domain.model.AuthState
import com.alsario.tvv3.domain.model.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class MainEffectTask(
    private val activity: MainActivity,
    private val first: MutableState<*>?,
    private val second: MutableState<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> AuthStateMonitor(activity).runSecurityCheck(
                first as MutableState<AppSecurityThreat?>,
                second as MutableState<Boolean>,
            )
            1 -> (first as MutableState<List<AlsaRioCategoryDto>>).value = MainActivity.loadCategories(scope, activity)
            // The session follows the sign-in: started once signed in, reset once signed out.
            2 -> activity.authStateHolder.authState.collect { auth ->
                if (auth !is AuthState.Loading) MainStartupJob(activity, if (auth is AuthState.FullAccount) 1 else 0).run()
            }
            3 -> MainStartupJob(activity, 2).run()
            // A session that begins after the start was signed out (the backend refused both then) asks again for the
            // app-open ad (the launch job's request) and refreshes the broadcasts while it lasts.
            5 -> {
                var refused = false
                activity.authStateHolder.authState.filter { it !is AuthState.Loading }.map { it is AuthState.FullAccount }
                    .distinctUntilChanged().collectLatest { signedIn ->
                        if (!signedIn) {
                            refused = true
                        } else if (refused) {
                            MainLaunchJob(activity, 0).run()
                            runBroadcastRefresh(ViewModelProvider(activity)[BroadcastViewModel::class.java])
                        }
                    }
            }
            else -> activity.profileManager.profiles.collect { (first as MutableState<List<UserProfile>>).value = it }
        }
    }
}
