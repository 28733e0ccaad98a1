/*
 * Draws the auto-mirrored filled back arrow icon for the search screen, labelled with the cd_back
 * string resource. The body is stateless and exposed through one static instance.
 * SearchComposableSingletons wraps that instance in a ComposableLambda under the same key this
 * body passes to traceEventStart, so the two numbers must change together.
 */
package com.selvemex.tv.presentation.screens.search;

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
 * Back icon for the search screen.
 */
public final class BackIconLambda implements ComposableContent {
  public static final BackIconLambda instance = new BackIconLambda();

  @Override
  public final Object invoke(final Object composer, final Object changed) {
    final int $dirty = ((Number)changed).intValue();
    // Content is emitted unless the low two bits of changed equal 2 and the composer reports
    // skipping. For example, changed 2 with a skipping composer jumps to the group end, while
    // changed 0 re-emits the icon.
    if ((($dirty & 3) != 2) || !((Composer)composer).getSkipping()) {
      // Check if trace is in progress
      if (ComposerKt.isTraceInProgress()) {
        // trace Event start
        ComposerKt.traceEventStart(-1471828285, $dirty, -1, "com.selvemex.tv.presentation.screens.search.ComposableSingletons$SearchScreenKt.lambda-2.<anonymous> (SearchScreen.kt:154)");
      }
      // Create back icon
      IconKt.Icon_ww6aTOc(
          ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
          StringResources_androidKt.stringResource(R.string.cd_back, (Composer)composer, 0),
          null,
          0L,
          (Composer)composer,
          0, 12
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
