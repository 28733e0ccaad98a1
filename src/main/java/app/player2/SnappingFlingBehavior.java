/*
 * Wraps another fling behaviour and adjusts the scroll distance it returns so that the stop point
 * lands on a multiple of an item's size. The step is the m size of the item that wd.p_2.d0 takes
 * from the layout's k list. The decay animation is read from the delegate once, at construction,
 * and returned as it is.
 */
package app.player2;

import java.util.List;

public final class SnappingFlingBehavior implements w.c_2 {
   public final w.c_2 delegate;
   public final c0.x state;
   public final s.j decayAnimation;

   public SnappingFlingBehavior(w.c_2 flingBehavior, c0.x catalogState) {
      super();
      this.delegate = flingBehavior;
      this.state = catalogState;
      this.decayAnimation = flingBehavior.b();
   }

   @Override
   public final float a(float initialVelocity, float min, float max) {
      float distance = delegate.a(initialVelocity, min, max);
      c0.x listState = this.state;
      c0.p_2 layoutInfo = listState.h();
      c0.s_2 scrollPosition = listState.e;
      c0.q_2 firstItem = (c0.q_2)wd.p_2.d0((List)layoutInfo.k);
      Float itemSize;
      if(firstItem != null) {
         itemSize = (float)firstItem.m;
      } else {
         itemSize = null;
      }

      // If no item is found, or its size is zero or negative, the delegate's distance is returned
      // unchanged.
      if(itemSize != null) {
         float size = itemSize;
         if(!(size <= 0.0F)) {
            // Align the target to a whole number of items, never before the list start
            float scrolled = itemSize * scrollPosition.b.e() + scrollPosition.c.e();
            // Example: with itemSize 100, scrolled 250 and distance 130, U receives 3.8. If it
            // returns 4, the target is 400 and the returned distance is 150. A negative target is
            // clamped to 0 before scrolled is subtracted.
            float target = itemSize * me.a_2.U((distance + scrolled) / itemSize);
            return (!(target < 0.0F) ? target : 0.0F) - scrolled;
         }
      }

      return distance;
   }

   @Override
   public final s.j b() {
      return decayAnimation;
   }
}
