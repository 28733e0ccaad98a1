/*
 * Zero-argument callback that writes its captured HomeItem into the captured MutableState and
 * returns Unit. Both mode branches perform the same write, so repeated calls keep setting the same
 * item.
 */
package app.catalog3;

import app.home.HomeItem;
import app.slots.MutableState;
import functions.Function0;
import result.Unit;
import shape.ContentAlignment;

public final class SetValueAction implements Function0 {
   public final HomeItem item;
   public final MutableState state;
   public final int mode;

   public SetValueAction(HomeItem item, MutableState state, int mode) {
      this.mode = mode;
      this.item = item;
      this.state = state;
   }

   @Override
   public Object invoke() {
      int mode = this.mode;
      Object unit = Unit.INSTANCE;
      HomeItem item = this.item;
      MutableState state = this.state;
      switch(mode) {
      case 0:
         ContentAlignment center = ProfileSyncService.center;
         state.setValue(item);
         return unit;
      default:
         state.setValue(item);
         return unit;
      }
   }
}
