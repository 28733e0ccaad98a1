/*
 * Re-invokes one of two wrappers around a stored content lambda when Compose restarts its
 * recompose scope. Variant 0 calls the focus provider, and any other value calls the theme; both
 * receive the stored content and the changed flags.
 */
package com.selvemex.tv.presentation.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.theme.AppTheme;

/**
 * Recompose-scope callback that re-invokes a wrapping composable with its content lambda;
 * {@code variant} selects which composable is called.
 */
public final class ComposableScopeInvoker implements I3.e_2 {
  /**
   * Any value other than 0 selects the theme branch.
   */
  public final int variant;

  public final ComposableLambda content;

  public final int changed;

  public ComposableScopeInvoker(ComposableLambda content, int changed, int variant) {
    this.variant = variant;
    this.content = content;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0:
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the force bit, so the restarted wrapper runs its body instead of skipping.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        GoogleTVFocusManagerKt.GoogleTVFocusProvider((kotlin.jvm.functions.Function2) this.content, $composer, iUpdateChangedFlags);

        return v3.n_2.a;
      default:
        Composer $composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        AppTheme.GoogleTVTheme((kotlin.jvm.functions.Function2) this.content, $composer2, iUpdateChangedFlags2);

        return v3.n_2.a;
    }
  }
}
