/*
 * Composable body that lays out catalog items. When the composer allows it, it builds a layout
 * modifier weighted at 1.0, padding that takes gap, and spacing of 24. It then passes a remembered
 * item-builder lambda to s5.a_2.g. The lambda captures the feed, icons, labels, theme,
 * arrangement, modifier, content and alignment, so changes reach the row only through it.
 */
package app.compose;

import app.lambda.b2_2;
import app.lambda.e1_2;
import app.lambda.i_2;
import app.lambda.q1_2;

import app.catalog3.PosterCardStyle;
import app.media.CatalogFeed;
import app.player2.ComposeLambda;

import app.slots.d1_2;
import app.slots.j1_2;
import app.slots.u_2;

import java.util.Map;

import ke.Function1;
import ke.Function2;

import p1.r_2;

import result.Unit;

public final class SliderContent implements Function2 {
   public final d1_2 arrangement;
   public final j1_2 alignment;
   public final CatalogFeed dataSource;
   public final ke.o_2 modifier;
   public final Function2 content;
   public final float gap;
   public final Map pageIcons;
   public final Map labels;
   public final PosterCardStyle theme;

   public SliderContent(float gap, CatalogFeed dataSource, d1_2 arrangement, j1_2 alignment, ke.o_2 modifier, Function2 content, Map pageIcons, Map labels, PosterCardStyle theme) {
      this.gap = gap;
      this.dataSource = dataSource;
      this.arrangement = arrangement;
      this.alignment = alignment;
      this.modifier = modifier;
      this.content = content;
      this.pageIcons = pageIcons;
      this.labels = labels;
      this.theme = theme;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      u_2 composer = (u_2)composerArg;
      int flags = (Integer)flagsArg;
      // This call receives bit 0 of flags and whether the low two bits differ from 2; when it
      // returns false, only X is called and nothing is built.
      if (composer.U(flags & 1, (flags & 3) != 2)) {
         r_2 layoutModifier = b2_2.e(p1.o_2.a, 1.0F);
         // The literal weight 1.0 always passes this check, so the error call never runs.
         if (!((double)1.0F > (double)0.0F)) {
            b0.a_2.a("invalid weight; must be greater than zero");
         }

         layoutModifier = layoutModifier.e(new e1_2(1.0F, true));
         // gap goes in the fourth position with 8 in the second; the trailing 5 is passed to
         // a0.c_2.f unchanged.
         q1_2 padding = a0.c_2.f(0.0F, 8, 0.0F, this.gap, 5);
         a0.g_2 spacing = i_2.g(24);
         CatalogFeed feed = this.dataSource;
         // Eight captured values are each passed to composer.f and the results are or-ed into
         // invalid.
         boolean invalid = composer.f(feed);
         invalid |= composer.f(this.pageIcons);
         invalid |= composer.f(this.labels);
         invalid |= composer.f(this.theme);
         d1_2 arrangement = this.arrangement;
         invalid |= composer.f(arrangement);
         j1_2 alignment = this.alignment;
         invalid |= composer.f(alignment);
         ke.o_2 modifier = this.modifier;
         invalid |= composer.f(modifier);
         Function2 content = this.content;
         invalid |= composer.f(content);
         Object remembered = composer.R();
         // A new ComposeLambda is built and handed to o0 when any of those calls returned true or
         // R returned b1.o_2.a; otherwise the object from R is reused.
         if (invalid || remembered == b1.o_2.a) {
            ComposeLambda lambda = new ComposeLambda(feed, this.pageIcons, this.labels, this.theme, arrangement, modifier, content, alignment, 8);
            composer.o0(lambda);
            remembered = lambda;
         }

         s5.a_2.g(layoutModifier, null, padding, spacing, null, null, false, null, (Function1)remembered, composer, 24576, 490);
      } else {
         composer.X();
      }

      return Unit.INSTANCE;
   }
}
