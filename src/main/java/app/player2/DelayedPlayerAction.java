/*
 * Deferred player callback that a PlayerViewModel2 runs later, holding the flags object that was
 * active when it was created. Its mode picks the work. Mode 0 clears the pending marker and pushes
 * the current item and its state into those flags. Any other mode may launch coroutine task 21
 * instead. Both paths first check that the view model's active flags are still that same object
 * and that the session still plays on mpv (PlaybackChecks.isActive), so a callback that outlives
 * a newer flags object does nothing.
 */
package app.player2;

import app.coroutines.CoroutineLauncher;
import app.detail.SuspendTask;
import functions.Function0;
import result.Unit;

public final class DelayedPlayerAction implements Function0 {
    public final AppCacheFlags flags;
    public final PlayerViewModel2 viewModel;
    /**
     * Picks the branch in invoke: 0 for the update path, any other value for the launch path.
     */
    public final int STConstructor;

    public DelayedPlayerAction(PlayerViewModel2 playerViewModel2, AppCacheFlags appCacheFlags, int i) {
        this.STConstructor = i;
        this.viewModel = playerViewModel2;
        this.flags = appCacheFlags;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.STConstructor) {
            case 0: {
                PlayerViewModel2 playerViewModel2 = this.viewModel;
                AppCacheFlags active = playerViewModel2.getActiveFlags();
                AppCacheFlags appCacheFlags = this.flags;
                // This is an identity comparison, not equals, so only the exact flags object
                // captured at creation passes the check.
                if (active == appCacheFlags && PlaybackChecks.isActive(playerViewModel2)) {
                    playerViewModel2.setPendingPlay(false);
                    appCacheFlags.loadFile(playerViewModel2.getPlaybackUrl(), playerViewModel2.getRequestHeaders());
                }
                return Unit.INSTANCE;
            }
            default: {
                PlayerViewModel2 playerViewModel2 = this.viewModel;
                PlayerUiState progress = (PlayerUiState) playerViewModel2.getUiState().getValue();
                // A duration of 0 or less counts as unknown and keeps nearEnd false. For example,
                // duration 60000 and position 52000 give nearEnd true, since 52000 >= 50000.
                long durationMs = progress.getDurationMs();
                // True within the last ten seconds of a known duration
                boolean nearEnd = durationMs > 0L && progress.getPositionMs() >= durationMs - 10000L;
                if (PlaybackChecks.isActive(playerViewModel2)) {
                    AppCacheFlags active = playerViewModel2.getActiveFlags();
                    AppCacheFlags appCacheFlags = this.flags;
                    // Launches only when the flags are unchanged and playback is not near the end,
                    // and in addition either the current item does not match or attemptStart
                    // returned false. When the item matches and the start attempt succeeds,
                    // nothing is launched.
                    if (active == appCacheFlags && !nearEnd
                            && (PlaybackChecks.matchesCurrent(playerViewModel2, playerViewModel2.getCurrentVideoId())
                                    ? !PlaybackChecks.attemptStart(playerViewModel2, false, null, null)
                                    : true)) {
                        // Task 21 gets the captured flags, the same object that just passed the
                        // identity check, rather than a value read again later.
                        CoroutineLauncher.launch(playerViewModel2.getScope(), null, null, new SuspendTask(21, playerViewModel2, appCacheFlags, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
