// Stands in for kotlinx.coroutines.Dispatchers (shortened name used by the code): f is the IO
// dispatcher the application scope (DependencyProvider id 2) runs on.
// The v3 program's code uses the same shortened name for androidx.core.splashscreen's
// SplashScreen.Impl (the splash screen below API 31): made on the activity, x() is install(),
// handed on to the library's SplashScreen.installSplashScreen, which picks the impl for the
// running API itself.
package a4;

public class c_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher f = kotlinx.coroutines.Dispatchers.getIO();

    private final android.app.Activity activity;

    private c_2() {
        this.activity = null;
    }

    public c_2(android.app.Activity activity) {
        this.activity = activity;
    }

    /** SplashScreen.Impl.install() */
    public void x() {
        androidx.core.splashscreen.SplashScreen.installSplashScreen(activity);
    }
}
