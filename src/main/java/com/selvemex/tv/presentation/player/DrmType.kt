package com.selvemex.tv.presentation.player

/** The protection a stream's [DrmConfig] names; NONE for clear streams. */
enum class DrmType { NONE, CLEARKEY, WIDEVINE, PLAYREADY }
