/*
 * Feeds the chosen update stream of an observer into ApplySettingLambda. collectLatest cancels an
 * application that is still running whenever a newer value arrives.
 */
package app.settings2

import kotlinx.coroutines.flow.collectLatest

// Mode 0 follows the primary updates of the source, any other mode the secondary ones.
internal suspend fun collectStateSuspend(
    mode: Int,
    owner: SourceObserver
) {
    val flow = if (mode == 0) owner.source.primaryUpdates else owner.source.secondaryUpdates
    kh.t0_2.l(flow).collectLatest(ApplySettingLambda(owner, null, mode))
}
