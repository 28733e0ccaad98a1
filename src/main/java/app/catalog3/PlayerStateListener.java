/*
 * Player listener that forwards the end of playback and the first rendered frame to callbacks held
 * in MutableState. Each callback is read when its event fires, so replacing a callback in the
 * state takes effect without registering the listener again.
 */
package app.catalog3;

import androidx.media3.common.Player;
import app.slots.MutableState;
import functions.Function0;

public final class PlayerStateListener implements Player.Listener {
   public final MutableState onPlaybackEnded;
   public final MutableState firstFrameRendered;
   public final MutableState onFirstFrameCallback;

   public PlayerStateListener(MutableState onPlaybackEnded, MutableState firstFrameRendered, MutableState onFirstFrameCallback) {
      this.onPlaybackEnded = onPlaybackEnded;
      this.firstFrameRendered = firstFrameRendered;
      this.onFirstFrameCallback = onFirstFrameCallback;
   }

   @Override
   public void onPlaybackStateChanged(int playbackState) {
      // 4 is Player.STATE_ENDED
      if (playbackState == 4) {
         ((Function0)this.onPlaybackEnded.getValue()).invoke();
      }

   }

   @Override
   public void onRenderedFirstFrame() {
      // The flag is set before the callback runs, so the callback already sees firstFrameRendered
      // as true.
      this.firstFrameRendered.setValue(Boolean.TRUE);
      ((Function0)this.onFirstFrameCallback.getValue()).invoke();
   }
}
