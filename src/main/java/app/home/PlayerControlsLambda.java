/*
 * Captures every argument of CatalogGridComposables.HeroBackdropTrailer and replays the call when
 * invoked with a composer. This lets the same trailer hero be drawn again later with identical
 * inputs.
 */
package app.home;

public final class PlayerControlsLambda implements ke.n_2 {
   public final String title;
   public final boolean focused;
   public final boolean playing;
   public final boolean muted;
   public final String backdropUrl;
   public final String trailerUrl;
   public final boolean showTrailer;
   public final ke.a_2 onClick;
   public final ke.a_2 onTrailerEnd;
   public final p1.r_2 modifier;
   public final int itemIndex;
   public final int itemCount;
   /**
    * Changed and defaults are the flag ints of the first call. They are reused on each replay
    * instead of the value passed to invoke.
    */
   public final int changed;
   public final int defaults;

   public PlayerControlsLambda(String title, boolean focused, boolean playing, boolean muted, String backdropUrl, String trailerUrl, boolean showTrailer, ke.a_2 onClick, ke.a_2 onTrailerEnd, p1.r_2 modifier, int itemIndex, int itemCount, int changed, int defaults) {
      this.title = title;
      this.focused = focused;
      this.playing = playing;
      this.muted = muted;
      this.backdropUrl = backdropUrl;
      this.trailerUrl = trailerUrl;
      this.showTrailer = showTrailer;
      this.onClick = onClick;
      this.onTrailerEnd = onTrailerEnd;
      this.modifier = modifier;
      this.itemIndex = itemIndex;
      this.itemCount = itemCount;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      b1.u_2 composer = (b1.u_2)composerArg;
      ((Number)changedArg).intValue();
      // Changed has its lowest bit set before it goes through b1.v_2.K, while defaults goes
      // through b1.v_2.K unchanged.
      int updatedChanged = b1.v_2.K(this.changed | 1);
      int updatedDefaults = b1.v_2.K(this.defaults);
      CatalogGridComposables.HeroBackdropTrailer(this.title, this.focused, this.playing, this.muted, this.backdropUrl, this.trailerUrl, this.showTrailer, this.onClick, this.onTrailerEnd, this.modifier, this.itemIndex, this.itemCount, composer, updatedChanged, updatedDefaults);
      return vd.r_2.a;
   }
}
