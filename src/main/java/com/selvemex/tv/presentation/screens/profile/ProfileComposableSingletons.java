/*
 * Creates five ComposableLambda wrappers at class load around stateless profile content, so
 * composables such as BackButtonComposable pass the same lambda object to their children on every
 * recomposition instead of allocating a new one.
 */
package com.selvemex.tv.presentation.screens.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Shared composable lambdas of the profile screen
public abstract class ProfileComposableSingletons {
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-1280236379, false, ProfileTitleComposable.INSTANCE);
    /**
     * For the three icon wrappers, the int key equals the one their content passes to
     * traceEventStart, and false marks the lambda as not tracked for recomposition.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(1806459140, false, BackIconComposable.INSTANCE);
    public static final ComposableLambda settingsIconLambda = ComposableLambdaKt.composableLambdaInstance(1076323155, false, SettingsIconComposable.INSTANCE);
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(2046312071, false, ProfileContentComposable.INSTANCE);
    public static final ComposableLambda editIconLambda = ComposableLambdaKt.composableLambdaInstance(-505257358, false, EditIconComposable.INSTANCE);
}
