/*
 * Unchecked IllegalStateException subtype that carries only a message string.
 */
package app.account;

public final class SessionStateException extends IllegalStateException {
   public SessionStateException(String message) {
      super(message);
   }
}
