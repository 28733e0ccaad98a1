// Stands in for retrofit2.Retrofit (shortened name used by the code): wraps the library instance
// that A0.b_2.c() builds; b(service) is create(service).
package z4;

public final class S_2 {
    public final retrofit2.Retrofit retrofit;

    public S_2(retrofit2.Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }
}
