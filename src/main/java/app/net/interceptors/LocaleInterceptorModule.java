/*
 * Exposes one shared LocaleInterceptor_Factory, created at class load, through static INSTANCE.
 */
package app.net.interceptors;

import com.selvemex.tv.data.remote.interceptor.LocaleInterceptor_Factory;

public abstract class LocaleInterceptorModule {
    public static final LocaleInterceptor_Factory INSTANCE = new LocaleInterceptor_Factory();
}
