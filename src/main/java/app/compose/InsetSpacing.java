/*
 * Wraps a w.c_2 spec: its b() value is copied once at construction, and every offset is shifted
 * back by inset.
 */
package app.compose;

import app.coil.fetch.j;

public final class InsetSpacing implements w.c_2 {
   public final j bounds;
   public final float inset;

   public InsetSpacing(w.c_2 spec, float inset) {
      this.inset = inset;
      this.bounds = spec.b();
   }

   @Override
   public final j b() {
      return this.bounds;
   }

   @Override
   public final float a(float offset, float extent, float viewport) {
      // Offset 100 with inset 16 returns 84; extent and viewport are ignored.
      return offset - this.inset;
   }
}
