/*
 * Renders a category name as a single Text, replacing a fixed set of known category strings with
 * their localized string resources and showing any other string unchanged. The class is used as a
 * composable lambda value.
 */
package app.livetv.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.selvemex.tv.R

/**
 * Shows the localized label of a category, or the raw name when it is not a known one.
 *
 * @property category Raw category string.
 */
class CategoryLabel(
    private val category: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The input is lowercased before matching, so "Sports" and "SPORTS" both pick the sports
        // resource. "culture & education" must match exactly, including the ampersand and spaces.
        // An unknown value such as "Sci-Fi" falls through to else and is shown in its original
        // casing.
        Text(
            text =
                when (category.lowercase()) {
                    "entertainment" ->
                        stringResource(R.string.category_entertainment)
                    "sports" -> stringResource(R.string.category_sports)
                    "movies" -> stringResource(R.string.category_movies)
                    "series" -> stringResource(R.string.category_series)
                    "news" -> stringResource(R.string.category_news)
                    "documentary" -> stringResource(R.string.category_documentary)
                    "lifestyle" -> stringResource(R.string.category_lifestyle)
                    "kids" -> stringResource(R.string.category_kids)
                    "music" -> stringResource(R.string.category_music)
                    "international" ->
                        stringResource(R.string.category_international)
                    "culture & education" ->
                        stringResource(R.string.category_culture_education)
                    else -> category
                },
        )
    }
}
