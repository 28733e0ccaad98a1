// Stands in for okhttp3.Interceptor (shortened name used by the code): the code's a(chain) is
// the library's intercept(chain), with the chain, request and response under their shortened names.
package j4;

public interface r_2 extends okhttp3.Interceptor {
    C_2 a(o4.f_2 chain);

    @Override
    default okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) {
        return a(new o4.f_2(chain)).response;
    }
}
