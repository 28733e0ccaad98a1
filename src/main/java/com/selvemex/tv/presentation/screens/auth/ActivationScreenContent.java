/*
 * Captures the arguments of one ModernDeviceRegistrationForm call so that the form can run again
 * later on a new Composer with the same title, content, actions and flags.
 */
package com.selvemex.tv.presentation.screens.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivationScreenContent implements I3.e_2 {
  public final String title;

  public final I3.c_2 content;

  public final I3.a_2 actions;

  public final boolean enabled;

  public final boolean showBack;

  public final int changed;

  public ActivationScreenContent(String title, I3.c_2 content, I3.a_2 actions,
      boolean enabled, boolean showBack, int $changed) {
    this.title = title;
    this.content = content;
    this.actions = actions;
    this.enabled = enabled;
    this.showBack = showBack;
    this.changed = $changed;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    // Sets the lowest bit of the saved change mask before updateChangedFlags, which forces the
    // re-run instead of letting it skip; the second argument p1 is never read.
    ActivationScreenKt.ModernDeviceRegistrationForm(this.title, this.content, this.actions, this.enabled, this.showBack, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags((this.changed | (1))));
    return v3.n_2.a;
  }
}
