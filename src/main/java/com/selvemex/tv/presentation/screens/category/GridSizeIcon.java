/*
 * Draws the grid-size toggle icon. It reads the current CategoryUiState from the captured State on
 * every run, so the icon follows isLargeGrid: ViewModule when it is true, ViewComfy otherwise. The
 * content description comes from one fixed string resource, whatever the state. The body is
 * skipped, and the previous output kept, when the low two bits of the change flags equal 2 and the
 * composer allows skipping.
 */
package com.selvemex.tv.presentation.screens.category;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ViewComfyKt;
import androidx.compose.material.icons.filled.ViewModuleKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.AppResources;

public final class GridSizeIcon implements I3.e_2 {
    public GridSizeIcon(State uiState) {
        this.$uiState = uiState;
    }

    /**
     * Read through getValue() inside the body, so a new state is seen whenever this content runs
     * again. The value must be a CategoryUiState or the cast throws.
     */
    public final State $uiState;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int $changed2 = ((Number) $changed).intValue();
        if (($changed2 & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-1122182451, $changed2, -1, "com.selvemex.tv.presentation.screens.category.CategoryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CategoryScreen.kt:182)");
            IconKt.Icon_ww6aTOc(((CategoryUiState) $uiState.getValue()).isLargeGrid() ? ViewModuleKt.getViewModule(Icons.INSTANCE.getDefault()) : ViewComfyKt.getViewComfy(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(AppResources.string.category_grid_size_description, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        } else
            composer.skipToGroupEnd();
        return v3.n_2.a;
    }
}
