/*
 * Lays out the details of one EPG program inside a card's column. A header row shows a status or
 * the start time plus the start–end range. Below it come the title, an optional shortened
 * description, a progress bar only for live programs, and an optional category chip. Each optional
 * block has its own spacer inside its condition, so a missing block leaves no gap.
 */
package app.livetv.ui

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvemex.tv.R
import com.selvemex.tv.domain.model.EPGProgram
import com.selvemex.tv.presentation.components.livetv.badgeColor
import com.selvemex.tv.presentation.components.livetv.formatInstantAsLocalTime
import com.selvemex.tv.presentation.components.livetv.highlightColor
import com.selvemex.tv.presentation.components.livetv.mutedTextColor
import com.selvemex.tv.presentation.screens.livetv.EpgProgressFraction

/**
 * Card content displaying EPG program details.
 *
 * @property program The [EPGProgram] to display.
 * @property isLive  Whether this program is currently airing.
 */
class EpgProgramCard(
    private val program: EPGProgram,
    private val isLive: Boolean,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // The receiving ColumnScope is not used for layout. A nested Column with 12dp padding
        // stacks every block from the top and aligns each one to the start.
        Column(
            modifier =
                Modifier
                    .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When live, the left header shows a bullet plus the localized "now" text in the
                // badge colour. Otherwise it shows the start time in the muted colour, so a
                // non-live card shows the start time both here and in the range on the right.
                Text(
                    text = if (isLive) "● " + stringResource(R.string.channel_now) else program.startTime.formatInstantAsLocalTime(),
                    color = if (isLive) badgeColor else mutedTextColor,
                    fontSize = 11.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                )
                // The right header always shows both times, each formatted with
                // formatInstantAsLocalTime.
                Text(
                    text = "${program.startTime.formatInstantAsLocalTime()} - ${program.endTime.formatInstantAsLocalTime()}",
                    color = mutedTextColor,
                    fontSize = 11.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) makes the title take all the width left in its row. It wraps to at
                // most two lines of 20sp line height and then ends in an ellipsis.
                Text(
                    text = program.title,
                    color = Color(4294441724),
                    fontSize = 15.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier.weight(1f),
                    lineHeight = 20.sp,
                )
            }
            // The description is copied into a local val so that, after the null-or-empty check,
            // the compiler can treat it as non-null and allow description.length.
            val description = program.description
            if (!(description.isNullOrEmpty())) {
                Spacer(modifier = Modifier.height(4.dp))
                // Text longer than 100 characters is cut to its first 100 plus "...". A
                // 150-character description becomes 103 characters, while one of exactly 100 is
                // shown whole. maxLines = 1 with an ellipsis can shorten it further on screen.
                Text(text = if (description.length > 100) description.take(100) + "..." else description, color = Color(0xFFE2E8F0), fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            if (isLive) {
                Spacer(modifier = Modifier.height(4.dp))
                // remember, keyed on program, computes the fraction once and reuses it across
                // recompositions. It recomputes only when an unequal program is passed. The bar is
                // full width and 3dp high, with 1dp rounded corners applied by clip.
                LinearProgressIndicator(
                    progress = remember(program) { EpgProgressFraction(program, 1) },
                    color = highlightColor,
                    trackColor = Color(0xFF2A2F36),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(3.dp)
                            .clip(shape = RoundedCornerShape(1.dp)),
                )
            }
            // takeIf turns an empty string into null, so both a null and an empty category skip
            // the chip. The category string is shown exactly as given.
            val category = program.category?.takeIf { it.isNotEmpty() }
            if (category != null) {
                Spacer(modifier = Modifier.height(6.dp))
                // background comes before padding in the chain, so the rounded colour fills the
                // whole chip while the 8dp by 2dp padding insets only the text.
                Box(
                    modifier =
                        Modifier
                            .background(
                                color = Color(0xFF4A5568),
                                shape = RoundedCornerShape(12.dp),
                            ).padding(
                                horizontal = 8.dp,
                                vertical = 2.dp,
                            ),
                ) {
                    Text(
                        text = category,
                        color = Color(0xFFA0AEC0),
                        fontSize = 10.sp,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                    )
                }
            }
        }
    }
}
