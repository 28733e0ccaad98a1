/*
 * Stores the chosen language code in private SharedPreferences and exposes it as a read-only state
 * flow. It also pushes the matching Locale into the JVM default and the context's resources.
 * getInstance returns one shared manager, and companion helpers read the stored code or map codes
 * to locales without an instance. The two-argument applyLanguage runs in order: persist, publish
 * to observers, apply the locale, then copy the configuration to the caller's context.
 */
package app.i18n

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import app.state.ReadOnlyUiStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import java.util.Locale

/**
 * Language manager — handles multi-language support across the app.
 */
public class LanguageManager(
    private val context: Context,
) {
    private val prefs = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
    /**
     * Must be declared after prefs, because getSavedLanguage reads prefs during initialisation.
     */
    private val languageFlow = MutableStateFlow(getSavedLanguage())
    public val languageState: ReadOnlyUiStateFlow<String> = ReadOnlyUiStateFlow(languageFlow)

    public companion object {
        internal const val KEY_LANGUAGE = "selected_language"
        public const val DEFAULT_LANGUAGE: String = "es"

        @Volatile
        private var instance: LanguageManager? = null

        /** The one manager for the process, bound to the application context. */
        @JvmStatic
        public fun getInstance(context: Context): LanguageManager =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two racing threads from both
                // creating a manager. The application context is preferred, falling back to the
                // given context when it is null.
                instance ?: LanguageManager(context.applicationContext ?: context).also { instance = it }
            }

        /** The stored language, read straight from the preferences (usable before onCreate). */
        @JvmStatic
        public fun getLang(context: Context): Language {
            // Reads the same file and key that applyLanguage writes. A missing or null value gives
            // "es".
            val code = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, DEFAULT_LANGUAGE) ?: DEFAULT_LANGUAGE
            return Language.fromCode(code)
        }

        public fun getSystemLocale(context: Context): java.util.Locale {
            // Uses the system Resources rather than the app's, so a locale the app applied does
            // not affect the result. An empty locale list falls back to Locale.getDefault().
            val systemConfig = android.content.res.Resources.getSystem().configuration
            return if (systemConfig.locales.isEmpty) java.util.Locale.getDefault() else systemConfig.locales.get(0)
        }

        // "system" and any unlisted code, for example "de", resolve to the system locale.
        public fun resolveLocale(context: Context, languageCode: String): java.util.Locale = when (languageCode) {
            "system" -> getSystemLocale(context)
            "en" -> java.util.Locale("en")
            "es" -> java.util.Locale("es")
            "fr" -> java.util.Locale("fr")
            "pt" -> java.util.Locale("pt")
            "ru" -> java.util.Locale("ru")
            "tr" -> java.util.Locale("tr")
            "zh" -> java.util.Locale("zh")
            "sk" -> java.util.Locale("sk")
            else -> getSystemLocale(context)
        }
    }

    /**
     * Applies the selected language to the app configuration.
     * @param languageCode Language code or "system"
     */
    public fun applyLanguage(languageCode: String) {
        val locale = resolveLocale(context, languageCode)

        Timber.tag("LanguageManager").d("Applying locale: %s", locale.language)

        // Sets the JVM default and gives the context's resources a configuration whose locale list
        // holds only this locale.
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocales(LocaleList(locale))
        context.createConfigurationContext(config)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)

        // Re-apply the current resources configuration
        try {
            // A failure here is logged, not thrown, so the locale already set above stays in
            // place.
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(context.resources.configuration, context.resources.displayMetrics)
        } catch (e: Exception) {
            Timber.tag("LanguageManager").w(e, "Failed to update resources configuration")
        }
    }

    public fun getSavedLanguage(): String = prefs.getString(KEY_LANGUAGE, DEFAULT_LANGUAGE) ?: DEFAULT_LANGUAGE

    /** Stores [languageCode] as the selection, applies it, and tells observers of languageState. */
    public fun applyLanguage(context: Context, languageCode: String) {
        // apply() writes asynchronously, while the flow is updated at once.
        prefs.edit().putString(KEY_LANGUAGE, languageCode).apply()
        languageFlow.value = languageCode
        applyLanguage(languageCode)
        // This compares references. A different context gets the configuration just applied to the
        // manager's own context.
        if (context !== this.context) {
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(this.context.resources.configuration, context.resources.displayMetrics)
        }
    }

    /** A language the app offers; [code] is what is stored and what resolveLocale takes. */
    public enum class Language(@JvmField public val code: String) {
        SYSTEM("system"), SPANISH("es"), ENGLISH("en"), FRENCH("fr"), PORTUGUESE("pt"),
        RUSSIAN("ru"), TURKISH("tr"), CHINESE("zh"), SLOVAK("sk");

        /**
         * Returns code unchanged, so SYSTEM yields "system".
         */
        public fun getIso(): String = code

        /**
         * For example, fromCode("de") returns SPANISH, the entry whose code equals
         * DEFAULT_LANGUAGE.
         */
        public companion object {
            /** An unknown code maps to the default language. */
            @JvmStatic
            public fun fromCode(code: String): Language =
                entries.firstOrNull { it.code == code } ?: entries.first { it.code == DEFAULT_LANGUAGE }
        }
    }

}
