/*
 * The detail screen's season tabs, the item above a series' episodes: one button per season
 * ("Season N", specials as "Specials"), the selected one filled; a click selects that season
 * through onSeason.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import app.theme.localizedString

class SeasonTabsContent(
    val requester: f0.c_2,
    val seasons: List<*>,
    val selectedSeason: Int,
    val onSeason: (Int) -> Unit,
    val seasonFocus: FocusRequester,
    val backFocus: FocusRequester,
    val tabsFocus: FocusRequester,
    val focusedState: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        LazyRow(
            modifier = f0.d_2.b(requester),
            contentPadding = PaddingValues(horizontal = 48.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(seasons.filterIsInstance<Int>()) { season ->
                val label = if (season > 0) localizedString(R.string.detail_season_content_description, season) else localizedString(R.string.episodes_specials)
                if (season == selectedSeason) {
                    Button(onClick = { onSeason(season) }, modifier = Modifier.focusRequester(seasonFocus)) { Text(label) }
                } else {
                    OutlinedButton(onClick = { onSeason(season) }) { Text(label) }
                }
            }
        }
    }
}
