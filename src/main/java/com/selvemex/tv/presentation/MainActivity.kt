/*
 * Hosts the activity. It wraps its base context in the saved language, then onCreate sets up media
 * config, the splash screen and edge-to-edge bars before choosing what to show. Each package from
 * NetworkSecurityManager.dangerousPackages is probed through the package manager. If any is
 * installed, a blocking screen lists their labels and onCreate stops; otherwise the themed main
 * content is composed.
 */
package com.selvemex.tv.presentation

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.LocaleList
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.selvemex.tv.data.local.datastore.TokenManager
import dagger.hilt.android.AndroidEntryPoint
import app.i18n.LanguageManager
import app.ui.theme.GoogleTVTheme
import java.util.ArrayList
import javax.inject.Inject
import media.MediaConfig
import app.security.NetworkSecurityManager
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : BaseMainActivity() {

    @Inject
    lateinit var networkSecurityManager: NetworkSecurityManager
    @Inject
    lateinit var dataStore: TokenManager

    /**
     * This runs before onCreate. It resolves the saved language to a Locale so that resource
     * lookups in this activity, including those in setContent, use that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang = LanguageManager.getLang(newBase)
        val locale = LanguageManager.resolveLocale(newBase, lang.getIso())
        val loc = LocaleList(locale)

        // Copying the current configuration keeps its other settings and replaces only the locale
        // list.
        val config = Configuration(newBase.resources.configuration).apply {
            setLocales(loc)
        }

        val ctx = newBase.createConfigurationContext(config)
        super.attachBaseContext(ctx)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call takes no arguments; IPTVApp calls init again later with a stage map.
        MediaConfig.init()
        // Install splash screen before super.onCreate()
        installSplashScreen()
        super.onCreate(savedInstanceState)

        LanguageManager.getLang(this)
        // The transparent light and dark scrims let content draw behind the status bar in both
        // themes.
        val statusStyle = SystemBarStyle.auto(
            Color.TRANSPARENT,
            Color.TRANSPARENT
        )
        enableEdgeToEdge(statusBarStyle = statusStyle)

        Timber.d("MainActivity created")

        // Security check: look for installed debugging / inspection apps and block access if any are found
        val dangerousPackages = NetworkSecurityManager.dangerousPackages()
        // networkSecurityManager is an injected field, so it is read only after super.onCreate.
        val packageManager = networkSecurityManager.context.packageManager
        val dangerousApps = ArrayList<String>()
        for (packageName in dangerousPackages) {
            try {
                // With flags 0, this throws NameNotFoundException when the package is absent, so
                // reaching the add means the package is installed.
                packageManager.getPackageInfo(packageName, 0)
                dangerousApps.add(packageName)
                Timber.w("\uD83D\uDEA8 Dangerous app detected: $packageName")
            } catch (e: PackageManager.NameNotFoundException) {
                // Not installed
            }
        }
        // One match is enough to block the app; with none, control falls through to the normal
        // content.
        if (dangerousApps.isNotEmpty()) {
            Timber.w("\uD83D\uDEA8 Total dangerous apps detected: ${dangerousApps.size}")
            Timber.w("\uD83D\uDEA8 Detected apps: ${dangerousApps.joinToString(", ")}")

            // Resolve display labels of the detected apps, falling back to the package name
            val labelPackages = NetworkSecurityManager.dangerousPackages()
            val labelPackageManager = networkSecurityManager.context.packageManager
            val dangerousAppNames = ArrayList<String>()
            // The probe runs again over the same list to collect display names in list order. A
            // package whose applicationInfo is null is shown by its package name.
            for (packageName in labelPackages) {
                try {
                    val applicationInfo: ApplicationInfo? =
                        labelPackageManager.getPackageInfo(packageName, 0).applicationInfo
                    val name = if (applicationInfo != null) {
                        labelPackageManager.getApplicationLabel(applicationInfo).toString()
                    } else {
                        packageName
                    }
                    dangerousAppNames.add(name)
                } catch (e: PackageManager.NameNotFoundException) {
                    // Not installed
                }
            }

            Timber.w("\uD83D\uDEA8 Dangerous debugging apps detected, blocking app access")
            setContent {
                DangerousAppsBlockedScreen(dangerousAppNames, this)
            }
            // Returning here keeps the main content from being composed in this onCreate.
            return
        }

        setContent {
            // The result of MainActivityContent(this) is itself invoked with the trailing ()
            // inside the theme.
            GoogleTVTheme { MainActivityContent(this)() }

        }
    }

}
