/*
 * Reports, as a boxed Boolean, whether a player index differs from an expected value. Variant 0
 * checks selectedTrackIndex, and any other variant checks selectedSubtitleIndex.
 */
package app.player2;

import kotlin.jvm.functions.Function0;

public final class SubtitleIndexCheck implements Function0 {
   public final int variant;
   public final int expected;
   public final PlayerViewModel player;

   public SubtitleIndexCheck(int expected, PlayerViewModel player, int variant) {
      this.variant = variant;
      this.expected = expected;
      this.player = player;
   }

   // True when the player's index no longer matches the expected one.
   @Override
   public final Object invoke() {
      int current;
      if (this.variant != 0) {
         current = this.player.selectedSubtitleIndex;
         // With expected 2 and current 3 the result is true; equal values give false.
         return this.expected != current;
      } else {
         current = this.player.selectedTrackIndex;
         return this.expected != current;
      }
   }
}
