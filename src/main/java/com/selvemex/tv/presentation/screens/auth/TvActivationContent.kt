/*
 * Renders a device-linking screen from a TvActivationUiState. It shows a key header, then a
 * spinner, the pairing code or an approval banner, then a status line, an optional device name and
 * an optional error. It only reads the state and takes no callbacks, so every change comes from a
 * new uiState.
 */
package com.selvemex.tv.presentation.screens.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Key
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TvActivationContent(uiState: TvActivationUiState) {
    Column(
        modifier = Modifier.padding(horizontal = 40.dp, vertical = 26.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            Icon(Icons.Outlined.Key, contentDescription = null, modifier = Modifier.size(28.dp), tint = Color(0xFF60A5FA))
            Text("Codigo para vincular", modifier = Modifier.padding(start = 10.dp), color = Color(0xFFBFDBFE), fontSize = 18.sp)
        }

        Spacer(Modifier.height(14.dp))

        // The spinner shows while loading and also whenever the code is null or blank. So an
        // approved state with no code still shows the spinner instead of the banner.
        if (uiState.isLoading || uiState.code.isNullOrBlank()) {
            CircularProgressIndicator(color = Color(0xFF60A5FA))
        } else {
            // Approval replaces the code with a fixed banner, so the code appears only when it is
            // present and not approved.
            if (uiState.isApproved) {
                Text("AUTORIZADO", color = Color(0xFFBBF7D0), fontSize = 36.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 3.sp)
            } else {
                // The empty-string fallback never takes effect here, because the outer check
                // already excluded a null code.
                Text(uiState.code ?: "", color = Color.White, fontSize = 48.sp, fontWeight = FontWeight.ExtraBold, fontFamily = FontFamily.Monospace, letterSpacing = 6.sp)
            }
        }

        Spacer(Modifier.height(12.dp))

        // A blank status message falls back to a default waiting text, and the status color
        // matches the approval banner once approved.
        Text(
            text = uiState.statusMessage.ifBlank { "Esperando autorizacion" },
            color = if (uiState.isApproved) Color(0xFFBBF7D0) else Color(0xFFCBD5E1),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )

        // When the device name is blank its text and 6 dp padding are left out entirely.
        if (uiState.deviceName.isNotBlank()) {
            Text(uiState.deviceName, modifier = Modifier.padding(top = 6.dp), color = Color(0xFF64748B), fontSize = 13.sp, textAlign = TextAlign.Center)
        }

        // Any non-null error is shown, and even an empty one adds its 10 dp top padding.
        uiState.error?.let {
            Text(
                it,
                modifier = Modifier.padding(top = 10.dp),
                color = Color(0xFFFCA5A5),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }

    }
}
