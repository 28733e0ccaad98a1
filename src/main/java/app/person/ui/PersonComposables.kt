/*
 * The person screen of the cast_detail route. PersonDetailRoute shows the route's PersonViewModel
 * state: a loading line, the message why the person could not be loaded, or PersonDetailScreen
 * (name, department, dates, birthplace and biography, then its content: the titles the person is
 * known for under the filmography header, each opening its detail page).
 */
package app.person.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.alsario.tvv3.domain.model.PersonDetail
import com.selvemex.tv.R
import person.PersonViewModel

object PersonComposables {
    @Composable
    @JvmStatic
    fun PersonDetailScreen(detail: PersonDetail, content: @Composable ColumnScope.() -> Unit) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(48.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(detail.name, style = MaterialTheme.typography.headlineMedium)
            listOfNotNull(detail.knownForDepartment, detail.birthday, detail.deathday, detail.placeOfBirth)
                .takeIf { it.isNotEmpty() }?.let { Text(it.joinToString(" · "), style = MaterialTheme.typography.bodyMedium) }
            detail.biography?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
            content()
        }
    }

    /**
     * The route's screen in compiled form, as NavRouteContent calls it: the view model, the detail
     * callback (id, type, addon URL), then the composer and its changed flags.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PersonDetailRoute(viewModel: PersonViewModel, onOpenTitle: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) {
        (@Composable {
            when (val state = viewModel.state.value) {
                null -> Text(stringResource(R.string.loading), Modifier.padding(48.dp))
                is ErrorState -> Text(state.message, Modifier.padding(48.dp))
                is SuccessState -> PersonDetailScreen(state.detail) {
                    val known = state.detail.acting
                    if (known.isNotEmpty()) {
                        Text("${stringResource(R.string.cast_detail_filmography)} (${known.size})", style = MaterialTheme.typography.titleMedium)
                        known.forEach { title ->
                            val line = listOfNotNull(title.name, title.releaseInfo?.take(4)).joinToString(" · ")
                            Text(line, Modifier.clickable { onOpenTitle(title.id, title.apiType, null) })
                        }
                    }
                }
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
