package com.selvemex.tv.presentation.screens.player

import android.content.Context
import android.view.View

/** The player screen's mpv video view: a TextureView whose surface is handed to mpv (PlayerCallbacks kind 6). */
fun PlayerViewModel.createMpvView(context: Context): View = PlayerCallbacks(this, 6).invoke(context) as View
