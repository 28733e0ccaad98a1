// Stands in for dagger.hilt.android.internal.managers.ServiceComponentManager (shortened name used
// by the code): holds the library's manager for the service; b() is its generatedComponent(),
// which the library builds through the application component's serviceComponentBuilder().
package gd;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public final class j {
    private final ServiceComponentManager manager;

    public j(Service service) {
        this.manager = new ServiceComponentManager(service);
    }

    public Object b() {
        return manager.generatedComponent();
    }
}
