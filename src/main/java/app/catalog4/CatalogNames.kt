/*
 * Turns a catalog's id and stored name into the text to show. A fixed table maps ids to a default
 * English name and a string resource, and resolveNameResId returns that resource only when both
 * match. getLocalizedName reads it through a Context and getDisplayName through a Composable
 * helper, and both fall back to the name unchanged.
 */
package app.catalog4

import android.content.Context
import androidx.compose.runtime.Composable
import app.theme.getFormattedQuantityString
import com.selvemex.tv.R

object CatalogNames {
    private val catalogsById = mapOf(
        "movies" to ("Movies" to R.string.catalog_name_movies),
        "series" to ("Series" to R.string.catalog_name_series),
        "live-tv" to ("Live TV" to R.string.catalog_name_live_tv),
        "recently_added" to ("Recently Added" to R.string.catalog_name_recently_added),
        "kids" to ("Kids" to R.string.catalog_name_kids),
        "anime" to ("Anime" to R.string.catalog_name_anime),
        "drama" to ("Drama" to R.string.catalog_name_drama),
        "domestic_movies" to ("Domestic Movies" to R.string.catalog_name_domestic_movies),
        "domestic_series" to ("Domestic Series" to R.string.catalog_name_domestic_series)
    )

    // Only a catalog whose name is still the default English one gets a localized name.
    private fun resolveNameResId(
        catalogId: String,
        catalogName: String,
    ): Int? {
        // The id is trimmed and lowercased before lookup, so " Movies " finds the "movies" entry,
        // and unknown ids give null.
        val entry = catalogsById[catalogId.trim().lowercase()] ?: return null
        val (englishName, resId) = entry
        // The name is trimmed and compared ignoring case, so id "kids" with name "KIDS " gets the
        // resource, while "Kids Zone" keeps its own text.
        return if (catalogName.trim().equals(englishName, ignoreCase = true)) {
            resId
        } else {
            null
        }
    }

    fun getLocalizedName(
        context: Context,
        catalogId: String,
        catalogName: String,
    ): String {
        val resId = resolveNameResId(catalogId, catalogName)
        return if (resId != null) {
            context.getString(resId)
        } else {
            catalogName
        }
    }

    @Composable
    fun getDisplayName(
        catalogId: String,
        catalogName: String,
    ): String {
        val resId = resolveNameResId(catalogId, catalogName)
        return if (resId != null) {
            getFormattedQuantityString(resId)
        } else {
            catalogName
        }
    }
}
