// Stands in for hilt-navigation-compose's createHiltViewModelFactory in its compiled form (the
// Kotlin function is internal to the library's module, its JVM method public), for se.c_2.k.
package se;

public final class HiltFactories {
    private HiltFactories() {
    }

    public static androidx.lifecycle.ViewModelProvider.Factory create(androidx.lifecycle.ViewModelStoreOwner owner,
            androidx.compose.runtime.Composer composer) {
        return androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }
}
