/*
 * Holds the category screen's composable lambda wrappers as static fields, created once when the
 * class loads so that every use shares the same instances. Each wrapper pairs an integer key with
 * the body it runs, and the false argument marks it as not tracked.
 */
package com.selvemex.tv.presentation.screens.category;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CategoryComposableLambdas {
    /**
     * For the sort, check, back, clear and search bodies, each key equals the one that body passes
     * to traceEventStart.
     */
    public static final ComposableLambda sortIconLambda = ComposableLambdaKt.composableLambdaInstance(2131586910, false, SortIconLambda.INSTANCE);
    public static final ComposableLambda checkIconLambda = ComposableLambdaKt.composableLambdaInstance(-2058274427, false, CheckIconLambda.INSTANCE);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1791856314, false, BackIconLambda.INSTANCE);
    public static final ComposableLambda clearIconLambda = ComposableLambdaKt.composableLambdaInstance(601610805, false, ClearIconLambda.INSTANCE);
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1460897607, false, CategoryContentLambda.INSTANCE);
    public static final ComposableLambda searchIconLambda = ComposableLambdaKt.composableLambdaInstance(902112408, false, SearchIconLambda.INSTANCE);
    /**
     * Unlike the others, this wraps an inline lambda rather than a singleton, and its body also
     * receives a LazyGridItemScope.
     */
    public static final ComposableLambda gridItemLambda = ComposableLambdaKt.composableLambdaInstance(-590986636, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.lazy.grid.LazyGridItemScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> {
        // The grid's loading item (CategoryGridItemContent.kt), the one body this key stands for.
        CategoryGridItemContentKt.CategoryGridItemContent(scope, composer, changed);
        return kotlin.Unit.INSTANCE;
    });
}
