package app.player2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Surface
import androidx.tv.material3.Text

/** A small rounded chip: the icon when given, then the text; a press calls onClick. */
@Composable
fun ChipButton(text: String, onClick: () -> Unit, icon: ImageVector?) {
    Surface(onClick = onClick, shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(50))) {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp))
            }
            Text(text)
        }
    }
}

/**
 * A full-screen dimmed overlay shown while [visible], fading in and out, with its content in a
 * column (scrollable when asked) inside the given padding. A back press calls onDismiss.
 */
@Composable
fun OverlayPanel(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier,
    scrollable: Boolean,
    contentPadding: PaddingValues,
    content: @Composable () -> Unit,
) {
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        BackHandler(onBack = onDismiss)
        Box(modifier = modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.85f))) {
            val column = Modifier.padding(contentPadding)
            Column(modifier = if (scrollable) column.verticalScroll(rememberScrollState()) else column) {
                content()
            }
        }
    }
}
