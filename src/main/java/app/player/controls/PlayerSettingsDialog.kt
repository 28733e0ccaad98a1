package app.player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import callbacks.ValueCallback

/**
 * The player's engine settings: which player to use (kind 0 of [PlayerSettingsSection]) and mpv's
 * hardware decoding mode (kind 1). A choice is handed on at once; the dialog stays open until
 * dismissed.
 */
@Composable
fun PlayerSettingsDialog(
    playerType: String,
    hwdecMode: String,
    onPlayerTypeChange: (String) -> Unit,
    onHwdecModeChange: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp), color = Color(0xFF1C1C1E)) {
            Column(
                modifier = Modifier.width(520.dp).verticalScroll(rememberScrollState()).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                Text("Ajustes del reproductor", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                SettingsSection("Reproductor", "Motor usado para reproducir") {
                    PlayerSettingsSection(0, playerType, ValueCallback { onPlayerTypeChange(it as String) }).invoke(this)
                }
                SettingsSection("Decodificación (MPV)", "Cómo decodifica MPV el video") {
                    PlayerSettingsSection(1, hwdecMode, ValueCallback { onHwdecModeChange(it as String) }).invoke(this)
                }
                SettingsOption("Cerrar", false, onDismiss)
            }
        }
    }
}

/** A titled group of options. */
@Composable
fun SettingsSection(title: String, description: String, content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        Text(description, color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
        content()
    }
}

/** One choosable line; the selected one is filled, the focused one outlined. */
@Composable
fun SettingsOption(label: String, selected: Boolean, onClick: () -> Any?) {
    var focused by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) Color.White.copy(alpha = 0.16f) else Color.Transparent, RoundedCornerShape(8.dp))
            .border(2.dp, if (focused) Color.White else Color.Transparent, RoundedCornerShape(8.dp))
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() }
            .focusable()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(if (selected) "● $label" else "○ $label", color = Color.White, fontSize = 15.sp)
    }
}
