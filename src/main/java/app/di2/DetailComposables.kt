/*
 * The detail screen of the detail route. DetailContent shows the route's DetailViewModel state: a
 * loading line, the message why the title could not be loaded, or the title itself (name, year,
 * genres and runtime, the overview, the cast) with the play button that opens the title's stream
 * picker and the button that adds the title to the library or removes it.
 */
package app.di2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.alsario.tvv3.domain.model.Meta
import com.selvemex.tv.R
import detail.DetailViewModel

object DetailComposables {
    /**
     * The route's screen in compiled form, as NavRouteContent calls it: the view model, the play
     * callback (the loaded title), then the composer and its changed flags.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun DetailContent(viewModel: DetailViewModel, onPlay: Function1<Meta, Unit>, composer: Composer, changed: Int) {
        (@Composable {
            val state = viewModel.state.collectAsState().value
            val meta = state.meta
            when {
                meta != null -> Column(
                    Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(48.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(meta.name, style = MaterialTheme.typography.headlineMedium)
                    listOfNotNull(meta.releaseInfo, meta.genres.takeIf { it.isNotEmpty() }?.joinToString(", "), meta.runtime)
                        .takeIf { it.isNotEmpty() }?.let { Text(it.joinToString(" · "), style = MaterialTheme.typography.bodyMedium) }
                    val inLibrary = viewModel.libraryRepository.libraryFlow.collectAsState(emptyList()).value
                        .any { it.id == meta.id && it.type == meta.apiType }
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        Button(onClick = { onPlay(meta) }) { Text(stringResource(R.string.detail_btn_play)) }
                        Button(onClick = { viewModel.toggleLibrary(meta) }) {
                            Text(stringResource(if (inLibrary) R.string.hero_remove_from_library else R.string.hero_add_to_library))
                        }
                    }
                    Text(stringResource(R.string.detail_overview), style = MaterialTheme.typography.titleMedium)
                    Text(meta.description ?: stringResource(R.string.detail_no_description), style = MaterialTheme.typography.bodyLarge)
                    val cast = meta.castMembers.map { it.name }.ifEmpty { meta.cast }
                    if (cast.isNotEmpty()) Text(cast.joinToString(", "), style = MaterialTheme.typography.bodyMedium)
                }
                state.error != null -> Text(state.error, Modifier.padding(48.dp))
                else -> Text(stringResource(R.string.loading), Modifier.padding(48.dp))
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
