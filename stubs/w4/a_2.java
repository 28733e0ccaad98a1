// Stands in for okhttp3.logging.HttpLoggingInterceptor (shortened name used by the code): a_3 is
// the set of header names to redact, b the level, c(name) redactHeader(name); intercept hands on to
// the library interceptor with that level and those headers.
package w4;

import java.io.IOException;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a_2 implements Interceptor {
    public Set<String> a_3 = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    public HttpLoggingInterceptor.Level b = HttpLoggingInterceptor.Level.NONE;
    private final HttpLoggingInterceptor library = new HttpLoggingInterceptor();

    public void c(String name) {
        TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        names.addAll(a_3);
        names.add(name);
        a_3 = names;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        library.setLevel(b);
        for (String name : a_3) library.redactHeader(name);
        return library.intercept(chain);
    }
}
