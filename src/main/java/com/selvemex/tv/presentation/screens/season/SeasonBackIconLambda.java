/*
 * Draws the auto-mirrored filled back arrow for the season detail screen, labelled with nav_back
 * rather than the search screen's cd_back. One static instance serves every call.
 * SeasonComposableSingletons wraps it under the same key this body traces with, so the two must
 * stay in step.
 */
package com.selvemex.tv.presentation.screens.season;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import callbacks.ComposableContent;

import com.selvemex.tv.R;

import common.VoidResult;

/**
 * Back icon for the season detail screen.
 */
public final class SeasonBackIconLambda implements ComposableContent {
  public static final SeasonBackIconLambda instance = new SeasonBackIconLambda();

  @Override
  public final Object invoke(final Object composer, final Object changed) {
    final int $dirty = ((Number)changed).intValue();
    // The body is skipped only when the low two bits of changed equal 2 and the composer reports
    // skipping. For example, changed 6 has low bits 2 and skips if the composer is skipping, while
    // changed 1 has low bits 1 and always emits.
    if ((($dirty & 3) != 2) || !((Composer)composer).getSkipping()) {
      // Check if trace is in progress
      if (ComposerKt.isTraceInProgress()) {
        // trace Event start
        ComposerKt.traceEventStart(-623745373, $dirty, -1, "com.selvemex.tv.presentation.screens.season.ComposableSingletons$SeasonDetailScreenKt.lambda-1.<anonymous> (SeasonDetailScreen.kt:55)");
      }
      // Create back icon
      IconKt.Icon_ww6aTOc(
          ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
          StringResources_androidKt.stringResource(R.string.nav_back, (Composer)composer, 0),
          null,
          0L,
          (Composer)composer,
          0,
          12
      );
      // Check if trace is in progress
      if (ComposerKt.isTraceInProgress()) {
        // trace Event end
        ComposerKt.traceEventEnd();
      }
    } else {
      ((Composer)composer).skipToGroupEnd();
    }

    return VoidResult.INSTANCE;
  }
}
