/*
 * Renders one of four card or dialog bodies from a single object. The untyped constructor slots
 * are cast by case index when the object is invoked inside a ColumnScope. Callers fill payload,
 * extra and state with the types that case expects, then call the instance like a function. A slot
 * of the wrong type throws ClassCastException during composition. Selection is fixed at
 * construction, while focus is read from a State during composition, so focus changes recompose
 * the content without a new instance.
 */
package app.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Switch
import androidx.tv.material3.SwitchDefaults
import androidx.tv.material3.Text
import app.theme.AppColors
import app.theme.ThemeColorPalette
import app.theme.localizedString
import app.ui.Dimens
import app.ui.icons.NavigationIcons
import app.ui.icons.SelectionIcons
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.AppTheme

/**
 * Card and dialog content; [caseIndex] picks the layout:
 * 0 = dialog button, 1 = toggle row, 2 = list row with optional icon, otherwise = theme card.
 */
internal class CardContentLambda(
    private val caseIndex: Int,
    private val payload: Any?,
    private val extra: Any?,
    private val state: Any?,
    private val selected: Boolean,
) {
    /**
     * Always picks case 3, which falls to the else branch. It maps the palette to payload, the
     * theme to extra and the MutableState focus flag to state, matching the casts there; a
     * MutableState is a State, so that cast succeeds.
     */
    constructor(
        colorPalette: ThemeColorPalette,
        theme: AppTheme,
        selected: Boolean,
        focused: MutableState<Boolean>,
    ) : this(3, colorPalette, theme, focused, selected)

    /**
     * The unchecked casts are to function and State types whose generic arguments are erased at
     * runtime, so a lambda of the wrong parameter type or a State of another type passes the cast
     * and fails only when used.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only 0, 1 and 2 are matched explicitly; any other value, including negatives, renders
        // the theme card and expects its slot types.
        when (caseIndex) {
            0 -> {
                // Here selected decides which callback the button fires: onSelectedClick when
                // true, onClick when false.
                val onSelectedClick = payload as () -> Unit
                val onClick = extra as () -> Unit
                // The requester is attached to the button so callers can move focus onto it once
                // it has been composed.
                val focusRequester = state as FocusRequester
                Button(
                    onClick = if (selected) onSelectedClick else onClick,
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                    colors = ButtonDefaults.colors(
                        containerColor = AppColors.surfaceColor(),
                        contentColor = AppColors.textPrimary,
                    ),
                ) {
                    // Button content is delegated to SpeedCallback, built with selected and the
                    // value 2 and invoked with the button's own content scope.
                    SpeedCallback(selected, 2)(this)
                }
            }
            1 -> {
                // In this case selected is the switch's checked value, and the title and subtitle
                // come from extra and state.
                val onCheckedChange = payload as (Boolean) -> Unit
                val title = extra as String
                val subtitle = state as String
                Row(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the text column whatever width is left after the 12dp gap
                    // and the switch, so the switch keeps its size however long the texts are.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = title,
                            color = AppColors.textPrimary,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = subtitle,
                            color = AppColors.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    // Keyed on onCheckedChange, the same wrapper lambda is reused across
                    // recompositions until the callback itself changes. The switch is controlled:
                    // checked comes only from selected, so a toggle shows only after the caller
                    // supplies a new value.
                    val onToggle = remember(onCheckedChange) {
                        { checked: Boolean -> onCheckedChange(checked) }
                    }
                    Switch(
                        checked = selected,
                        onCheckedChange = onToggle,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = AppColors.primaryColor(),
                            checkedTrackColor = AppColors.primaryColor().copy(alpha = 0.3f),
                            uncheckedThumbColor = AppColors.textSecondary,
                            uncheckedTrackColor = AppColors.surfaceColor(),
                        ),
                    )
                }
            }
            2 -> {
                // With a null icon only the label is drawn, with neither the icon nor its 10dp
                // gap.
                val icon = payload as ImageVector?
                val label = extra as String
                // Reading focused.value during composition means a focus change recolours the row
                // on recomposition without rebuilding this object.
                val focused = state as State<Boolean>
                Box(
                    modifier = Modifier.fillMaxWidth().heightIn(min = Dimens.listItemMinHeight),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // 18dp serves as both icon size and horizontal padding, so the leading icon
                    // and the trailing chevron each sit 18dp from the row's edges.
                    val iconSize = 18.dp
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = iconSize),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(
                            modifier = Modifier.weight(1f),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Icon and label use the secondary colour only when neither selected
                            // nor focused; either flag switches to the primary colour, and the
                            // label also to medium weight. For example, selected false and focused
                            // true gives primary text at medium weight.
                            if (icon != null) {
                                Icon(
                                    imageVector = icon,
                                    contentDescription = null,
                                    modifier = Modifier.size(iconSize),
                                    tint = if (!selected && !focused.value) AppColors.textSecondary else AppColors.textPrimary,
                                )
                            }
                            if (icon != null) {
                                Spacer(modifier = Modifier.width(10.dp))
                            }
                            // A single line with ellipsis inside the weighted row keeps long
                            // labels from pushing the chevron out of view.
                            Text(
                                text = label,
                                color = if (!selected && !focused.value) AppColors.textSecondary else AppColors.textPrimary,
                                fontWeight = if (!selected && !focused.value) FontWeight.Normal else FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleMedium,
                            )
                        }
                        // Trailing indicator
                        Icon(
                            imageVector = NavigationIcons.chevron(),
                            contentDescription = null,
                            modifier = Modifier.size(iconSize),
                            tint = AppColors.textTertiary,
                        )
                    }
                }
            }
            else -> {
                // The casts pair with the secondary constructor's order: palette, theme, then the
                // focus state.
                val colorPalette = payload as ThemeColorPalette
                val theme = extra as AppTheme
                val focused = state as State<Boolean>
                Column(
                    modifier = Modifier.fillMaxWidth().padding(17.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Colour swatch, with a check mark when this theme is the current one
                    Box(
                        modifier = Modifier.size(55.dp).clip(CircleShape).background(colorPalette.primary),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The check mark appears only for the selected theme, tinted with the
                        // palette's onPrimary over the primary swatch, and carries a localized
                        // content description.
                        if (selected) {
                            Icon(
                                imageVector = SelectionIcons.check(),
                                contentDescription = localizedString(R.string.cd_selected),
                                modifier = Modifier.size(28.dp),
                                tint = colorPalette.onPrimary,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(11.dp))
                    // The name turns primary when focused or selected and stays secondary
                    // otherwise; unlike list rows, its weight never changes.
                    Text(
                        text = theme.displayName,
                        color = if (!focused.value && !selected) AppColors.textSecondary else AppColors.textPrimary,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(7.dp))
                    // A 4dp full-width bar in the palette's accent colour, clipped to the small
                    // corner radius, closes the card below the name.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .clip(RoundedCornerShape(Dimens.cornerRadiusSmall))
                            .background(colorPalette.accent),
                    )
                }
            }
        }
    }
}
