/*
 * Draws the sort-direction icon from the captured CategoryUiState. When getSortAscending() is true
 * it shows an upward arrow with the ascending description; otherwise it shows a downward arrow
 * with the descending description. The state value is read twice, once for the image and once for
 * the text. The body is skipped, and the previous output kept, when the low two bits of the change
 * flags equal 2 and the composer allows skipping.
 */
package com.selvemex.tv.presentation.screens.category;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDownwardKt;
import androidx.compose.material.icons.filled.ArrowUpwardKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.AppResources;

public final class SortDirectionIcon implements I3.e_2 {
    public SortDirectionIcon(State uiState) {
        this.$uiState = uiState;
    }

    public final State $uiState;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int $changed2 = ((Number) $changed).intValue();
        if (($changed2 & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-823208476, $changed2, -1, "com.selvemex.tv.presentation.screens.category.CategoryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CategoryScreen.kt:168)");
            State uiState = $uiState;
            // Despite its name, this variable holds whichever arrow matches the current direction.
            ImageVector arrowUpward = ((CategoryUiState) uiState.getValue()).getSortAscending() ? ArrowUpwardKt.getArrowUpward(Icons.INSTANCE.getDefault()) : ArrowDownwardKt.getArrowDownward(Icons.INSTANCE.getDefault());
            String stringResource;
            // Each branch wraps its stringResource call in a replace group with its own key. When
            // the direction flips, the group is replaced rather than reusing the other branch's
            // slots.
            if (((CategoryUiState) uiState.getValue()).getSortAscending()) {
                composer.startReplaceGroup(-1660201138);
                stringResource = StringResources_androidKt.stringResource(AppResources.string.category_sort_ascending, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1660084051);
                stringResource = StringResources_androidKt.stringResource(AppResources.string.category_sort_descending, composer, 0);
                composer.endReplaceGroup();
            }
            // Only the image and the description change with the state; every other argument is
            // fixed.
            IconKt.Icon_ww6aTOc(arrowUpward, stringResource, null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        } else
            composer.skipToGroupEnd();
        return v3.n_2.a;
    }
}
