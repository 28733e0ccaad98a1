package androidx.lifecycle;

import android.app.Application;
import android.app.Service;

import app.di.ServiceViewComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * The IPTV program's Hilt suppliers under the name its component classes call, chosen by kind:
 * 26 supplies IPTVBaseApplication's singleton component (built once by the
 * ApplicationComponentManager that holds this supplier); 25 builds service components for the
 * singleton component; (keepAlive, unit) holds the OkHttp connection pool of the program's API
 * clients (five idle connections, OkHttp's default, kept alive that long), which get() hands over.
 * It is the program's own generated wiring, so it sits beside app/di in the joined list rather
 * than in stubs/.
 */
public final class B_2 implements ComponentSupplier, ServiceComponentBuilder, java.util.function.Supplier<Object> {
    private final int kind;
    private final Application application;
    private Service service;
    private final okhttp3.ConnectionPool pool;

    /** kind 26: the singleton component of this application. */
    public B_2(Application application, int kind) {
        this.application = application;
        this.kind = kind;
        this.pool = null;
    }

    /** kind 25: a service component builder; the flag is kept as given (no service is set yet). */
    public B_2(int kind, boolean unused) {
        this.application = null;
        this.kind = kind;
        this.pool = null;
    }

    /** The connection pool of the API clients (DependencyProvider ids 11 and 18). */
    public B_2(long keepAlive, java.util.concurrent.TimeUnit unit) {
        this.application = null;
        this.kind = 0;
        this.pool = new okhttp3.ConnectionPool(5, keepAlive, unit);
    }

    @Override
    public Object get() {
        if (pool != null) return pool;
        if (kind != 26) throw new AssertionError(kind);
        return new SingletonComponentImpl(new ApplicationContextModule(application));
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        if (kind != 25) throw new AssertionError(kind);
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceViewComponentImpl();
    }
}
