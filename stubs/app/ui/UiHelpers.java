/*
 * Stands in for lifecycle-viewmodel-compose's viewModel(modelClass, viewModelStoreOwner, key,
 * factory, extras) in its compiled form, under the name the compiled callers use
 * (app.ui.UiHelpers.createViewModelFromClass): the library's own. The first-commit
 * src/main/java/app/ui/UiHelpers.kt, the shrinker's merge of many libraries' statics into one
 * companion, stays off the build (README).
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public final class UiHelpers {
    private UiHelpers() {}

    public static <VM extends ViewModel> VM createViewModelFromClass(Class<VM> modelClass, ViewModelStoreOwner owner,
            String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, 0, 0);
    }
}
