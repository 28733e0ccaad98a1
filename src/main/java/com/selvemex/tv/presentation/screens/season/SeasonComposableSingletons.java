/*
 * Wraps the season screen's back icon, watched badge and in-progress badge bodies as
 * ComposableLambda values, each created once when the class loads.
 */
package com.selvemex.tv.presentation.screens.season;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambda instances for the season detail screen.
 */
public abstract class SeasonComposableSingletons {
  public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-623745373, false, SeasonBackIconLambda.instance);

  /**
   * Each key in this class equals the trace key inside the body it wraps, for example 465432953
   * for the watched badge. A key change must therefore be made in both places.
   */
  public static final ComposableLambda watchedBadgeLambda = ComposableLambdaKt.composableLambdaInstance(465432953, false, SeasonWatchedBadgeLambda.instance);

  public static final ComposableLambda inProgressBadgeLambda = ComposableLambdaKt.composableLambdaInstance(1014784752, false, SeasonInProgressBadgeLambda.instance);
}
