/*
 * Adapts PlayerComposablesKt.LoadingOverlay to a two-argument function: the float, the flag and
 * the callback are captured at construction and forwarded on each invoke.
 */
package app.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubtitleFloatLambda implements Function2 {
   public final float value;
   public final boolean enabled;
   public final Function0 callback;

   public SubtitleFloatLambda(float value, boolean enabled, Function0 callback, int changed) {
      this.value = value;
      this.enabled = enabled;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      b1.u_2 composer = (b1.u_2) composerArg;
      // The incoming second argument is ignored, and flags always come from b1.v_2.K(1).
      int flags = b1.v_2.K(1);
      PlayerComposablesKt.LoadingOverlay(this.value, this.enabled, this.callback, composer, flags);
      return Unit.INSTANCE;
   }
}
