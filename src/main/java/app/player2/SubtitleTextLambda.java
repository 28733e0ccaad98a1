/*
 * Replays one of three calls with captured arguments, chosen by which constructor ran. Variant 0
 * calls LiveTvPanesKt.SelectableRow with a string, variant 1 calls se.a_2.d with a p1.r_2, and
 * variant 2 calls sf.d_2.a with an l3.j and a t0.r0_2. The subject and secondary fields are typed
 * Object and cast back per variant, so a mismatch between constructor and branch fails at the
 * cast.
 */
package app.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubtitleTextLambda implements Function2 {
   public final int variant;
   public final Object subject;
   public final boolean enabled;
   public final Object secondary;
   public final int changed;

   public SubtitleTextLambda(String subject, boolean enabled, Function0 secondary, int changed) {
      this.variant = 0;
      this.subject = subject;
      this.enabled = enabled;
      this.secondary = secondary;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0: {
            String text = (String) this.subject;
            Function0 onClick = (Function0) this.secondary;
            b1.u_2 composer = (b1.u_2) composerArg;
            // All branches compute flags as K(changed | 1), so bit 0 is always set: a stored 6
            // becomes 7, and 7 stays 7. The second invoke argument is ignored.
            int flags = b1.v_2.K(this.changed | 1);
            LiveTvPanesKt.SelectableRow(text, this.enabled, onClick, composer, flags);
            break;
         }
         case 1: {
            p1.r_2 modifier = (p1.r_2) this.subject;
            Function0 onClick = (Function0) this.secondary;
            b1.u_2 composer = (b1.u_2) composerArg;
            int flags = b1.v_2.K(this.changed | 1);
            // Argument order differs from case 0: here the callback comes before the flag, and in
            // case 2 the flag comes first.
            se.a_2.d(modifier, onClick, this.enabled, composer, flags);
            break;
         }
         default: {
            l3.j payload = (l3.j) this.subject;
            t0.r0_2 target = (t0.r0_2) this.secondary;
            b1.u_2 composer = (b1.u_2) composerArg;
            int flags = b1.v_2.K(this.changed | 1);
            sf.d_2.a(this.enabled, payload, target, composer, flags);
            break;
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * The parameter types and their order alone pick the variant. This one sets 1, and the
    * constructor after it sets 2.
    */
   public SubtitleTextLambda(p1.r_2 subject, Function0 secondary, boolean enabled, int changed) {
      this.variant = 1;
      this.subject = subject;
      this.secondary = secondary;
      this.enabled = enabled;
      this.changed = changed;
   }

   public SubtitleTextLambda(boolean enabled, l3.j subject, t0.r0_2 secondary, int changed) {
      this.variant = 2;
      this.enabled = enabled;
      this.subject = subject;
      this.secondary = secondary;
      this.changed = changed;
   }
}
