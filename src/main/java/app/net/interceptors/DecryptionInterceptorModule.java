/*
 * Exposes one shared DecryptionInterceptor_Factory, created when the class loads, through the
 * static INSTANCE constant.
 */
package app.net.interceptors;

import com.selvemex.tv.data.remote.interceptor.DecryptionInterceptor_Factory;

public abstract class DecryptionInterceptorModule {
    public static final DecryptionInterceptor_Factory INSTANCE = new DecryptionInterceptor_Factory();
}
