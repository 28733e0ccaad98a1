/*
 * The people row of the detail screen for one tab, as PeopleSection's crossfade shows it (the
 * tab, then the composer and its changed flags): the cast tab lists the title's cast members
 * (name and character), the more-like-this tab the titles like it; a title's click opens it
 * (onPreview with the title). Without tabs (collapsed) the row carries its section title.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.alsario.tvv3.domain.model.MetaCastMember
import com.alsario.tvv3.domain.model.MetaPreview

@Suppress("UNUSED_PARAMETER")
class PeopleSectionContent(
    val isExpanded: Boolean,
    val sectionTitle: String,
    val shareFocus: FocusRequester,
    val openWebFocus: FocusRequester,
    val backFocus: FocusRequester,
    val people: List<*>,
    val roles: List<*>,
    val personFocus: FocusRequester,
    val kindState: MutableState<*>,
    val idState: MutableState<*>,
    val tmdbIdState: MutableState<*>,
    val previewIdState: MutableState<*>,
    val collectionIdState: MutableState<*>,
    val extraState: MutableState<*>,
    val onPerson: Function3<*, *, *, *>,
    val cast: List<*>,
    val subtitle: String,
    val longPressFocus: FocusRequester,
    val seeAllFocus: FocusRequester,
    val onPreview: Function3<*, *, *, *>,
    val previews: List<*>,
    val retryFocus: FocusRequester,
    val favoriteFocus: FocusRequester,
    val peopleIndex: b1.j1_2,
    val measuredHeight: b1.j1_2,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(tab: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (!isExpanded && sectionTitle.isNotEmpty()) {
                    Text(sectionTitle, Modifier.padding(horizontal = 48.dp), style = MaterialTheme.typography.titleMedium)
                }
                LazyRow(contentPadding = PaddingValues(horizontal = 48.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (tab == DetailTab.MORE_LIKE_THIS) {
                        itemsIndexed(previews.filterIsInstance<MetaPreview>()) { index, preview ->
                            OutlinedButton(onClick = { (onPreview as (Any?, Any?, Any?) -> Any?)(preview, index, null) }) { Text(preview.name) }
                        }
                    } else {
                        itemsIndexed(people.filterIsInstance<MetaCastMember>()) { index, member ->
                            OutlinedButton(onClick = { (onPerson as (Any?, Any?, Any?) -> Any?)(member, index, null) }) {
                                Text(listOfNotNull(member.name, member.character).joinToString(" · "))
                            }
                        }
                    }
                }
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}
