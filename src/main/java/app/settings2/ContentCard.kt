/*
 * Draws a settings card with a header row and a stepper row beneath it. The header shows the icon,
 * the title, an optional subtitle and bodyText on the right. The stepper has two circular buttons
 * on either side of a track, and the track's fill is computed from initialIndex between minIndex
 * and maxIndex. Each button pairs its own focused flag with a FocusTracker around onClick. Its
 * click goes to a ValueStepAction built from isSelected, the indices and onValueChange, with 0 for
 * the decrease side and 1 for the increase side. alpha is applied to the icon, the texts and the
 * track fill, so lowering it dims them together.
 */
package app.settings2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.common.FocusTracker
import app.theme.ThemeColors2

// ContentCard: card with an icon, title, optional subtitle, current value,
// and a row with a decrease button, a progress track and an increase button.
class ContentCard(
    private val isSelected: Boolean,
    private val alpha: Float,
    private val icon: ImageVector,
    private val bodyText: String,
    private val checkedState: MutableState<Boolean>,
    private val titleText: String,
    private val subtitleText: String?,
    private val onClick: () -> Unit,
    private val initialIndex: Int,
    private val valueIndex: Int,
    private val minIndex: Int,
    private val onValueChange: (Int) -> Unit,
    private val maxIndex: Int
) {
    /**
     * Content is a ColumnScope extension, so it is placed inside a caller's column. It adds one
     * inner column, padded 14 dp horizontally and 12 dp vertically, that holds both rows.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 14.dp, vertical = 12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon takes the accent color only when checkedState is true and isSelected is
                // also true; if either is false it uses the secondary color. Reading
                // checkedState.value here makes the card recompose when that state flips.
                val iconColor = if (checkedState.value && isSelected) ThemeColors2.accent else ThemeColors2.textSecondary
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = iconColor.copy(alpha = alpha)
                )
                Spacer(Modifier.width(16.dp))
                // The weight gives the title column whatever space is left after the icon, the
                // spacers and the value text, so a long title is ellipsized instead of pushing
                // bodyText off the row.
                Column(modifier = Modifier.weight(1.0f)) {
                    Text(
                        text = titleText,
                        color = ThemeColors2.textPrimary.copy(alpha = alpha),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // With a null subtitle, neither the 2 dp spacer nor the second text line is
                    // composed, so the title stands alone in its column.
                    val subtitle = subtitleText
                    if (subtitle != null) {
                        Spacer(Modifier.height(2.dp))
                        Text(
                            text = subtitle,
                            color = ThemeColors2.textSecondary.copy(alpha = alpha),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                Spacer(Modifier.width(12.dp))
                Text(
                    text = bodyText,
                    color = ThemeColors2.accent.copy(alpha = alpha),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            Spacer(Modifier.height(10.dp))
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // decrease button
                val decreaseFocused = remember { mutableStateOf(false) }
                // Each button owns a separate focused flag that is created once. The same
                // MutableState goes to its FocusTracker and to its StepButtonContent, which ties
                // each button's content to that button's own focus state. The tracker is rebuilt
                // only when onClick changes.
                val decreaseFocusHandler = remember(onClick) { FocusTracker(onClick, decreaseFocused, 14) }
                // The container color is the same whether or not the button is focused, so focus
                // shows only through the 2 dp circular border and the 1.1 scale.
                val decreaseColors = ClickableSurfaceDefaults.colors(
                    containerColor = ThemeColors2.surfaceColor(),
                    focusedContainerColor = ThemeColors2.surfaceColor()
                )
                val decreaseBorder = ClickableSurfaceDefaults.border(
                    focusedBorder = Border(BorderStroke(2.dp, ThemeColors2.focusBorderColor()), shape = CircleShape)
                )
                val decreaseShape = ClickableSurfaceDefaults.shape(shape = CircleShape)
                val decreaseScale = ClickableSurfaceDefaults.scale(focusedScale = 1.1f)
                // Every value the action captures is also a key, so a new action is built whenever
                // the selection flag, the indices, the lower bound or the callback changes.
                // Without these keys, a click would act on values captured in an earlier
                // composition.
                val decreaseAction = remember(isSelected, initialIndex, valueIndex, minIndex, onValueChange) {
                    ValueStepAction(isSelected, initialIndex, valueIndex, minIndex, onValueChange, 0)
                }
                Surface(
                    onClick = decreaseAction,
                    modifier = Modifier.onFocusChanged(decreaseFocusHandler),
                    shape = decreaseShape,
                    colors = decreaseColors,
                    scale = decreaseScale,
                    border = decreaseBorder,
                    content = rememberComposableLambda(135126294, true, StepButtonContent(alpha, decreaseFocused, 0))
                )
                // progress track: filled share of the current value between min and max
                Box(
                    modifier = Modifier.weight(1.0f)
                        .height(8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(ThemeColors2.trackColor())
                ) {
                    // Fill fraction example: with minIndex 0, maxIndex 10 and initialIndex 4, the
                    // fraction is 4 / 10 = 0.4, so the fill covers 40 percent of the track. The
                    // fraction uses initialIndex, not valueIndex. coerceIn clamps it, so an index
                    // below minIndex shows an empty track and one above maxIndex shows a full one.
                    Box(
                        Modifier.fillMaxWidth(
                            ((initialIndex - minIndex).toFloat() / (maxIndex - minIndex)).coerceIn(0.0f, 1.0f)
                        )
                            .height(8.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(ThemeColors2.accent.copy(alpha = alpha))
                    )
                }
                // increase button
                val increaseFocused = remember { mutableStateOf(false) }
                // Mirrors the decrease side with its own focus flag. The integer passed to
                // FocusTracker here is 15 instead of 14.
                val increaseFocusHandler = remember(onClick) { FocusTracker(onClick, increaseFocused, 15) }
                val increaseColors = ClickableSurfaceDefaults.colors(
                    containerColor = ThemeColors2.surfaceColor(),
                    focusedContainerColor = ThemeColors2.surfaceColor()
                )
                val increaseBorder = ClickableSurfaceDefaults.border(
                    focusedBorder = Border(BorderStroke(2.dp, ThemeColors2.focusBorderColor()), shape = CircleShape)
                )
                val increaseShape = ClickableSurfaceDefaults.shape(shape = CircleShape)
                val increaseScale = ClickableSurfaceDefaults.scale(focusedScale = 1.1f)
                // Built like the decrease action, but with maxIndex in place of minIndex and 1 as
                // the last argument, and keyed on maxIndex to match.
                val increaseAction = remember(isSelected, initialIndex, valueIndex, maxIndex, onValueChange) {
                    ValueStepAction(isSelected, initialIndex, valueIndex, maxIndex, onValueChange, 1)
                }
                // The two buttons pass 0 and 1 to StepButtonContent, which is the only thing that
                // sets their content apart.
                Surface(
                    onClick = increaseAction,
                    modifier = Modifier.onFocusChanged(increaseFocusHandler),
                    shape = increaseShape,
                    colors = increaseColors,
                    scale = increaseScale,
                    border = increaseBorder,
                    content = rememberComposableLambda(2023328205, true, StepButtonContent(alpha, increaseFocused, 1))
                )
            }
        }
    }
}
