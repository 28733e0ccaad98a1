/*
 * Holds the search screen's title body and back icon body as ComposableLambda values, each created
 * once when the class loads.
 */
package com.selvemex.tv.presentation.screens.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambda instances for the search screen.
 */
public abstract class SearchComposableSingletons {
  public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(508988580, false, SearchTitleLambda.instance);

  /**
   * This key equals the trace key inside BackIconLambda, just as the title's key equals the one in
   * SearchTitleLambda.
   */
  public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1471828285, false, BackIconLambda.instance);
}
