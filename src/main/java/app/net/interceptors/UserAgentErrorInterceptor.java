/*
 * Takes the request from chain.e and gets a response from chain.b. When response.i equals 401, it
 * logs a warning that names request.a_3.i, then a debug note. The response is returned unchanged
 * in every case.
 */
package app.net.interceptors;

import j4.C_2;
import j4.r_2;
import j4.x;

import timber.log.Timber;

/**
 * Interceptor que registra los errores 401 relacionados con el User-Agent.
 */
public final class UserAgentErrorInterceptor implements r_2 {
    @Override
    public final C_2 a(o4.f_2 chain) {
        x request    = chain.e;
        C_2 response = chain.b(request);
        if (response.i == 401) {
            String endpoint = request.a_3.i;
            Timber.Forest.w("UserAgentErrorInterceptor: \ud83d\udea8 401 error on: ".concat(endpoint));
            Timber.Forest.d("UserAgentErrorInterceptor: Static User-Agent in use; no renewal needed");
        }
        return response;
    }
}
