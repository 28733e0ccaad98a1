/*
 * Reacts to each emitted position by working out a pixel size for the next few items in the
 * current carousel row and calling PosterPrefetchJob.prefetchPoster for each one. The row is read
 * from rowState at every emission, so it always uses the latest items list. The sizing fields are
 * passed through to the prefetch job unchanged.
 */
package app.home;

import android.content.Context;

import java.util.List;

public final class ItemPositionCollector implements kh.j {
   public final b1.d1_2 rowState;
   public final boolean focused;
   public final float baseWidth;
   public final float baseHeight;
   public final float widthScale;
   public final float heightScale;
   public final m3.c_2 density;
   public final int fallbackWidth;
   public final int fallbackHeight;
   public final t5.k_2 loader;
   public final Context context;

   public ItemPositionCollector(b1.d1_2 rowState, boolean focused, float baseWidth, float baseHeight, float widthScale, float heightScale, m3.c_2 density, int fallbackWidth, int fallbackHeight, t5.k_2 loader, Context context) {
      this.rowState = rowState;
      this.focused = focused;
      this.baseWidth = baseWidth;
      this.baseHeight = baseHeight;
      this.widthScale = widthScale;
      this.heightScale = heightScale;
      this.density = density;
      this.fallbackWidth = fallbackWidth;
      this.fallbackHeight = fallbackHeight;
      this.loader = loader;
      this.context = context;
   }

   // Prefetches posters for the eight items after the given position.
   @Override
   public final Object emit(Object value, zd.c_2 completion) {
      int position = ((Number)value).intValue();
      List items = ((HeroCarouselRow)this.rowState.getValue()).items;
      // The range starts just past the emitted position and is inclusive. For example, position 3
      // covers indices 4 through 11.
      int index = position + 1;

      for(int last = position + 8; index <= last; ++index) {
         // Items for which wd.p_2.e0 yields null are skipped silently.
         SectionTitle section = (SectionTitle)wd.p_2.e0(index, items);
         if (section != null) {
            CatalogGridComposables card = section.content;
            vd.j size;
            Integer width;
            Integer height;
            // CatalogKey and CollectionFolder2 cards both get their size from
            // CardMetricsCalculator, with both dimensions converted through density.o0.
            if (card instanceof CatalogKey) {
               CardMetrics metrics = CardMetricsCalculator.calculate(section, this.focused, this.baseWidth, this.baseHeight, this.widthScale, this.heightScale);
               width = new Integer(this.density.o0(metrics.width));
               height = new Integer(this.density.o0(metrics.height));
               size = new vd.j(width, height);
            } else if (card instanceof CollectionFolder2) {
               CardMetrics metrics = CardMetricsCalculator.calculate(section, this.focused, this.baseWidth, this.baseHeight, this.widthScale, this.heightScale);
               width = new Integer(this.density.o0(metrics.width));
               height = new Integer(this.density.o0(metrics.height));
               size = new vd.j(width, height);
            } else {
               // ContinueWatchingItem uses the fixed fallback size. Any other card type throws
               // ag.k0_2 and ends the emission.
               if (!(card instanceof ContinueWatchingItem)) {
                  throw new ag.k0_2();
               }

               width = new Integer(this.fallbackWidth);
               height = new Integer(this.fallbackHeight);
               size = new vd.j(width, height);
            }

            int targetWidth = ((Number)size.f).intValue();
            int targetHeight = ((Number)size.g).intValue();
            PosterPrefetchJob.prefetchPoster(this.loader, this.context, this.focused, this.baseWidth, this.baseHeight, this.widthScale, this.heightScale, this.density, this.fallbackWidth, this.fallbackHeight, section, targetWidth, targetHeight);
         }

         // This exit runs before ++index. When last is Integer.MAX_VALUE, the increment would wrap
         // to a negative value and the loop would never end.
         if (index == last) {
            break;
         }
      }

      return vd.r_2.a;
   }
}
