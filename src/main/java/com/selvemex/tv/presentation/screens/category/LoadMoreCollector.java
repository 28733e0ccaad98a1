/*
 * Turns each emitted triple of total count, last visible index and loading flag into at most one
 * loadMore call on the view model.
 */
package com.selvemex.tv.presentation.screens.category;

import kotlin.Triple;

public final class LoadMoreCollector implements W3.e_2 {
    public final boolean $loadMoreEnabled;
    public final CategoryViewModel $viewModel;

    public LoadMoreCollector(CategoryViewModel categoryViewModel, boolean loadMoreEnabled) {
        this.$loadMoreEnabled = loadMoreEnabled;
        this.$viewModel = categoryViewModel;
    }

    @Override
    public final Object emit(Object value, z3.b_2 continuation) {
        Triple triple = (Triple) value;
        int totalCount = ((Number) triple.getFirst()).intValue();
        int lastVisibleIndex = ((Number) triple.getSecond()).intValue();
        boolean isLoading = ((Boolean) triple.getThird()).booleanValue();
        // Requests the next page once the last visible item is within 6 of the total.
        if (this.$loadMoreEnabled && !isLoading && totalCount != 0 && lastVisibleIndex >= totalCount - 6) {
            this.$viewModel.loadMore();
        }
        return v3.n_2.a;
    }
}
