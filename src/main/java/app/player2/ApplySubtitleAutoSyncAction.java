/*
 * Value object carrying the start time, in milliseconds, of the cue that an automatic subtitle
 * sync uses. Equality, hash and text form depend only on cueStartTimeMs.
 */
package app.player2;

public final class ApplySubtitleAutoSyncAction extends LiveTvAction {
   public final long cueStartTimeMs;

   public ApplySubtitleAutoSyncAction(long cueStartTimeMs) {
      this.cueStartTimeMs = cueStartTimeMs;
   }

   public final long getCueStartTimeMs() {
      return this.cueStartTimeMs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ApplySubtitleAutoSyncAction)) {
         return false;
      } else {
         ApplySubtitleAutoSyncAction action = (ApplySubtitleAutoSyncAction) other;
         return this.cueStartTimeMs == action.cueStartTimeMs;
      }
   }

   @Override
   public final int hashCode() {
      // Long.hashCode XORs the upper and lower 32 bits, so a non-negative time below 2^32 ms
      // hashes to itself; 5000 gives 5000.
      return Long.hashCode(this.cueStartTimeMs);
   }

   @Override
   public final String toString() {
      return "OnApplySubtitleAutoSyncCue(cueStartTimeMs=" + this.cueStartTimeMs + ")";
   }
}
