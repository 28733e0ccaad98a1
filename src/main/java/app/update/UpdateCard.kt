/*
 * Renders the update dialog's card as a function object: an instance is built with every value and
 * callback, then invoked from composable code. invoke builds a fixed-size focusable Card whose
 * border colour depends on isMandatory. It then builds an UpdateCardContent2 from the same
 * constructor values and calls it with the Card's ColumnScope, so all buttons, progress and text
 * come from that object.
 */
package app.update

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import callbacks.ClickAction
import callbacks.ComposableContent
import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto

/**
 * UpdateCard.kt – Card container assembler.
 *
 * Structure:
 * - Modifier: fixed card width, wrap-content height, focusable.
 * - Shape: rounded corners.
 * - Colors: dark container background.
 * - Border: conditional — red for mandatory, subtle theme colour for optional.
 * - Content: UpdateCardContent2 in a ColumnScope.
 */

class UpdateCard(
    val isMandatory: Boolean,
    val versionInfo: VersionCheckResponseDto,
    val isDownloading: Boolean,
    val focusRequester: FocusRequester,
    val onPrimaryAction: ClickAction,
    val onSecondaryAction: ClickAction,
    val showDeterminateProgress: Boolean,
    val progressValue: Int,
    val releaseNotes: String,
    val onDismiss: ClickAction
    ) : @Composable () -> Unit {
    /**
     * Holds no Compose state of its own, so what it draws depends only on the constructor values.
     */
    @Composable
    override fun invoke() {
        // The width stays at 480dp whatever the content, and only the height follows the content.
        // focusable lets the card itself take focus.
        val cardModifier = Modifier
            .width(480.dp)
            .wrapContentHeight()
            .focusable()
        val cardShape = RoundedCornerShape(24.dp)
        // The container colour is a literal, so it stays the same when AppColors changes.
        val cardColors = CardDefaults.cardColors(
            containerColor = Color(0xFF1A1A2E)
        )
        // A mandatory update gets a half-opaque red border. An optional one uses the theme border
        // colour at 30% alpha.
        val borderColor = if (isMandatory)
            Color.Red.copy(alpha = 0.5f)
        else
            AppColors.borderColor.copy(alpha = 0.3f)
        // Both cases use the same 2dp width, so only the colour tells them apart.
        val cardBorder = BorderStroke(2.dp, borderColor)

        Card(
            modifier = cardModifier,
            shape = cardShape,
            colors = cardColors,
            border = cardBorder
        ) {

            // Because the content is a function object, invoke(this) passes the Card's ColumnScope
            // receiver in as a plain argument.
            UpdateCardContent2(
                isMandatory = isMandatory,
                versionInfo = versionInfo,
                isDownloading = isDownloading,
                focusRequester = focusRequester,
                onDismiss = onPrimaryAction,
                onUpdate = onSecondaryAction,
                showDeterminateProgress = showDeterminateProgress,
                progressValue = progressValue,
                progressText = releaseNotes,
                onSkip = onDismiss
            ).invoke(this)
        }
    }
}
