/*
 * Draws the row of one quality option inside a card's column, with a weighted text column on the
 * left and, only when selected, a check icon on the right. Every color, font size, weight and icon
 * size is recomputed from isFocused(highlighted) on each composition, so changing the shared
 * MutableState restyles the row. The caller owns the highlighted state, and this class only passes
 * it to isFocused.
 */
package player.selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvemex.tv.R
import com.selvemex.tv.presentation.components.player.accentColor
import com.selvemex.tv.presentation.components.player.borderColor
import com.selvemex.tv.presentation.components.player.isFocused

/**
 * Card content of one quality option: the label, an optional description and a check mark
 * when the option is selected, all styled by the focus state in [highlighted].
 */
class QualityOptionContent(
    private val selected: Boolean,
    private val label: String,
    private val description: String,
    private val highlighted: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {

    /**
     * scope is not used, and the weight modifier below resolves through the scope of the enclosing
     * Row.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all the width left after the icon, so a long label
            // cannot push the check mark out of the row.
            Column(modifier = Modifier.weight(1f)) {
                // Focus enlarges the label from 16sp to 18sp and switches it from white medium
                // text to bold accent text.
                Text(
                    text = label,
                    color = if (isFocused(highlighted)) accentColor else Color.White,
                    fontSize = if (isFocused(highlighted)) 18.sp else 16.sp,
                    fontWeight = if (isFocused(highlighted)) FontWeight.Bold else FontWeight.Medium
                )
                // A blank description, whether empty or only whitespace, drops the second line
                // entirely instead of leaving an empty gap.
                if (description.isNotBlank()) {
                    Text(
                        text = description,
                        color = if (isFocused(highlighted)) accentColor.copy(alpha = 0.78f) else Color.White.copy(alpha = 0.7f),
                        fontSize = 12.sp
                    )
                }
            }

            // On focus the check icon grows from 20dp to 24dp and takes the accent tint; otherwise
            // it uses borderColor.
            if (selected) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = stringResource(R.string.quality_selected),
                    modifier = Modifier.size(if (isFocused(highlighted)) 24.dp else 20.dp),
                    tint = if (isFocused(highlighted)) accentColor else borderColor
                )
            }
        }
    }
}
