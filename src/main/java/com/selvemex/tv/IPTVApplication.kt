/*
 * Starts the application: after the base onCreate and d_2.s(), it creates the exoplayer_cache
 * subdirectory under the app cache directory and applies the saved language. Each step runs in its
 * own try/catch, so a failure is only logged and startup goes on, while newImageLoader hands Coil
 * the injected loader.
 */
package com.selvemex.tv

import app.i18n.LanguageManager
import coil.ImageLoader
import coil.ImageLoaderFactory
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import javax.inject.Inject
import kotlin.collections.d_2
import s3.a_2 as LazyInstance
import timber.log.Timber
import app.di.IPTVBaseApplication

@HiltAndroidApp
class IPTVApplication : IPTVBaseApplication(), ImageLoaderFactory {

    /**
     * ImageLoader for Coil, provided lazily by Hilt
     */
    @Inject
    lateinit var imageLoader: LazyInstance<ImageLoader>

    override fun onCreate() {
        super.onCreate()
        d_2.s()

        // Create ExoPlayer cache directory
        try {
            // The cacheDir inside File(...) still means the Context cache directory, because a
            // Kotlin local is not in scope in its own initializer.
            val cacheDir = File(cacheDir, "exoplayer_cache")
            if (!cacheDir.exists()) {
                // A false result is only logged, and nothing is retried.
                val created = cacheDir.mkdirs()
                Timber.d("ExoPlayer cache directory created: $created")
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to create ExoPlayer cache directory")
        }

        // Initialize language manager
        try {
            val languageManager = LanguageManager.getInstance(this)
            languageManager.applyLanguage(languageManager.getSavedLanguage())
            Timber.d("Language manager initialized")
        } catch (e: Exception) {
            Timber.e(e, "Failed to initialize language manager")
        }

        // Log app info
        Timber.i("IPTV Application initialized - Version: 1.2.0-a42-release-hardening")
    }

    override fun newImageLoader(): ImageLoader {
        return imageLoader.get()
    }
}
