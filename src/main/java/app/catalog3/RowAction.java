/*
 * Slot action that carries a fixed row index, which perform reads; the private dispose and release
 * hooks are empty.
 */
package app.catalog3;

import app.slots.SlotAction;

public final class RowAction implements SlotAction {
   public final int index;

   public RowAction(int index) {
      this.index = index;
   }

   @Override
   public void perform() {
      int value = this.index;
   }

   private void dispose() {
   }

   private void release() {
   }
}
