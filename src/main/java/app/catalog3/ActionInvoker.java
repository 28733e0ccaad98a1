/*
 * Zero-argument callback that passes its captured HomeItem to action once and returns Unit; both
 * mode branches do the same, so mode never changes the outcome.
 */
package app.catalog3;

import app.home.HomeItem;
import functions.Function0;
import functions.Function1;
import result.Unit;

public final class ActionInvoker implements Function0 {
   public final HomeItem item;
   public final Function1 action;
   public final int mode;

   public ActionInvoker(Function1 action, HomeItem item, int mode) {
      this.mode = mode;
      this.action = action;
      this.item = item;
   }

   @Override
   public Object invoke() {
      switch(this.mode) {
      case 0:
         this.action.invoke(this.item);
         return Unit.INSTANCE;
      default:
         this.action.invoke(this.item);
         return Unit.INSTANCE;
      }
   }
}
