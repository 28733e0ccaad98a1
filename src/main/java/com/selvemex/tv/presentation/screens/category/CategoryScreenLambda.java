/*
 * Calls either the category screen or the search screen again with the arguments captured at
 * construction. Which constructor was used fixes lambdaId. Both paths set the lowest bit of the
 * captured flags, normalize them with updateChangedFlags, cast the stored callbacks to Kotlin
 * function types, and pass 0 as the final argument. The field names follow the category screen. In
 * the search path, $title holds the back callback and $onSearch holds the search constructor's
 * fourth callback.
 */
package com.selvemex.tv.presentation.screens.category;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import com.selvemex.tv.presentation.screens.search.SearchViewModel;

public final class CategoryScreenLambda implements I3.e_2 {
    public final int $changed;
    public final I3.a_2 $onAction;
    public final I3.c_2 $onSort;
    public final I3.c_2 $onGrid;
    public final I3.c_2 $onSearch;
    /**
     * Declared as Object because it holds a String for the category screen and an I3.a_2 for the
     * search screen.
     */
    public final Object $title;
    /**
     * Declared as ViewModel so one field can hold either a CategoryViewModel or a SearchViewModel;
     * invoke casts it back according to the id.
     */
    public final ViewModel $viewModel;
    // 0 restarts the category screen, 1 the search screen.
    public final int lambdaId;

    public CategoryScreenLambda(String title, I3.a_2 onAction, I3.c_2 onSort, I3.c_2 onGrid, I3.c_2 onSearch, CategoryViewModel viewModel, int changed) {
        this.lambdaId = 0;
        this.$title = title;
        this.$onAction = onAction;
        this.$onSort = onSort;
        this.$onGrid = onGrid;
        this.$onSearch = onSearch;
        this.$viewModel = viewModel;
        this.$changed = changed;
    }

    public CategoryScreenLambda(I3.a_2 onAction, I3.c_2 onSort, I3.c_2 onGrid, I3.c_2 search, I3.a_2 title, SearchViewModel viewModel, int changed) {
        this.lambdaId = 1;
        this.$onAction = onAction;
        this.$onSort = onSort;
        this.$onGrid = onGrid;
        this.$onSearch = search;
        this.$title = title;
        this.$viewModel = viewModel;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.lambdaId;
        switch (id) {
            case 1: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).getClass();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                I3.a_2 onBack = (I3.a_2) this.$title;
                SearchViewModel searchViewModel = (SearchViewModel) this.$viewModel;
                // Each stored callback is cast to Function0 or Function1. The object must
                // implement the matching Kotlin function interface, or the cast throws
                // ClassCastException.
                com.selvemex.tv.presentation.screens.search.SearchScreenKt.SearchScreen((kotlin.jvm.functions.Function0) this.$onAction, (kotlin.jvm.functions.Function1) this.$onSort, (kotlin.jvm.functions.Function1) this.$onGrid, (kotlin.jvm.functions.Function1) this.$onSearch, (kotlin.jvm.functions.Function0) onBack, searchViewModel, $composer, $changed, 0);
                return v3.n_2.a;
            }
            default: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).getClass();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                String title = (String) this.$title;
                I3.c_2 onSearch = this.$onSearch;
                CategoryViewModel viewModel = (CategoryViewModel) this.$viewModel;
                CategoryScreenKt.CategoryScreen(title, (kotlin.jvm.functions.Function0) this.$onAction, (kotlin.jvm.functions.Function1) this.$onSort, (kotlin.jvm.functions.Function1) this.$onGrid, (kotlin.jvm.functions.Function1) onSearch, viewModel, $composer, $changed2, 0);
                return v3.n_2.a;
            }
        }
    }
}
