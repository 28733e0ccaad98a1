/*
 * Runnable that applies a ScaleMode to a PlayerView through VideoScaling.applyScaleMode when run.
 * All three mode branches make the same call with the same captured pair, so mode only tells
 * instances apart and does not change their effect.
 */
package app.player2;

import androidx.media3.ui.PlayerView;

public final class PlayerViewRunnable implements Runnable {
    public final int mode;
    public final PlayerView playerView;
    public final ScaleMode scaleMode;

    public PlayerViewRunnable(PlayerView playerView, ScaleMode scaleMode, int i) {
        this.mode = i;
        this.playerView = playerView;
        this.scaleMode = scaleMode;
    }

    @Override
    public final void run() {
        int i = this.mode;
        PlayerView playerView = this.playerView;
        ScaleMode scaleMode = this.scaleMode;
        // Any mode other than 0 or 1 reaches the default branch, which makes the same call.
        switch (i) {
            case 0:
                VideoScaling.applyScaleMode(playerView, scaleMode);
                return;
            case 1:
                VideoScaling.applyScaleMode(playerView, scaleMode);
                return;
            default:
                VideoScaling.applyScaleMode(playerView, scaleMode);
                return;
        }
    }
}
