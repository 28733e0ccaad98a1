/*
 * Adapts one of three MainActivity methods to a no-argument Function0, chosen by the selector
 * fixed at construction: 0 calls c, 1 calls e, and any other value, negative included, calls d.
 */
package app.di2;

import com.alsario.tvv3.MainActivity;
import ke.Function0;

public final class ActivityValueSupplier implements Function0 {
   public final int selector;
   public final MainActivity activity;

   public ActivityValueSupplier(MainActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int kind = this.selector;
      switch(kind){
         case 0:
            return this.activity.c();
         case 1:
            return this.activity.e();
         default:
            return this.activity.d();
      }
   }
}
