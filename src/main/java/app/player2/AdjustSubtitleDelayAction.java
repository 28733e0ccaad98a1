/*
 * Carries a subtitle delay change in milliseconds as a value object. Two instances are equal
 * exactly when their deltaMs match, and hashing depends on that field alone.
 */
package app.player2;

public final class AdjustSubtitleDelayAction extends LiveTvAction {
   public final int deltaMs;

   public AdjustSubtitleDelayAction(int deltaMs) {
      this.deltaMs = deltaMs;
   }

   public final int getDeltaMs() {
      return this.deltaMs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof AdjustSubtitleDelayAction) {
         AdjustSubtitleDelayAction action = (AdjustSubtitleDelayAction) other;
         if (this.deltaMs == action.deltaMs) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Adds the constant 1231 from Boolean.hashCode(true) to deltaMs times 31, so deltaMs = 100
      // gives 1231 + 3100 = 4331.
      return Boolean.hashCode(true) + Integer.hashCode(this.deltaMs) * 31;
   }

   @Override
   public final String toString() {
      // The text always reports showOverlay=true, since no field varies it.
      return ab.a_2.j("OnAdjustSubtitleDelay(deltaMs=", this.deltaMs, ", showOverlay=true)");
   }
}
