/*
 * Exposes one shared ErrorInterceptor_Factory, created at class load, through static INSTANCE.
 */
package app.net.interceptors;

import com.selvemex.tv.data.remote.interceptor.ErrorInterceptor_Factory;

public abstract class ErrorInterceptorModule {
    public static final ErrorInterceptor_Factory INSTANCE = new ErrorInterceptor_Factory();
}
