/*
 * Turns a Compose key event into a call to handleFullscreenKey. It passes on the screen's shared
 * state holders and the platform key event, and returns that function's result as the consumed
 * flag.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.key.KeyEvent
import kotlinx.coroutines.Job

import com.selvemex.tv.presentation.components.livetv.v2.ChannelSwitcherV2ViewModel
import com.selvemex.tv.presentation.screens.player.PlayerViewModel

/**
 * The class holds the same MutableState and State objects the screen reads, so writes made inside
 * handleFullscreenKey reach the UI state directly.
 */
private class FullscreenKeyHandler10(
    private val playerViewModel: PlayerViewModel,
    private val channelMap: Map<String, Channel>,
    private val fullscreenState: MutableState<Boolean>,
    private val controlsVisibleState: MutableState<Boolean>,
    private val overlayState: MutableState<Boolean>,
    private val focusState: MutableState<Boolean>,
    private val keyState: MutableState<Boolean>,
    private val recentChannels: ArrayList<Channel>,
    private val categoryMap: Map<String, String>,
    private val channelGroups: Map<String, List<Channel>>,
    private val channelSwitcherViewModel: ChannelSwitcherV2ViewModel,
    private val pendingChannelState: MutableState<Channel?>,
    private val inputState: MutableState<String>,
    private val focusedItemState: State<Channel?>,
    private val timerState: MutableState<Job?>,
    private val progressState: MutableState<Float>,
    private val visibleState: MutableState<Boolean>,
    private val retryState: MutableState<Boolean>,
    private val lastKeyState: MutableState<Job?>
) : (KeyEvent) -> Boolean {
    /**
     * Returning true tells Compose the key was consumed, which stops it from passing to other
     * handlers.
     */
    override fun invoke(p1: KeyEvent): Boolean {
        // Arguments are positional, and several share the type MutableState<Boolean> or
        // MutableState<Job?>. Reordering them would still compile but would swap their meanings.
        // nativeKeyEvent unwraps the Android KeyEvent carried by p1.
        return handleFullscreenKey(
            playerViewModel,
            channelMap,
            fullscreenState,
            controlsVisibleState,
            overlayState,
            focusState,
            keyState,
            recentChannels,
            categoryMap,
            channelGroups,
            channelSwitcherViewModel,
            pendingChannelState,
            inputState,
            focusedItemState,
            timerState,
            progressState,
            visibleState,
            retryState,
            lastKeyState,
            p1.nativeKeyEvent
        )
    }
}
