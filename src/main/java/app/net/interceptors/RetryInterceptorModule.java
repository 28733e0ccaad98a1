/*
 * Exposes one shared RetryInterceptor_Factory, created at class load, through static INSTANCE.
 */
package app.net.interceptors;

import com.selvemex.tv.data.remote.interceptor.RetryInterceptor_Factory;

public abstract class RetryInterceptorModule {
    public static final RetryInterceptor_Factory INSTANCE = new RetryInterceptor_Factory();
}
