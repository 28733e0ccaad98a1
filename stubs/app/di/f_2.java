/*
 * Stands in for com.google.firebase.FirebaseApp's static members (shortened name used by the
 * push code): b() is getApps (the library ignores its context argument), c() getInstance and
 * f(context, options) initializeApp with the options the i_2 stand-in built.
 */
package app.di;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.List;

public final class f_2 {
    private f_2() {
    }

    public static List<FirebaseApp> b() {
        return FirebaseApp.getApps(null);
    }

    public static FirebaseApp c() {
        return FirebaseApp.getInstance();
    }

    public static FirebaseApp f(Context context, i_2 options) {
        return FirebaseApp.initializeApp(context, options.options);
    }
}
