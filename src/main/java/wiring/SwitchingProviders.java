package wiring;

import app.di.DependencyProvider;
import app.di.SingletonComponentImpl;

/**
 * Makes the provider of one SingletonComponentImpl binding, chosen by id. The binding is built by
 * DependencyProvider on the first get() and the same instance is handed out afterwards, as a
 * singleton-scoped Hilt binding is: the token manager, the data store, the HTTP client and the
 * application scope served from here must be one object each.
 */
public final class SwitchingProviders {
    private SwitchingProviders() {
    }

    public static providers.Factory create(SingletonComponentImpl component, int id) {
        return providers.CachedProvider.of(new DependencyProvider<Object>(component, id));
    }
}
