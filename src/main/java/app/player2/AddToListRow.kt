/*
 * A channel's row in the add-to-list section (KidsContentLambda's channel kind): the channel name
 * and a button with the given icon (add, or a check once the channel is in the list) that runs
 * onClick while enabled.
 */
@file:JvmName("SourcesScreenKt")
@file:JvmMultifileClass

package app.player2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun addToListSection(name: String, icon: ImageVector, onClick: () -> Unit, enabled: Boolean) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = name, modifier = Modifier.weight(1f))
        IconButton(onClick = onClick, enabled = enabled) {
            Icon(imageVector = icon, contentDescription = name)
        }
    }
}
