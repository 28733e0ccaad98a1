/*
 * Stores a value with its millisecond timestamp for age checks.
 */
package app.account;

public final class CachedValue<T> {
   public final T value;
   public final long timestamp;

   public CachedValue(T value, long timestamp) {
      this.value = value;
      this.timestamp = timestamp;
   }

   // Fresh while less than five minutes have passed since the timestamp.
   public final boolean isFresh(long now) {
      boolean it;
      // Uses elapsed time: stored at 1000, now 300999 gives 299999 and is fresh, while now 301000
      // gives exactly 300000 and is stale.
      if (now - this.timestamp < 300000L) {
         it = true;
      } else {
         it = false;
      }

      return it;
   }
}
