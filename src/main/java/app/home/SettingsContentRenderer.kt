/*
 * Draws one of three TV settings controls, chosen by variant, each calling the content lambda on
 * click: a 16:9 card 180dp wide, a "manage lists" setting action, or a full-width bordered card
 * 60dp tall. The same lambda also feeds the measure extension, which casts its result to a Dp
 * minimum height, so it must return a Dp when used for layout.
 */
package app.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import app.settings.SettingsCardRadius
import app.settings.settingsCardContent
import app.settings2.SettingAction
import app.theme.BorderColor
import app.theme.cardContainerColor
import app.theme.focusedBorderColor
import app.theme.localizedString
import app.theme.surfaceColor
import app.theme.surfaceFocusedColor
import com.selvemex.tv.R

/**
 * Click handlers ignore content's return value; measure casts it to Dp and throws
 * ClassCastException if it is anything else.
 */
class SettingsContentRenderer(
    private val content: () -> Any?,
    private val variant: Int,
) {

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // 1.7777778 is 16/9, so the 180dp width gives a height of 101.25dp.
                Card(
                    onClick = { content() },
                    modifier = Modifier.width(180.dp).aspectRatio(1.7777778f),
                    shape = CardDefaults.shape(shape = RoundedCornerShape(14.dp)),
                    colors = CardDefaults.colors(containerColor = cardContainerColor()),
                    content = cardContent,
                )
            }

            1 -> {
                SettingAction(
                    localizedString(R.string.my_lists_manage),
                    false,
                    { content() },
                )
            }

            else -> {
                // focusedScale 1f keeps the card from growing on focus; focus shows instead as the
                // border widening from 1dp to 2dp in the focused colour.
                Card(
                    onClick = { content() },
                    modifier = Modifier.fillMaxWidth().height(60.dp),
                    shape = CardDefaults.shape(shape = RoundedCornerShape(SettingsCardRadius)),
                    colors = CardDefaults.colors(
                        containerColor = surfaceColor(),
                        focusedContainerColor = surfaceFocusedColor(),
                    ),
                    scale = CardDefaults.scale(focusedScale = 1f),
                    border = CardDefaults.border(
                        border = Border(
                            border = BorderStroke(1.dp, BorderColor),
                            shape = RoundedCornerShape(SettingsCardRadius),
                        ),
                        focusedBorder = Border(
                            border = BorderStroke(2.dp, focusedBorderColor()),
                            shape = RoundedCornerShape(SettingsCardRadius),
                        ),
                    ),
                    content = settingsCardContent,
                )
            }
        }
    }

    // Measures with a minimum height taken from the content value, if one is specified.
    fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val minHeight = content() as Dp
        // constrainHeight clamps into the incoming min and max, e.g. 48.dp at density 2 is 96px,
        // and with a max of 80 that gives 80; Unspecified gives 0, which is raised to the incoming
        // minimum.
        val height = constraints.constrainHeight(
            if (minHeight != Dp.Unspecified) minHeight.roundToPx() else 0,
        )
        // Only the minimum changes and the maximum is kept, so the child may still be taller than
        // the minimum.
        val placeable = measurable.measure(constraints.copy(minHeight = height))
        // The layout takes the child's own size and places it at the top-left corner.
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
