/*
 * Captures the ten arguments of StreamSourceHelper.AdjustableSetting and forwards them in the same
 * order whenever invoked. It ignores the second invoke argument and always uses flags from
 * b1.v_2.K(113246209).
 */
package app.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubtitleSpecLambda implements Function2 {
   public final String title;
   public final Function0 onDone;
   public final Function0 onSecondary;
   public final float value;
   public final Function0 onAction;
   /**
    * focus and nextFocus go straight through as the sixth and seventh arguments, so swapping them
    * changes which u1.x lands in each slot.
    */
   public final u1.x focus;
   public final u1.x nextFocus;
   public final String valueLabel;
   public final String hint;
   public final Function1 onUpdate;

   public SubtitleSpecLambda(String title, Function0 onDone, Function0 onSecondary, float value, Function0 onAction, u1.x focus, u1.x nextFocus, String valueLabel, String hint, Function1 onUpdate, int changed) {
      this.title = title;
      this.onDone = onDone;
      this.onSecondary = onSecondary;
      // The float value and the valueLabel string are stored separately; nothing here derives one
      // from the other.
      this.value = value;
      this.onAction = onAction;
      this.focus = focus;
      this.nextFocus = nextFocus;
      this.valueLabel = valueLabel;
      this.hint = hint;
      this.onUpdate = onUpdate;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      b1.u_2 composer = (b1.u_2) composerArg;
      int flags = b1.v_2.K(113246209);
      // Field order in this call matches constructor order, so adding a parameter means updating
      // both places.
      StreamSourceHelper.AdjustableSetting(this.title, this.onDone, this.onSecondary, this.value, this.onAction, this.focus, this.nextFocus, this.valueLabel, this.hint, this.onUpdate, composer, flags);
      return Unit.INSTANCE;
   }
}
