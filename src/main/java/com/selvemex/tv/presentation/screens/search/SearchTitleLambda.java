/*
 * Renders the search screen title from the nav_search string, in bold, using the theme's
 * titleLarge text style. Like the back icon, it is a stateless body exposed through one static
 * instance. SearchComposableSingletons wraps that instance under the same key this body traces
 * with.
 */
package com.selvemex.tv.presentation.screens.search;

import androidx.compose.material3.MaterialTheme;
import composebridge.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import callbacks.ComposableContent;

import com.selvemex.tv.R;

import common.VoidResult;

/**
 * Title text for the search screen.
 */
public final class SearchTitleLambda implements ComposableContent {
  /**
   * The class has no fields, so this one shared object can serve every composition that shows the
   * title.
   */
  public static final SearchTitleLambda instance = new SearchTitleLambda();

  @Override
  public final Object invoke(final Object composer, final Object changed) {
    final int $dirty = ((Number)changed).intValue();
    // This uses the same skip rule as the back icon. With changed bits equal to 2 and a skipping
    // composer, the earlier output is kept. Any other value, such as 0 or 1, re-reads the string
    // and style and emits the text again.
    if ((($dirty & 3) != 2) || !((Composer)composer).getSkipping()) {
      // Check if trace is in progress
      if (ComposerKt.isTraceInProgress()) {
        // trace Event start
        ComposerKt.traceEventStart(508988580, $dirty, -1, "com.selvemex.tv.presentation.screens.search.ComposableSingletons$SearchScreenKt.lambda-1.<anonymous> (SearchScreen.kt:146)");
      }
      // Create search title text
      String text = StringResources_androidKt.stringResource(R.string.nav_search, (Composer)composer, 0);

      // Get title text style
      TextStyle titleTextStyle = MaterialTheme.INSTANCE.getTypography((Composer)composer, MaterialTheme.$stable).getTitleLarge();

      // Create text composable
      TextKt.Text__4IGK_g(
          text,
          null,
          0L,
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
          titleTextStyle,
          (Composer)composer,
          196608, 0, 65502
      );
      // Check if trace is in progress
      if (ComposerKt.isTraceInProgress()) {
        // trace Event end
        ComposerKt.traceEventEnd();
      }
    } else {
      ((Composer)composer).skipToGroupEnd();
    }

    // The shared unit value is returned on both the emit path and the skip path, so callers always
    // get the same result.
    return VoidResult.INSTANCE;
  }
}
