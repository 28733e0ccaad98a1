/*
 * Draws an icon button showing CategoryComposableLambdas.clearIconLambda. Its click handler is
 * built from the captured view model and sort state and is kept across recompositions in the
 * composer's remembered-value slot. The handler is rebuilt only when the view model instance
 * changes or nothing has been remembered yet. A different $sortState on its own does not cause a
 * rebuild.
 */
package com.selvemex.tv.presentation.screens.category;

import composebridge.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.ui.iptv.UiActionHandler;

public final class SortButtonContent implements I3.e_2 {
    public SortButtonContent(CategoryViewModel categoryViewModel, MutableState sortState) {
        this.$viewModel = categoryViewModel;
        this.$sortState = sortState;
    }

    public final CategoryViewModel $viewModel;
    public final MutableState $sortState;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int $changed2 = ((Number) $changed).intValue();
        if (($changed2 & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-762376360, $changed2, -1, "com.selvemex.tv.presentation.screens.category.CategoryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CategoryScreen.kt:230)");
            // The replace group brackets the remember logic so its slot position stays stable.
            // startReplaceGroup and endReplaceGroup must stay paired around it.
            composer.startReplaceGroup(-607658996);
            CategoryViewModel viewModel = $viewModel;
            boolean changedInstance = composer.changedInstance(viewModel);
            Object remembered = composer.rememberedValue();
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                // The new handler captures the view model and sort state passed in at this moment.
                // Later runs reuse it until changedInstance reports a different view model.
                remembered = new UiActionHandler(2, viewModel, $sortState);
                composer.updateRememberedValue(remembered);
            }
            I3.a_2 clickAction = (I3.a_2) remembered;
            composer.endReplaceGroup();
            IconButtonKt.IconButton((kotlin.jvm.functions.Function0) clickAction, null, false, null, null, CategoryComposableLambdas.clearIconLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        } else
            composer.skipToGroupEnd();
        return v3.n_2.a;
    }
}
