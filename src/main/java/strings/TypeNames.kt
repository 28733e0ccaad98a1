/*
 * Display names of content types and genres: formatTypeName turns a type key the screens have no
 * string for into words ("live-tv" gives "Live tv"); localizedGenreName gives a genre the app's
 * translated name when it knows it ("Sci-Fi", "science fiction" and "sci_fi" all give the Sci-Fi
 * string) and the name unchanged otherwise.
 */
package strings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selvemex.tv.R
import java.util.Locale

fun formatTypeName(value: String): String =
    value.trim().replace('-', ' ').replace('_', ' ').lowercase(Locale.ROOT)
        .replaceFirstChar { it.titlecase(Locale.ROOT) }

private val genreNames = mapOf(
    "action" to R.string.genre_action,
    "adventure" to R.string.genre_adventure,
    "animation" to R.string.genre_animation,
    "biography" to R.string.genre_biography,
    "comedy" to R.string.genre_comedy,
    "crime" to R.string.genre_crime,
    "documentary" to R.string.genre_documentary,
    "drama" to R.string.genre_drama,
    "family" to R.string.genre_family,
    "fantasy" to R.string.genre_fantasy,
    "history" to R.string.genre_history,
    "horror" to R.string.genre_horror,
    "music" to R.string.genre_music,
    "mystery" to R.string.genre_mystery,
    "news" to R.string.genre_news,
    "romance" to R.string.genre_romance,
    "sci fi" to R.string.genre_sci_fi,
    "science fiction" to R.string.genre_sci_fi,
    "sport" to R.string.genre_sports,
    "sports" to R.string.genre_sports,
    "thriller" to R.string.genre_thriller,
    "war" to R.string.genre_war,
    "western" to R.string.genre_western,
)

@Composable
fun localizedGenreName(name: String): String {
    val key = name.trim().lowercase(Locale.ROOT).replace('-', ' ').replace('_', ' ')
    val resId = genreNames[key] ?: return name
    return stringResource(resId)
}
