/*
 * Sends a colour to a callback when invoked. Variant 0 wraps it in a SetSubtitleTextColorEvent;
 * other variants pass the colour boxed as w1.v_2.
 */
package app.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectSubtitleTrackAction implements Function0 {
   public final int variant;
   public final Function1 onSelect;
   public final long color;

   public SelectSubtitleTrackAction(Function1 onSelect, long color, int variant) {
      this.variant = variant;
      this.onSelect = onSelect;
      this.color = color;
   }

   @Override
   public final Object invoke() {
      if (this.variant != 0) {
         w1.v_2 boxedColor = new w1.v_2(this.color);
         this.onSelect.invoke(boxedColor);
      } else {
         // The colour passes through w1.c0_2.B first, the same step the settings panel uses when
         // comparing it with the stored text colour.
         SetSubtitleTextColorEvent event = new SetSubtitleTextColorEvent(w1.c0_2.B(this.color));
         this.onSelect.invoke(event);
      }

      return Unit.INSTANCE;
   }
}
