// Stands in for okhttp3.Authenticator (shortened name used by the code): the code's a(route,
// response) is the library's authenticate(route, response), under the shortened types.
package j4;

public interface b_2 extends okhttp3.Authenticator {
    x a(G_2 route, C_2 response);

    @Override
    default okhttp3.Request authenticate(okhttp3.Route route, okhttp3.Response response) {
        x request = a(route == null ? null : new G_2(route), new C_2(response));
        return request == null ? null : request.request;
    }
}
