/*
 * Compiled composable bodies the merged settings lambdas hand to j1.f_2.d (called with the
 * composer and its changed flags). Kind 9, the home layout section's body: one choice per home
 * layout, the view model's current one marked; picking one sends SelectLayout to the view model.
 * The section's other states (secondaryState, tertiaryState, editorState) are kept for the
 * callers; kind 9 reads none of them.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings2.HomeLayoutAction
import app.settings2.HomeViewModel
import app.settings2.SettingsRadioRow
import com.alsario.tvv3.domain.model.HomeLayout
import com.selvemex.tv.R

class ComposableBlockContent(
    val viewModel: HomeViewModel,
    val secondaryState: b1.d1_2<*>,
    val tertiaryState: b1.d1_2<*>,
    val editorState: b1.d1_2<*>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable { HomeLayoutChoices(viewModel) } as (Composer, Int) -> Unit)((composer as b1.u_2).composer, 0)
        return Unit
    }
}

@Composable
private fun HomeLayoutChoices(viewModel: HomeViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        HomeLayout.entries.forEach { layout ->
            val label = when (layout) {
                HomeLayout.CLASSIC -> stringResource(R.string.layout_classic)
                HomeLayout.GRID -> stringResource(R.string.layout_grid)
                HomeLayout.MODERN -> stringResource(R.string.layout_modern)
            }
            SettingsRadioRow(label, state.layout == layout) { viewModel.onAction(HomeLayoutAction.SelectLayout(layout)) }
        }
    }
}
