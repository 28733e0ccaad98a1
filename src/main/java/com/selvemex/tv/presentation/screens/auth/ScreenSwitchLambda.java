/*
 * Stores one modifier, a change mask and an index. On invoke it runs one of five composables
 * chosen by the index, each re-run with the mask's lowest bit set to force it. The same class
 * serves the logos of the activation, login and splash screens, a live TV indicator and a shimmer
 * card.
 */
package com.selvemex.tv.presentation.screens.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.presentation.screens.player.components.LiveTVPlayerControlsKt;
import com.selvemex.tv.presentation.screens.splash.SplashScreenKt;

import search.components.ShimmerKt;

public final class ScreenSwitchLambda implements I3.e_2 {
  public final int index;

  public final Modifier modifier;

  public final int changed;

  public ScreenSwitchLambda(Modifier modifier, int $changed, int index) {
    this.index = index;
    this.modifier = modifier;
    this.changed = $changed;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    Composer composer = (Composer) p0;
    // Indexes 0 to 3 pick a fixed target; any other value, such as 7 or -1, falls through to
    // ShimmerCard. The second argument p1 is ignored.
    switch (index) {
      case 0:
        ActivationScreenKt.ModernSelveMexLogo(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags((this.changed | (1))));
        return v3.n_2.a;
      case 1:
        UserLoginScreenKt.ModernSelveMexLogo(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags((this.changed | (1))));
        return v3.n_2.a;
      case 2:
        SplashScreenKt.ModernSelveMexLogo(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags((this.changed | (1))));
        return v3.n_2.a;
      case 3:
        LiveTVPlayerControlsKt.LiveTVIndicator(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags((this.changed | (1))));
        return v3.n_2.a;
      default:
        ShimmerKt.ShimmerCard(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags((this.changed | (1))));
        return v3.n_2.a;
    }
  }
}
