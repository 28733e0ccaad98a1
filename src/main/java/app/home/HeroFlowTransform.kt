/*
 * The hero-settings combine transform of the home view model: gathers the five hero and focused
 * poster values (the full-screen hero backdrop flag, the backdrop trailer flag and its mute flag,
 * the backdrop expand flag and its delay in seconds) into one list, in that order, for
 * SessionLoadContinuation to read.
 */
package app.home

import kotlin.coroutines.Continuation

internal class HeroFlowTransform(
    completion: Continuation<*>?,
) : suspend (Boolean, Boolean, Boolean, Boolean, Int) -> List<Any?> {

    override suspend fun invoke(
        fullScreenBackdrop: Boolean,
        trailerEnabled: Boolean,
        trailerMuted: Boolean,
        backdropExpandEnabled: Boolean,
        expandDelaySeconds: Int,
    ): List<Any?> = listOf(fullScreenBackdrop, trailerEnabled, trailerMuted, backdropExpandEnabled, expandDelaySeconds)
}
