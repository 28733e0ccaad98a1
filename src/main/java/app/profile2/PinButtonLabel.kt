/*
 * Builds the content of a PIN button. Kind 0 uses the profile PIN strings and any other kind the
 * adult PIN strings; the "change" wording shows only when the profile's id maps to true in state.
 */
package app.profile2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.UserProfile

/**
 * It returns a composable lambda instead of composing now, so state is read when the button
 * content runs and the label follows later map changes.
 */
fun PinButtonLabel(
    profile: UserProfile,
    state: State<Map<Int, Boolean>>,
    kind: Int
): @Composable RowScope.() -> Unit = {
    when (kind) {
        0 -> {
            val resId = if (state.value[profile.id] == true) R.string.profile_pin_change else R.string.profile_pin_set
            Text(stringResource(resId))
        }
        else -> {
            val resId = if (state.value[profile.id] == true) R.string.adult_pin_change else R.string.adult_pin_set
            Text(stringResource(resId))
        }
    }
}
