/*
 * The orders the library grid offers: its key (stored as the library's last selection) and the
 * label's string resource.
 */
package app.catalog.ui

import com.selvemex.tv.R

enum class LibrarySort(val key: String, val labelRes: Int) {
    DATE_ADDED("date_added", R.string.sort_date_added),
    TITLE("title", R.string.sort_title),
    YEAR("year", R.string.sort_year),
    RATING("rating", R.string.sort_rating);

    companion object {
        /** The order stored under [key]; date added for an unknown or missing key. */
        fun fromKey(key: String?): LibrarySort = entries.firstOrNull { it.key == key } ?: DATE_ADDED
    }
}
