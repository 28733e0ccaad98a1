/*
 * Exposes one shared UserAgentErrorInterceptor_Factory, created when the class loads, through the
 * static INSTANCE constant.
 */
package app.net.interceptors;

import com.selvemex.tv.data.remote.interceptor.UserAgentErrorInterceptor_Factory;

public abstract class UserAgentErrorInterceptorModule {
    public static final UserAgentErrorInterceptor_Factory INSTANCE = new UserAgentErrorInterceptor_Factory();
}
