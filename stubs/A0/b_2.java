// Stands in for retrofit2.Retrofit.Builder (shortened name used by the code), handing on to the
// library builder: b() sets the program's base URL (BuildConfig.API_BASE_URL, which the dynamic
// base URL interceptor rewrites per request), g is the call factory (the OkHttp client), i_2 the
// converter factories, c() builds. The int is the shortened class's kind and is kept as given.
package A0;

import java.util.ArrayList;

public final class b_2 {
    public final int kind;
    public okhttp3.Call.Factory g;
    public final ArrayList<Object> i_2 = new ArrayList<>();
    private final retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();

    public b_2(int kind) {
        this.kind = kind;
    }

    public b_2 b() {
        builder.baseUrl(com.selvemex.tv.BuildConfig.API_BASE_URL);
        return this;
    }

    public z4.S_2 c() {
        if (g != null) builder.callFactory(g);
        for (Object factory : i_2) builder.addConverterFactory((retrofit2.Converter.Factory) factory);
        return new z4.S_2(builder.build());
    }
}
