/*
 * Copies subtitle bytes from the wrapped AssTrack into the caller's buffer.
 */
package app.subtitle;

import io.github.peerless2012.ass.AssTrack;

import md.SubtitleSource;

public final class AssSubtitleTrack extends SubtitleTrack {
   public AssSubtitleTrack(SubtitleSource source, AssTrack track, boolean enabled) {
      super(source, track, enabled);
   }

   @Override
   public final void fillBuffer(int offset, byte[] data, int length) {
      // readBuffer takes data first, then offset and length, so the arguments are reordered here.
      this.track.readBuffer(data, offset, length);
   }
}
