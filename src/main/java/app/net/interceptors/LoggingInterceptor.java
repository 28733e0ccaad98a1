package app.net.interceptors;

import j4.C_2;
import j4.q_2;
import j4.r_2;
import j4.x;

import java.io.IOException;

import timber.log.Timber;

/**
 * Interceptor para registrar todos los requests y responses, con manejo de cancelaciones.
 */
public final class LoggingInterceptor implements r_2 {
    @Override
    public final C_2 a(o4.f_2 chain) {
        // Read outside the try so that the catch block can still name the request that failed.
        x request = chain.e;

        try {
            C_2 response = chain.b(request);
            boolean successful = response.d();
            q_2 requestPath = request.a_3;
            String method = request.b;
            int status = response.i;

            if (successful) {
                Timber.Forest.d("\u2705 " + method + " " + requestPath + " - " + status);
            } else {
                Timber.Forest.w("\u274c " + method + " " + requestPath + " - " + status + " " + response.h);
                // The body text is only fetched when at least one Timber tree is planted to
                // receive it, and is peeked, so the caller can still read the error body.
                if (Timber.Forest.treeCount() > 0) {
                    Timber.Forest.w("Error response body: ".concat(response.peekBody(Long.MAX_VALUE).i()));
                }
            }

            return response;
        } catch (Exception e) {
            String message;
            // IOExceptions whose message is checked against "Canceled" count as user exits. They
            // are logged at debug level, not as errors.
            if (e instanceof IOException && (message = e.getMessage()) != null
                    && kotlin.text.c_2.e(message, "Canceled", false)) {
                Timber.Forest.d("\ud83d\udd04 Request cancelled for " + request.b + " " + request.a_3 + " (user exit)");
            } else {
                Timber.Forest.e(e, "\ud83d\udd25 Network error for " + request.b + " " + request.a_3);
            }
            // The original exception is rethrown unchanged, checked or not, so callers see the
            // same failure.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
