/*
 * Draws a full-screen end-of-playback prompt: a title centred above a row of Replay, Back and Home
 * buttons. Which button is highlighted comes from a caller-owned MutableState holding one
 * PlaybackEndedAction. A click first writes its action into that state and then runs the matching
 * callback. The colours read the state during composition, so any write, from a click or from the
 * caller, recomposes and moves the blue highlight.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds the title, the three callbacks and the shared selection state, and draws them when
 * invoked. The caller owns the state, so it can preselect or reset the highlight.
 */
internal class PlaybackEndedButtons(
    private val title: String,
    private val onReplay: () -> Unit,
    private val onBack: () -> Unit,
    private val onHome: () -> Unit,
    private val selectedAction: MutableState<PlaybackEndedAction>
) {
    /**
     * Can only be called from inside a composition. Each call builds the whole prompt from the
     * current constructor values.
     */
    @Composable
    operator fun invoke() {
        // Centres the content both ways and keeps it 96dp clear of the left and right edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 96.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The explicit fontSize of 28sp overrides the size from the headlineSmall style; the
            // rest of that style still applies.
            Text(
                text = title,
                color = Color.White,
                fontSize = 28.sp,
                style = MaterialTheme.typography.headlineSmall
            )

            Spacer(modifier = Modifier.height(28.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each click marks the action as selected before running its callback.
                Button(
                    onClick = remember(onReplay) {
                        {
                            // The state is set before the callback runs, so the callback already
                            // sees the new selection.
                            selectedAction.value = PlaybackEndedAction.Replay
                            onReplay()
                        }
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (selectedAction.value == PlaybackEndedAction.Replay) {
                            // Only the button whose action equals the current value gets this
                            // blue, so at most one button is highlighted.
                            Color(0xFF2196F3)
                        } else {
                            // Non-selected buttons stay dark gray.
                            Color.DarkGray
                        },
                        contentColor = Color.White
                    )
                ) {
                    Text("Replay")
                }

                Button(
                    onClick = remember(onBack) {
                        {
                            // Same write-then-call order as Replay, with ExitToDetails.
                            selectedAction.value = PlaybackEndedAction.ExitToDetails
                            onBack()
                        }
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (selectedAction.value == PlaybackEndedAction.ExitToDetails) {
                            Color(0xFF2196F3)
                        } else {
                            Color.DarkGray
                        },
                        contentColor = Color.White
                    )
                ) {
                    Text("Back")
                }

                Button(
                    onClick = remember(onHome) {
                        {
                            // Same order again, with ExitToHome, before leaving for the home
                            // screen.
                            selectedAction.value = PlaybackEndedAction.ExitToHome
                            onHome()
                        }
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (selectedAction.value == PlaybackEndedAction.ExitToHome) {
                            Color(0xFF2196F3)
                        } else {
                            Color.DarkGray
                        },
                        contentColor = Color.White
                    )
                ) {
                    Text("Home")
                }
            }
        }
    }
}
