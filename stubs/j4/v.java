// Stands in for okhttp3.OkHttpClient.Builder (shortened name used by the code): wraps a library
// builder, which w_2 builds its client from.
package j4;

public final class v {
    public final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();

    /** addInterceptor. */
    public v a(okhttp3.Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    /** connectTimeout. */
    public v b(long timeout, java.util.concurrent.TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    /** readTimeout. */
    public v d(long timeout, java.util.concurrent.TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    /** writeTimeout of 30 units (the shortened method takes the program's one value inlined). */
    public v e(java.util.concurrent.TimeUnit unit) {
        builder.writeTimeout(30L, unit);
        return this;
    }

    private Object connectionPool;

    /** The connection pool (field b): a library pool, or a supplier of one (androidx.lifecycle.B_2). */
    public Object getB() {
        return connectionPool;
    }

    public void setB(Object pool) {
        connectionPool = pool;
        builder.connectionPool((okhttp3.ConnectionPool) (pool instanceof java.util.function.Supplier
            ? ((java.util.function.Supplier<?>) pool).get() : pool));
    }

    private boolean retryOnConnectionFailure = true;

    /** retryOnConnectionFailure (field f). */
    public boolean getF() {
        return retryOnConnectionFailure;
    }

    public void setF(boolean retry) {
        retryOnConnectionFailure = retry;
        builder.retryOnConnectionFailure(retry);
    }
}
