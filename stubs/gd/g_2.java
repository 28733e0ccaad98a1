// Stands in for dagger.hilt.android.internal.managers.ApplicationComponentManager (shortened name
// used by the code): holds the library's manager over the given component supplier; b() is its
// generatedComponent() (made once, on first use).
package gd;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public final class g_2 implements id.b_2 {
    private final ApplicationComponentManager manager;

    public g_2(ComponentSupplier supplier) {
        this.manager = new ApplicationComponentManager(supplier);
    }

    @Override
    public Object b() {
        return manager.generatedComponent();
    }
}
