/*
 * Keeps four shared composable lambdas for the login screen: two text labels and two icons. Each
 * wraps a singleton and uses the same key that singleton passes to its trace events. All four are
 * built once, at class initialization, and reused.
 */
package com.selvemex.tv.presentation.screens.auth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class UserLoginLambdas {
  public static final ComposableLambda UserLoginLambda1 = ComposableLambdaKt.composableLambdaInstance(-762349001, false, UserLabelTextLambda.INSTANCE);

  public static final ComposableLambda UserLoginLambda2 = ComposableLambdaKt.composableLambdaInstance(-612207658, false, PersonIconLambda.INSTANCE);

  public static final ComposableLambda UserLoginLambda3 = ComposableLambdaKt.composableLambdaInstance(-480495570, false, PasswordTextLambda.INSTANCE);

  public static final ComposableLambda UserLoginLambda4 = ComposableLambdaKt.composableLambdaInstance(2071414285, false, LockIconLambda.INSTANCE);
}
