/*
 * Captures the text, style, color and size of a rating bar and draws it with
 * CatalogGridComposables.RatingBar when invoked. Both the constructor's changed argument and the
 * one passed to invoke are ignored; fixed flags go through b1.v_2.K instead.
 */
package app.home;

public final class SimpleContentLambda implements ke.n_2 {
   public final String text;
   public final a3.r0_2 textStyle;
   public final long color;
   public final float width;
   public final float height;

   public SimpleContentLambda(String text, a3.r0_2 textStyle, long color, float width, float height, int changed) {
      this.text = text;
      this.textStyle = textStyle;
      this.color = color;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      b1.u_2 composer = (b1.u_2)composerArg;
      ((Number)changedArg).intValue();
      int flags = b1.v_2.K(28033);
      CatalogGridComposables.RatingBar(this.text, this.textStyle, this.color, this.width, this.height, composer, flags);
      return vd.r_2.a;
   }
}
