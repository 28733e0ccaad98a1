/*
 * Composable function object that draws a fixed "What's new" heading from string resources,
 * followed by the release notes from the version check response. It is invoked with a ColumnScope
 * and places both texts in a nested Column.
 */
package app.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.ColumnContent
import com.selvemex.tv.R
import com.selvemex.tv.data.remote.dto.VersionCheckResponseDto

/**
 * UpdateCardContent.kt – "What's new" heading followed by the release notes.
 */
class UpdateCardContent(val versionInfo: VersionCheckResponseDto) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The nested Column adds 16dp padding on every side and stacks its children from the
        // top-left. A null releaseNotes is drawn as an empty text through orEmpty instead of
        // failing.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Heading
            Text(
                text = stringResource(R.string.update_whats_new),
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            // An 8dp gap separates the heading from the notes, which use a smaller, dimmer style
            // with a 20sp line height.
            Spacer(modifier = Modifier.height(8.dp))
            // Release notes
            Text(
                text = versionInfo.releaseNotes.orEmpty(),
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
    }
}
