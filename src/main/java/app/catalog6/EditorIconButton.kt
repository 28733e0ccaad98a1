/*
 * The small icon button of the collections editor's folder rows (move up, move down, edit,
 * delete): a plain TV button around the icon, without the custom colours and focus border of the
 * collection row's buttons.
 */
package app.catalog6

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults

@Composable
internal fun EditorIconButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    Button(onClick = onClick, shape = ButtonDefaults.shape(shape = CircleShape), content = content)
}
