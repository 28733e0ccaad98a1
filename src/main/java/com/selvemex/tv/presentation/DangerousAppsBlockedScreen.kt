package com.selvemex.tv.presentation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.securitywarning.SecurityWarningScreen

/** MainActivity's blocked state: the security warning, whose Exit closes the app's task. */
@Composable
fun DangerousAppsBlockedScreen(dangerousAppNames: List<String>, activity: Activity) {
    SecurityWarningScreen(dangerousAppNames, { activity.finishAffinity() }, Modifier)
}
