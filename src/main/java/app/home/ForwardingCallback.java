/*
 * No-argument callback that forwards a stored carousel row's key, an item index and a focus flag
 * to onSelect, then returns unit. All three values are fixed when the callback is built.
 */
package app.home;

public final class ForwardingCallback implements ke.a_2 {
   public final ke.o_2 onSelect;
   public final HeroCarouselRow row;
   public final int index;
   public final boolean focused;

   public ForwardingCallback(ke.o_2 onSelect, HeroCarouselRow row, int index, boolean focused) {
      this.onSelect = onSelect;
      this.row = row;
      this.index = index;
      this.focused = focused;
   }

   @Override
   public final Object invoke() {
      this.onSelect.invoke(this.row.key, this.index, this.focused);
      return vd.r_2.a;
   }
}
