/*
 * Row-scoped composable lambda that renders the delete-device action text in the theme error
 * colour, for any RowScope content slot.
 */
package profile.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColors
import com.selvemex.tv.R

val DeleteDeviceLabelContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.profile_delete_device_action),
        color = AppColors.error
    )
}
