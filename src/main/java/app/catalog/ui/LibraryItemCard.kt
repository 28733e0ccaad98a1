/*
 * Renders one library card in one of two layouts picked by kind: kinds 0 and 1 draw a title above
 * a one-line subtitle with an expand or collapse arrow, and any other kind draws a selectable
 * option row with a check mark. Both layouts read the same fields, but active means expanded in
 * the first layout and selected in the second. The focused state is read during composition, so a
 * change to it recomposes the card and updates the arrow tint or the title color. Callers build
 * the card and then call it as a composable function.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import app.ui.theme.AppColors as ThemeColors

/**
 * Content of a library card. Kinds 0 and 1 show an expandable section header,
 * any other kind shows a selectable option row.
 */
class LibraryItemCard(
    val title: String,
    val subtitle: String,
    val active: Boolean,
    val focused: MutableState<Boolean>,
    val kind: Int,
) {
    /**
     * Takes active as its first argument and always sets kind to 2, so cards built this way always
     * draw the option row.
     */
    constructor(active: Boolean, title: String, subtitle: String, focused: MutableState<Boolean>) :
        this(
            title = title,
            subtitle = subtitle,
            active = active,
            focused = focused,
            kind = 2,
        )

    @Composable
    operator fun invoke() {
        // Kind 0 passes an empty modifier, so the arrow keeps the Icon's default size. Kind 1
        // forces it to 20dp with requiredSize, which holds even when the parent's constraints
        // differ.
        when (kind) {
            0 -> ExpandableSection(iconModifier = Modifier)
            1 -> ExpandableSection(iconModifier = Modifier.requiredSize(20.dp))
            else -> SelectableOption()
        }
    }

    @Composable
    private fun ExpandableSection(iconModifier: Modifier) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(title, color = ThemeColors.textPrimary, style = MaterialTheme.typography.labelSmall)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    subtitle,
                    color = ThemeColors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                // Here `active` means the section is expanded.
                val description = if (active) {
                    // The title is passed as the format argument, so screen readers announce which
                    // section the arrow collapses or expands.
                    stringResource(R.string.cd_collapse, title)
                } else {
                    stringResource(R.string.cd_expand, title)
                }
                // The tint follows focus only, not expansion, so a focused collapsed section still
                // shows a primary-colored arrow.
                val tint = if (focused.value) {
                    MaterialTheme.colorScheme.primary
                } else {
                    ThemeColors.textMuted
                }
                Icon(
                    imageVector = if (active) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    contentDescription = description,
                    modifier = iconModifier,
                    tint = tint,
                )
            }
        }
    }

    @Composable
    private fun SelectableOption() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the text column the width left after the check icon, which pins the
            // icon to the row's end. The title is secondary-colored only when the option is
            // neither selected nor focused: with active false and focused true, the title is drawn
            // in the accent color.
            Column(modifier = Modifier.weight(1f)) {
                // Here `active` means the option is selected.
                Text(
                    title,
                    color = if (!active && !focused.value) ThemeColors.textSecondary else ThemeColors.accent,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(Modifier.size(4.dp))
                Text(subtitle, color = ThemeColors.textMuted, style = MaterialTheme.typography.bodySmall)
            }
            // The check mark is drawn only for a selected option, and nothing takes its place
            // otherwise.
            if (active) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = stringResource(R.string.cd_selected),
                    modifier = Modifier.size(20.dp),
                    tint = ThemeColors.accent,
                )
            }
        }
    }
}
