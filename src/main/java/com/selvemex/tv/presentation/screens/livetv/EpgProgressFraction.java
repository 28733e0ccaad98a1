/*
 * Computes how far an EPG program has progressed, as a float from 0 to 1. Kind 0 derives the value
 * from the current clock and the program's start and end time strings. Any other kind takes the
 * program's getProgress value and passes it through RangeUtils.clamp with bounds 0 and 1.
 */
package com.selvemex.tv.presentation.screens.livetv;

import com.selvemex.tv.domain.model.EPGProgram;

import java.time.Instant;

public final class EpgProgressFraction implements callbacks.ClickAction {
   public final EPGProgram program;
   public final int kind;

   public EpgProgressFraction(EPGProgram program, int kind) {
      this.kind = kind;
      this.program = program;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         String startTime = this.program.getStartTime();
         String endTime = this.program.getEndTime();
         float fraction = 0.0F;

         try {
            long now = Instant.now().toEpochMilli();
            // Instant.parse expects ISO-8601 instants with a zone, such as a trailing Z. Anything
            // else throws, and the catch leaves the result at 0.
            long start = Instant.parse(startTime).toEpochMilli();
            long end = Instant.parse(endTime).toEpochMilli();
            // A zero or negative duration, or a program that has not started yet, keeps 0. For
            // example, start 10:00, end 11:00 and now 10:15 give 900000 / 3600000 = 0.25. A now at
            // or after 11:00 gives 1.
            if (end > start && now > start) {
               fraction = now >= end ? 1.0F
                       : android.support.v4.media.session.RangeUtils.clamp((float)(now - start) / (end - start), 0.0F, 1.0F);
            }
         } catch (Exception ignored) {
            // Unparseable times leave the progress at zero.
         }

         return fraction;
      default:
         return android.support.v4.media.session.RangeUtils.clamp(this.program.getProgress(), 0.0F, 1.0F);
      }
   }
}
