/*
 * Unchecked IllegalStateException subtype that carries only a message string.
 */
package app.account;

public final class PlaybackStateException extends IllegalStateException {
   public PlaybackStateException(String message) {
      super(message);
   }
}
