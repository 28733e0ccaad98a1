package com.selvemex.tv.core.utils

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext

/**
 * Shows [message] as a short toast once the composition that calls it is applied. Callers clear
 * the message from their state right after, so the call leaves the tree on the next recomposition.
 */
@Composable
fun ShowMessage(message: String) {
    val context = LocalContext.current
    SideEffect { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
}

/** The home screen's name for [ShowMessage]. */
@Composable
fun ShowErrorMessage(message: String) = ShowMessage(message)

/** The player's name for [ShowMessage]. */
@Composable
fun ShowToast(message: String) = ShowMessage(message)
