// Stands in for library helpers the code calls under one shortened class: kotlin.io.CloseableKt
// (closeFinally), kotlin.text.StringsKt (toLongOrNull) and androidx.core.content.ContextCompat
// (getColor), and lifecycle-viewmodel-compose's viewModel(modelClass, owner, key, factory, extras)
// in its compiled form with the composer (Y).
package a;

public final class a_2 {
    private a_2() {
    }

    /** kotlin.io.CloseableKt.closeFinally */
    public static void t(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** kotlin.text.StringsKt.toLongOrNull */
    public static Long V(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }

    /** androidx.core.content.ContextCompat.getColor */
    public static int m(android.content.Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    /** androidx.lifecycle.viewmodel.compose.viewModel(modelClass, owner, key, factory, extras) */
    public static androidx.lifecycle.ViewModel Y(Class<? extends androidx.lifecycle.ViewModel> modelClass,
            androidx.lifecycle.ViewModelStoreOwner owner, String key, androidx.lifecycle.ViewModelProvider.Factory factory,
            androidx.lifecycle.viewmodel.CreationExtras extras, androidx.compose.runtime.Composer composer) {
        return androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel((Class) modelClass, owner, key, factory, extras,
                composer, 0, 0);
    }
}
