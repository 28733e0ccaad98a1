// Stands in for okhttp3.Credentials (shortened name used by the code): b(user, password) is
// basic(user, password).
package q0;

public final class i {
    private i() {}

    public static String b(String username, String password) {
        return okhttp3.Credentials.basic(username, password);
    }
}
