/*
 * A click action bound to a CategoryViewModel. Invoking it toggles either the sort order or the
 * grid size, chosen once by the id given at construction.
 */
package com.selvemex.tv.presentation.screens.category;

public final class CategoryToggleAction implements I3.a_2 {
    // 0 toggles the sort order, anything else the grid size.
    public final int lambdaId;
    public final CategoryViewModel viewModel;

    public CategoryToggleAction(CategoryViewModel viewModel, int id) {
        lambdaId = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int id = lambdaId;
        switch (id) {
            case 0:
                viewModel.toggleSortOrder();
                return v3.n_2.a;
            default:
                viewModel.toggleGridSize();
                return v3.n_2.a;
        }
    }
}
