package app.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.ClickAction
import com.selvemex.tv.R
import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto

/**
 * UpdateCardContent2.kt – the update card's body: heading and version, the release notes
 * (UpdateCardContent), the download's progress and status while it runs, and the buttons.
 *
 * - After a failed download the status line tells of it, and Update and Later are offered again.
 * - Update starts the download and takes the dialog's first focus; it is off while a download runs.
 * - Later dismisses; a mandatory update has no Later, and nothing is dismissed during a download.
 * - Back on the card skips the update where Later is offered.
 */
class UpdateCardContent2(
    val isMandatory: Boolean,
    val versionInfo: VersionCheckResponseDto,
    val isDownloading: Boolean,
    val focusRequester: FocusRequester,
    val onDismiss: ClickAction,
    val onUpdate: ClickAction,
    val showDeterminateProgress: Boolean,
    val progressValue: Int,
    val progressText: String,
    val onSkip: ClickAction,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val offersLater = !isMandatory && !isDownloading
        Column(
            modifier = Modifier
                .padding(24.dp)
                .onPreviewKeyEvent { event ->
                    val back = event.key == Key.Back && event.type == KeyEventType.KeyUp && offersLater
                    if (back) onSkip()
                    back
                },
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(if (isMandatory) R.string.update_required else R.string.update_available),
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = "${stringResource(R.string.update_version_label)} ${versionInfo.versionName.orEmpty()}",
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 15.sp,
            )
            if (isMandatory) {
                Text(
                    text = stringResource(R.string.update_mandatory_message),
                    color = Color(0xFFFF6B6B),
                    fontSize = 14.sp,
                )
            }
            UpdateCardContent(versionInfo).invoke(this)

            // A failed download's status stays shown once the download has stopped.
            if (isDownloading || progressText == stringResource(R.string.update_download_failed)) {
                // The bar shows once the download reports a share; before, the status line alone.
                if (showDeterminateProgress) {
                    LinearProgressIndicator(progress = { progressValue / 100f }, modifier = Modifier.fillMaxWidth())
                }
                Text(text = progressText, color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp)
            }

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End)) {
                if (offersLater) {
                    OutlinedButton(onClick = { onDismiss() }) {
                        Text(stringResource(R.string.update_later))
                    }
                }
                Button(
                    onClick = { onUpdate() },
                    enabled = !isDownloading,
                    modifier = Modifier.focusRequester(focusRequester),
                ) {
                    Text(stringResource(R.string.update_now))
                }
            }
        }
    }
}
