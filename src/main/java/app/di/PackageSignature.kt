/*
 * Country codes whose age ratings suit a language tag, best first: the tag's own region
 * ("pt-BR" → BR), then the country that shares the language's code (de → DE, fr → FR), then US.
 */
package app.di

import java.util.Locale

object PackageSignature {
    fun preferredCountries(language: String): List<String> {
        val parts = language.trim().replace('_', '-').split('-').filter { it.isNotBlank() }
        val codes = ArrayList<String>()
        if (parts.size > 1) codes += parts[1].uppercase(Locale.US)
        if (parts.isNotEmpty()) codes += parts[0].uppercase(Locale.US)
        codes += "US"
        return codes.distinct()
    }
}
