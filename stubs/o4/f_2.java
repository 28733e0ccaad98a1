// Stands in for okhttp3.internal.http.RealInterceptorChain (shortened name used by the code):
// wraps the library chain; e is its request(), b(request) its proceed(request).
package o4;

public final class f_2 {
    public final okhttp3.Interceptor.Chain chain;
    public final j4.x e;

    public f_2(okhttp3.Interceptor.Chain chain) {
        this.chain = chain;
        this.e = new j4.x(chain.request());
    }

    /** proceed(request); an IOException from the library passes through unchanged. */
    public j4.C_2 b(j4.x request) {
        try {
            return new j4.C_2(chain.proceed(request.request));
        } catch (java.io.IOException e) {
            throw j4.C_2.<RuntimeException>sneaky(e);
        }
    }
}
