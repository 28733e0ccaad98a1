package player.selector

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selvemex.tv.AppResources

/** Fixed composable bodies shared by the selector panes. */
internal object ComposableLambdaHolder {
    /** Label of the dismiss button under each selector list. */
    val dismissButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(AppResources.string.quality_close))
    }
}
