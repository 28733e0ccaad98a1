/*
 * Renders the in-progress badge label on the season detail screen. It shows the common_in_progress
 * string in bold, in labelSmall, coloured with onSecondary and padded by 6 and 2 dp. It differs
 * from the watched badge only in its string resource and in using onSecondary where that badge
 * uses onPrimary. SeasonComposableSingletons wraps the single instance under the key traced here.
 */
package com.selvemex.tv.presentation.screens.season;

import composebridge.PaddingKt;
import composebridge.MaterialTheme;
import composebridge.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import composebridge.Dp;

import callbacks.ComposableContent;

import com.selvemex.tv.R;

import common.VoidResult;

/**
 * In-progress badge text for the season detail screen.
 */
public final class SeasonInProgressBadgeLambda implements ComposableContent {
  /**
   * The class has no fields, so one shared instance can be reused by every composition that shows
   * the badge.
   */
  public static final SeasonInProgressBadgeLambda instance = new SeasonInProgressBadgeLambda();

  @Override
  public final Object invoke(final Object composer, final Object changed) {
    final int $dirty = ((Number)changed).intValue();
    // The badge is re-emitted unless changed's low two bits are 2 and the composer is skipping.
    // For example, changed 2 while skipping keeps the earlier badge, and changed 0 draws it again.
    if ((($dirty & 3) != 2) || !((Composer)composer).getSkipping()) {
      // Check if trace is in progress
      if (ComposerKt.isTraceInProgress()) {
        // trace Event start
        ComposerKt.traceEventStart(1014784752, $dirty, -1, "com.selvemex.tv.presentation.screens.season.ComposableSingletons$SeasonDetailScreenKt.lambda-3.<anonymous> (SeasonDetailScreen.kt:202)");
      }
      // Create in progress badge text
      String text = StringResources_androidKt.stringResource(R.string.common_in_progress, (Composer)composer, 0);
      // Get in progress badge text style
      TextStyle inProgressBadgeTextStyle = MaterialTheme.INSTANCE.getTypography((Composer)composer, MaterialTheme.$stable).getLabelSmall();
      // The colour is read from the colour scheme's onSecondary as a packed long and passed as
      // Text's colour argument. The padding modifier of 6 and 2 dp is built inline on
      // Modifier.Companion, so the badge carries no modifier from outside.
      long textColor = MaterialTheme.INSTANCE.getColorScheme((Composer)composer, MaterialTheme.$stable)
          .getOnSecondary_0d7_KjU();
      // Create in progress badge text
      TextKt.Text__4IGK_g(
          text,
          PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl(2)),
          textColor,
          0L,
          null,
          FontWeight.Companion.getBold(),
          null,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          inProgressBadgeTextStyle,
          (Composer)composer,
          196656, 0, 65496);
      // Check if trace is in progress
      if (ComposerKt.isTraceInProgress()) {
        // trace Event end
        ComposerKt.traceEventEnd();
      }
    } else {
      ((Composer)composer).skipToGroupEnd();
    }

    // The shared unit value is returned on both the emit path and the skip path.
    return VoidResult.INSTANCE;
  }
}
