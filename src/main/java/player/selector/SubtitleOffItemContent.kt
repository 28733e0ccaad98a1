/*
 * Renders the "off" entry of a subtitle list as a lazy-list item, labelled with the off title and
 * description strings. Both flag arguments to SubtitleOptionItem are option == null, so a null
 * option turns both flags on and any non-null option turns both off.
 */
package player.selector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selvemex.tv.AppResources
import com.selvemex.tv.domain.model.SubtitleOption
import com.selvemex.tv.presentation.components.player.SubtitleOptionItem

class SubtitleOffItemContent(
    val option: SubtitleOption?,
    val onClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        SubtitleOptionItem(
            stringResource(AppResources.string.player_subtitle_off),
            stringResource(AppResources.string.player_subtitle_off_desc),
            option == null,
            option == null,
            onClick,
            Modifier,
        )
    }
}
