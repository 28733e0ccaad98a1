package app.catalog4

import java.util.Locale

/**
 * The readable name of a language code in the device's language ("en" gives "English"), through
 * java.util.Locale; a code Locale does not know is shown as it is.
 */
fun languageDisplayName(code: String): String =
    Locale.forLanguageTag(code).displayLanguage.ifBlank { code }
