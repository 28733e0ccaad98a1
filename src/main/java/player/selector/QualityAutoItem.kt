/*
 * Renders the automatic-quality entry of a lazy list as a composable function object, passing
 * localized label and description strings and onSelect to QualityOption.
 */
package player.selector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.VideoTrack
import com.selvemex.tv.presentation.components.player.QualityOption

/**
 * track is null when no fixed quality is chosen; the scope argument is never used.
 */
class QualityAutoItem(
    private val track: VideoTrack?,
    private val onSelect: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val label = stringResource(R.string.auto_label)
        val description = stringResource(R.string.quality_auto_description)
        // Automatic quality is the current choice while no track is chosen
        QualityOption(label, description, track == null, track == null, onSelect, Modifier)
    }
}
