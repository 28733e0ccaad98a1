/*
 * Holds seven shared composable lambda instances for the activation screen. Each one wraps a
 * singleton content object, so the same lambda is reused instead of being rebuilt on every
 * composition. All seven are created once, when the class is first initialized, and each passes
 * false as the tracked flag.
 */
package com.selvemex.tv.presentation.screens.auth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ActivationLambdas {
  public static final ComposableLambda ActivationLambda1 = ComposableLambdaKt.composableLambdaInstance(1540004285, false, DeviceInfoContent.INSTANCE);

  public static final ComposableLambda ActivationLambda2 = ComposableLambdaKt.composableLambdaInstance(-1458267707, false, ActivatingDeviceContent.instance);

  public static final ComposableLambda ActivationLambda3 = ComposableLambdaKt.composableLambdaInstance(1618129165, false, GradientCanvasContent.instance);

  public static final ComposableLambda ActivationLambda4 = ComposableLambdaKt.composableLambdaInstance(-896026369, false, ActivationLabelLambda.INSTANCE);

  public static final ComposableLambda ActivationLambda5 = ComposableLambdaKt.composableLambdaInstance(1922079862, false, ActivationProgressLambda.INSTANCE);

  public static final ComposableLambda ActivationLambda6 = ComposableLambdaKt.composableLambdaInstance(-1516237291, false, ActivationNoticeLambda.INSTANCE);

  /**
   * The key -659587148 is the same number KeyIconLambda passes to traceEventStart, so its trace
   * events line up with this lambda's group.
   */
  public static final ComposableLambda ActivationLambda7 = ComposableLambdaKt.composableLambdaInstance(-659587148, false, KeyIconLambda.INSTANCE);
}
