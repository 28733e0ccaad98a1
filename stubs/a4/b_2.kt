/*
 * Stands in for androidx.core.splashscreen's SplashScreen.Impl31 (the splash screen from API 31;
 * shortened name used by the v3 MainActivity), a subtype of Impl (a4.c_2) as in the library:
 * x() is install(), handed on to the library's SplashScreen.installSplashScreen, which picks this
 * impl on API 31 and up.
 */
package a4

import android.app.Activity

class b_2(activity: Activity) : c_2(activity)
